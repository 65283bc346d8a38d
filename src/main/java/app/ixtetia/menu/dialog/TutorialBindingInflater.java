/*
 * Wraps the one-argument inflate method of the tutorial-congratulations binding as a Kotlin
 * Function1, used as a single shared instance. The untyped invoke casts its argument and forwards
 * it to the typed invoke, which null-checks the inflater and inflates with no parent.
 */
package app.ixtetia.menu.dialog;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.DialogTutorialCongratulationsBinding;

/**
 * Function reference to the binding's inflate method.
 */
public final class TutorialBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final TutorialBindingInflater INSTANCE = new TutorialBindingInflater();

    public TutorialBindingInflater() {
        // Specify the arguments and return type of the reference.
        super(1, DialogTutorialCongratulationsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogIxtetiaTutorialCongratulationsBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        return invoke((LayoutInflater) inflater);
    }

    public final DialogTutorialCongratulationsBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater throws here, before inflate is called.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return DialogTutorialCongratulationsBinding.inflate(layoutInflater);
    }
}
