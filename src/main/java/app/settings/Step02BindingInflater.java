/*
 * Wraps the step-two binding's static inflate method as a three-argument function, so the base
 * binding fragment can inflate the reason screen from an inflater, an optional parent and an
 * attach flag.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentUnsubscribedStep02Binding;

public final class Step02BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final Step02BindingInflater INSTANCE = new Step02BindingInflater();

    public Step02BindingInflater() {
        super(3, FragmentUnsubscribedStep02Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentUnsubscribedStep02Binding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        // Unboxing throws NullPointerException if null is passed as the third argument.
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentUnsubscribedStep02Binding.inflate(inflater, parent, attachToParent);
    }
}
