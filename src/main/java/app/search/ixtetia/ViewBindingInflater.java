/*
 * The fragment calls invoke with an inflater, an optional parent and an attach flag, and gets back
 * the inflated FragmentAdvanceSearchIxtetiaBinding.
 */
package app.search.ixtetia;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentAdvanceSearchIxtetiaBinding;

/**
 * Singleton Kotlin function reference to FragmentAdvanceSearchIxtetiaBinding.inflate, used as the
 * fragment's binding inflater.
 */
public final class ViewBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentAdvanceSearchIxtetiaBinding.inflate(inflater, parent, attachToParent);
    }

    public ViewBindingInflater() {
        // Arity 3, the owning class, the method name and its JVM signature identify the referenced
        // inflate method to Kotlin's reflection and equality checks.
        super(3, FragmentAdvanceSearchIxtetiaBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentAdvanceSearchIxtetiaBinding;", 0);
    }

}
