/*
 * Wraps the banner view-binding inflate method as a three-argument Kotlin function, so
 * BannerDetailFragment can hand it to its base class through getBindingInflater. The untyped
 * invoke casts its arguments and forwards them to the typed invoke, which null-checks the inflater
 * and calls inflate with the parent and the attach flag.
 */
package app.ixtetia.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.BannerDetailFragmentBinding;

// Function reference to BannerDetailFragmentBinding's inflate method.
public final class BannerBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BannerBindingInflater INSTANCE = new BannerBindingInflater();

    public BannerBindingInflater() {
        // The arity 3 passed here must match Function3; the name and signature strings only
        // describe the reference and are not used to find the method.
        super(3, BannerDetailFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentBannerDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final BannerDetailFragmentBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Unboxing here throws NullPointerException if a null Boolean is passed, before the
        // inflater check runs.
        boolean attach = attachToParent;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return BannerDetailFragmentBinding.inflate(inflater, parent, attach);
    }
}
