/*
 * Singleton Function1 that turns a LayoutInflater into a DialogColorfulDotProgressBinding by
 * calling the binding's static inflate; ColorfulDotProgressDialog hands it to its base class as
 * the inflater.
 */
package app.ui.progress;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.DialogColorfulDotProgressBinding;

public final class DialogBindingInflater
        extends FunctionReferenceImpl
        implements Function1 {
    public static final DialogBindingInflater INSTANCE = new DialogBindingInflater();

    @NonNull
    @Override
    public Object invoke(final Object inflaterArg) {
        final LayoutInflater inflater = (LayoutInflater) inflaterArg;
        // An argument that is not a LayoutInflater fails at the cast above; a null one throws
        // here.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return DialogColorfulDotProgressBinding.inflate(inflater);
    }

    public DialogBindingInflater() {
        // Arity 1 matches invoke's single argument; the class, name and signature describe the
        // referenced inflate method.
        super(1,
                DialogColorfulDotProgressBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogColorfulDotProgressBinding;",
                0
        );
    }
}
