/*
 * Wraps InsightBinding.inflate as a three-argument function object, so the fragment can return it
 * as its binding inflater. The static instance is the copy that gets used.
 */
package app.insight;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.InsightBinding;

public final class InflateFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateFunction instance = new InflateFunction();

    public InflateFunction() {
        super(3, InsightBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentInsightBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Only the inflater is null-checked. attachArg is unboxed to a boolean, so it must not be
        // null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return InsightBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
