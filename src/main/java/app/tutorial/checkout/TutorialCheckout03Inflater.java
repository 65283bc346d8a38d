/*
 * Singleton three-argument function object that inflates FragmentTutorialCheckout03Binding from an
 * inflater, a parent and an attach flag; TutorialCheckout03Item returns it as its binding
 * inflater.
 */
package app.tutorial.checkout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentTutorialCheckout03Binding;

public final class TutorialCheckout03Inflater extends FunctionReferenceImpl implements Function3 {
    public static final TutorialCheckout03Inflater INSTANCE = new TutorialCheckout03Inflater();

    public TutorialCheckout03Inflater() {
        super(3, FragmentTutorialCheckout03Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentTutorialCheckout03Binding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts each untyped argument; an argument of the wrong type throws ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FragmentTutorialCheckout03Binding invoke(LayoutInflater inflater, ViewGroup viewGroup, Boolean attachToParent) {
        // Only the inflater is null-checked; the parent is passed on unchecked, so a null parent
        // is allowed.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentTutorialCheckout03Binding.inflate(inflater, viewGroup, attachToParent);
    }
}
