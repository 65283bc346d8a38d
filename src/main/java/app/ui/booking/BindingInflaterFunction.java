/*
 * Adapts AnnouncementDetailBinding.inflate into a three-argument Kotlin function, so it can be
 * returned as a binding inflater. LinkDetailFragment.getBindingInflater returns the shared
 * INSTANCE. invoke casts its untyped arguments to an inflater, a parent and an attach flag, then
 * forwards them.
 */
package app.ui.booking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.AnnouncementDetailBinding;

public final class BindingInflaterFunction extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing the attach flag throws a NullPointerException if null is passed.
        boolean attachToParent = (Boolean) attachArg;
        return AnnouncementDetailBinding.inflate(inflater, parent, attachToParent);
    }

    public BindingInflaterFunction() {
        super(3, AnnouncementDetailBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentAnnouncementDetailBinding;",
                0);
    }
}
