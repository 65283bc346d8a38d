/*
 * Adapts the generated binding's static inflate method into a Kotlin three-argument function that
 * the screen returns from getBindingInflater.
 */
package app.ixtetia.profileimage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentIxtetiaInputImageBinding;

/**
 * Function reference to FragmentIxtetiaInputImageBinding.inflate taking the inflater, parent and
 * attach flag. One shared INSTANCE serves every inflation.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3 matches the three invoke arguments. The owner class, name and signature string
        // only describe the reference for reflection and equality; the call itself goes through
        // invoke.
        super(3, FragmentIxtetiaInputImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaInputImageBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The untyped entry point casts each argument, so a wrong type, such as a non-Boolean
        // third argument, fails with ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FragmentIxtetiaInputImageBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // Only the inflater is checked; the parent may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentIxtetiaInputImageBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
