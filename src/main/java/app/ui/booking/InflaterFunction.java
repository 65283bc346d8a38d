/*
 * Function reference to FragmentAutoMessageBinding.inflate. It is held as one static instance and
 * returned by AutoMessageFragment.getBindingInflater.
 */
package app.ui.booking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentAutoMessageBinding;

public final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflaterFunction instance = new InflaterFunction();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        // Arguments arrive untyped; a wrong type throws ClassCastException, and a null attach flag
        // throws NullPointerException on unboxing. Only the inflater is null-checked, so the
        // parent may be null.
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentAutoMessageBinding.inflate(inflater, parent, attachToParent);
    }

    public InflaterFunction() {
        // Arity 3, owner class, name, JVM signature and flags 0 describe the referenced method for
        // reflection and equality; invoke does not use them.
        super(3, FragmentAutoMessageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentAutoMessageBinding;", 0);
    }
}
