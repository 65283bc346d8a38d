/*
 * Wraps the generated binding's static inflate method as a three-argument Kotlin function, so the
 * base fragment can build this screen's binding from an inflater, a parent view group and an
 * attach flag.
 */
package app.ui.publish.address;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.IxtetiaSettingPublishAddressBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * The object holds no state, so this one instance serves every fragment that asks for the
     * inflater.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, IxtetiaSettingPublishAddressBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaSettingPublishAddressBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Only the inflater is null-checked; the parent is passed through unchecked, and a null
        // attach flag fails earlier when it is unboxed.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return IxtetiaSettingPublishAddressBinding.inflate(inflater, parent, attachToParent);
    }

}
