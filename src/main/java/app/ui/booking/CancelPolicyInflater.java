/*
 * Adapts FragmentSettingCancelPolicyBinding.inflate to a three-argument function, so one shared
 * instance can serve as the fragment's bindingInflater. The super call records the arity, owner
 * class, method name and signature for function-reference reflection. invoke unpacks the untyped
 * arguments and forwards them unchanged.
 */
package app.ui.booking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.FragmentSettingCancelPolicyBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CancelPolicyInflater extends FunctionReferenceImpl implements Function3 {
    public static final CancelPolicyInflater INSTANCE = new CancelPolicyInflater();

    public CancelPolicyInflater() {
        super(3, FragmentSettingCancelPolicyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSettingCancelPolicyBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws if the attach flag is null.
        boolean attachToParent = (Boolean) attachArg;
        // Only the inflater is checked; parent may be null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentSettingCancelPolicyBinding.inflate(inflater, parent, attachToParent);
    }
}
