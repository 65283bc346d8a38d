/*
 * Singleton function object that inflates DialogConfirmPaymentPriceBinding from a LayoutInflater;
 * PaymentPriceDialog returns it as its binding inflater.
 */
package app.dialog.payment;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.DialogConfirmPaymentPriceBinding;

public final class PaymentPriceInflater extends FunctionReferenceImpl implements Function1 {
    public static final PaymentPriceInflater INSTANCE = new PaymentPriceInflater();

    public PaymentPriceInflater() {
        // Arity 1, bound by name to the binding class's inflate method.
        super(1, DialogConfirmPaymentPriceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogConfirmPaymentPriceBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        // Untyped entry point; an argument that is not a LayoutInflater throws ClassCastException.
        return invoke((LayoutInflater) inflater);
    }

    public final DialogConfirmPaymentPriceBinding invoke(LayoutInflater inflater) {
        // Throws on a null inflater.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return DialogConfirmPaymentPriceBinding.inflate(inflater);
    }
}
