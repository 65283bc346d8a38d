/*
 * Adapts the static IxtetiaSelectStationBinding.inflate method to a three-argument Kotlin
 * function, so the fragment's binding setup can create its view binding from an inflater, a parent
 * and an attach flag through one shared INSTANCE.
 */
package app.view.fragment.salon.station;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.IxtetiaSelectStationBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public Object invoke(Object inflaterArg, Object groupArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) groupArg;
        boolean b = (Boolean) attachArg;
        return IxtetiaSelectStationBinding.inflate(layoutInflater, viewGroup, b);
    }

    public BindingInflater() {
        // Arity 3 matches invoke's three parameters; the owner class, name and signature describe
        // the referenced inflate method to Kotlin reflection.
        super(3, IxtetiaSelectStationBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaSelectStationBinding;",
                0);
    }
}
