/*
 * Adapts the binding's static inflate method to a three-argument Kotlin function, so the fragment
 * can hand one shared inflater to its base class. The super call supplies reflection metadata that
 * names that method.
 */
package app.ixtetia.selectline;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentIxtetiaSelectLineBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, FragmentIxtetiaSelectLineBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaSelectLineBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws NullPointerException if the attach flag is null. Only the inflater is
        // null-checked, so the parent may be null.
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentIxtetiaSelectLineBinding.inflate(inflater, parent, attachToParent);
    }
}
