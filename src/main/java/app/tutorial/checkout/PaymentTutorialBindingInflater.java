/*
 * A singleton function object that inflates the tutorial dialog's view binding from a
 * LayoutInflater; the dialog returns it as its binding factory.
 */
package app.tutorial.checkout;

import android.view.LayoutInflater;

import app.ui.binding2.DialogPaymentTutorialBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PaymentTutorialBindingInflater extends FunctionReferenceImpl implements Function1 {

    public static final PaymentTutorialBindingInflater INSTANCE = new PaymentTutorialBindingInflater();

    public PaymentTutorialBindingInflater() {
        // Describes a one-argument reference to the binding class's static inflate method; arity 1
        // matches the single LayoutInflater parameter.
        super(1, DialogPaymentTutorialBinding.class,
                "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogPaymentTutorialBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        // The generic entry point casts and calls the typed overload, so an argument that is not a
        // LayoutInflater throws ClassCastException.
        return invoke((LayoutInflater) inflater);
    }

    public DialogPaymentTutorialBinding invoke(LayoutInflater p) {
        return DialogPaymentTutorialBinding.inflate(p);
    }
}
