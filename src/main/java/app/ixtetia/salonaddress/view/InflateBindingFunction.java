/*
 * Adapts the static IxtetiaInsertSalonAddressBinding.inflate method into a three-argument function
 * object that the fragment's getBindingInflater returns. The shared INSTANCE is the object the
 * fragment hands out. invoke casts and unboxes its untyped arguments and forwards them unchanged,
 * so the result is whatever inflate builds.
 */
package app.ixtetia.salonaddress.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.IxtetiaInsertSalonAddressBinding;

public final class InflateBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public InflateBindingFunction() {
        super(3, IxtetiaInsertSalonAddressBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaInsertSalonAddressBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        // Only the inflater is checked here. The parent may be null, and a null attach flag would
        // already have failed while unboxing above.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return IxtetiaInsertSalonAddressBinding.inflate(inflater, parent, attachToParent);
    }
}
