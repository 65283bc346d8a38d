/*
 * Wraps EmergencyCancelDialogBinding.inflate as a one-argument Kotlin function, and
 * EmergencyCancelDialog keeps the shared INSTANCE as its binding factory. invoke casts its untyped
 * argument to a LayoutInflater, so an argument of any other type fails with a ClassCastException.
 */
package app.ui.booking;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.EmergencyCancelDialogBinding;

public final class DialogBindingInflaterFunction extends FunctionReferenceImpl implements Function1 {
    public static final DialogBindingInflaterFunction INSTANCE = new DialogBindingInflaterFunction();

    @Override
    public Object invoke(Object inflaterArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        return EmergencyCancelDialogBinding.inflate(inflater);
    }

    public DialogBindingInflaterFunction() {
        super(1, EmergencyCancelDialogBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/FragmentEmergencyCancelDialogBinding;",
                0);
    }
}
