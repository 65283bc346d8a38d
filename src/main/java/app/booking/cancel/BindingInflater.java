/*
 * Adapts the three-argument TreatmentUndoneBinding.inflate to a Kotlin Function3. This lets the
 * fragment's binding base inflate the layout through one shared object, unboxing the untyped
 * arguments before the call.
 */
package app.booking.cancel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.TreatmentUndoneBinding;

/**
 * Shared function reference to TreatmentUndoneBinding.inflate with arity 3, handed out by
 * getBindingInflater.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3 matches the three arguments that invoke unpacks below.
        super(3, TreatmentUndoneBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentTreamentUndoneBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        // The attach flag arrives boxed; a null here would throw before inflate runs.
        boolean booleanValue = ((Boolean) attachToParent).booleanValue();
        // Only the inflater is checked; the parent ViewGroup may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return TreatmentUndoneBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
