/*
 * Adapts the binding class's static three-argument inflate into a Kotlin Function3, so a caller
 * can build this screen's view binding through a generic function. invoke casts the inflater and
 * parent and unboxes the flag before delegating.
 */
package app.ixtetia.insertsalonname;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentIxtetiaInsertSalonNameBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance returned by the fragment's getBindingInflater.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, FragmentIxtetiaInsertSalonNameBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaInsertSalonNameBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Only the inflater is checked here. The parent may be null, while a null or non-Boolean
        // third argument fails when it is cast or unboxed.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentIxtetiaInsertSalonNameBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
