/*
 * Turns IxtetiaSelectAreaFragmentBinding.inflate into a three-argument Kotlin function, which
 * IxtetiaSelectAreaFragment returns from getBindingInflater. INSTANCE holds no state, so every
 * caller shares it. invoke casts its untyped arguments to the inflater, the parent and the attach
 * flag before it delegates.
 */
package salon.area;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.IxtetiaSelectAreaFragmentBinding;

public final class FragmentIxtetiaSelectAreaBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragmentIxtetiaSelectAreaBindingInflater INSTANCE = new FragmentIxtetiaSelectAreaBindingInflater();

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        // Unboxing the Boolean throws NullPointerException if the third argument is null. The
        // parent may be null, but the inflater is checked on the next line.
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return IxtetiaSelectAreaFragmentBinding.inflate(inflater, parent, attachToParent);
    }

    public FragmentIxtetiaSelectAreaBindingInflater() {
        super(3, IxtetiaSelectAreaFragmentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaSelectAreaBinding;",
                0);
    }
}
