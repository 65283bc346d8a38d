/*
 * Three-argument function object, shared through INSTANCE, that inflates CustomerPageBinding.
 * invoke unpacks its untyped arguments as a LayoutInflater, a parent ViewGroup and a Boolean
 * attach flag, then forwards them to CustomerPageBinding.inflate.
 */
package app.customer.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.CustomerPageBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflaterFunction extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // The attach flag is unboxed here, so it must be a non-null Boolean; the inflater is
        // checked just below.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return CustomerPageBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }

    public BindingInflaterFunction() {
        super(3, CustomerPageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentCustomerPageNewBinding;", 0);
    }
}
