/*
 * Supplies, as a Kotlin three-argument function object, the step that inflates a WebViewBinding
 * from an inflater, a parent and an attach flag. INSTANCE is the shared object that
 * WebContentFragment returns as its binding inflater.
 */
package app.ui.booking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.WebViewBinding;

/**
 * A singleton function reference to WebViewBinding.inflate with the arguments inflater,
 * parent and attach flag.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3, owner class, method name and JVM signature describe the referenced method to
        // the function-reference machinery.
        super(3, WebViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentWebviewBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final WebViewBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // Only the inflater is checked for null; the parent may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return WebViewBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
