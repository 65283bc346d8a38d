/*
 * Wraps FragmentListAreaBinding.inflate as a three-argument function, so AreaListFragment can
 * return it as its binding inflater.
 */
package app.area.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentListAreaBinding;

public final class BindingInflater extends FunctionReferenceImpl
        implements Function3 {

    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public FragmentListAreaBinding invoke(Object inflater, Object parent, Object attachToParent) {
        // This untyped entry point casts its arguments and unboxes the flag, so a null
        // attachToParent throws NullPointerException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public BindingInflater() {
        // The arity 3, owning class, method name and JVM signature describe the referenced method
        // for Kotlin reflection; actual calls go through invoke.
        super(3, FragmentListAreaBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentListAreaBinding;", 0);
    }

    public FragmentListAreaBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentListAreaBinding.inflate(inflater, parent, attachToParent);
    }
}
