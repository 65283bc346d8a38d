package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.UnsubscribedStep01Binding;

/**
 * Holds no state, so the single shared INSTANCE serves every inflation of step one.
 */
public final class UnsubscribedStepOneInflater extends FunctionReferenceImpl implements Function3 {
    public static final UnsubscribedStepOneInflater INSTANCE = new UnsubscribedStepOneInflater();

    public UnsubscribedStepOneInflater() {
        super(3, UnsubscribedStep01Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentUnsubscribedStep01Binding;", 0);
    }

    public final UnsubscribedStep01Binding invoke(LayoutInflater p0, ViewGroup p1, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return UnsubscribedStep01Binding.inflate(p0, p1, z);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public UnsubscribedStep01Binding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }
}
