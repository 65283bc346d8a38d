package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.OtherBinding;

/**
 * Exposes OtherBinding.inflate as a three-argument function. The arguments are cast to
 * inflater, parent and attach flag, so a null flag throws on unboxing.
 */
public final class Inflater extends FunctionReferenceImpl implements Function3 {
    public static final Inflater INSTANCE = new Inflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup group = (ViewGroup) parent;
        boolean attach = (Boolean) attachToParent;
        return OtherBinding.inflate(layoutInflater, group, attach);
    }

    public Inflater() {
        // Arity 3 matches the three arguments taken by invoke.
        super(3, OtherBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentOtherBinding;",
                0);
    }
}
