package app.ui.editlocation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.FragmentEditLocationBinding;

/**
 * Shared function reference to FragmentEditLocationBinding.inflate. The arity 3 and the signature
 * string describe that reference.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, FragmentEditLocationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentEditLocationBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    public final FragmentEditLocationBinding invoke(LayoutInflater p1, ViewGroup p2, Boolean p3) {
        // p3 is passed through as the attach-to-parent flag.
        return FragmentEditLocationBinding.inflate(p1, p2, p3);
    }
}
