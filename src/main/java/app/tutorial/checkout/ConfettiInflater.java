/*
 * Singleton function object that inflates ConfettiDialogBinding from a LayoutInflater;
 * ConfettiDialog.createBindingInflater returns it.
 */
package app.tutorial.checkout;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.ConfettiDialogBinding;

public final class ConfettiInflater extends FunctionReferenceImpl implements Function1 {
    public static final ConfettiInflater INSTANCE = new ConfettiInflater();

    public ConfettiInflater() {
        // Takes one parameter and is bound by name to the binding's inflate method.
        super(1, ConfettiDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogConfettiBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        // Untyped entry; an argument that is not a LayoutInflater throws ClassCastException, and
        // null throws from the typed overload's check.
        return invoke((LayoutInflater) inflater);
    }

    public final ConfettiDialogBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ConfettiDialogBinding.inflate(inflater);
    }
}
