/*
 * Adapts the static FragmentEditLocationBinding.inflate to the three-argument Function3 shape that
 * EditLocationFragment returns from getBindingInflater. The untyped invoke casts its arguments and
 * forwards them to the typed overload, which calls inflate; an argument of the wrong type fails
 * with ClassCastException.
 */
package app.ui.editlocation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.FragmentEditLocationBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, FragmentEditLocationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentEditLocationBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FragmentEditLocationBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return FragmentEditLocationBinding.inflate(inflater, parent, attachToParent);
    }
}
