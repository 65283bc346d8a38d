/*
 * Adapts the static IxtetiaInsertSalonPostalCodeBinding.inflate method to a three-argument Kotlin
 * function, so InsertSalonPostalCodeFragment can return it from getBindingInflater. The single
 * shared INSTANCE holds no state, so one object serves every fragment that asks for it.
 */
package app.info.salon.postalcode;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.IxtetiaInsertSalonPostalCodeBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, IxtetiaInsertSalonPostalCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaInsertSalonPostalCodeBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws if the third argument is null, so callers must always pass a real
        // Boolean for attach-to-parent.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return IxtetiaInsertSalonPostalCodeBinding.inflate(inflater, parent, attachToParent);
    }
}
