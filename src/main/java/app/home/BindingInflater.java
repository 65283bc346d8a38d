/*
 * Wraps CustomerReservationFragmentBinding.inflate as a three-argument Kotlin function object, so
 * a BindingFragment subclass can return it from getBindingInflater. The shared INSTANCE is the one
 * handed out. The untyped invoke casts its arguments and passes them to the typed overload, which
 * does the inflating.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.CustomerReservationFragmentBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // super records arity 3, the owning class and the name and signature of the referenced
        // inflate method.
        super(3, CustomerReservationFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentCustomerReservationBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A wrong argument type throws ClassCastException here. A null attachToParent gets through
        // the cast but fails when it is unboxed below.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public CustomerReservationFragmentBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // Only the inflater must be non-null; the parent ViewGroup may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return CustomerReservationFragmentBinding.inflate(layoutInflater, viewGroup, attachToParent.booleanValue());
    }
}
