/*
 * Wraps SaleBookingDetailBinding.inflate as a three-argument Kotlin function, so a BindingFragment
 * can inflate its layout through getBindingInflater. One shared, stateless INSTANCE is enough.
 */
package app.ui.sale.booking.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.SaleBookingDetailBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3, the owner class, the method name and the signature text describe the referenced
        // method to Kotlin reflection only. They do not change which method invoke calls.
        super(3, SaleBookingDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSaleBookingDetailBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Untyped entry point. It casts each argument and delegates, so arguments of the wrong
        // type throw ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public SaleBookingDetailBinding invoke(LayoutInflater inflater, ViewGroup viewGroup, Boolean attachToParent) {
        // Unboxing means a null attachToParent throws NullPointerException, while viewGroup may be
        // null.
        boolean booleanValue = attachToParent;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return SaleBookingDetailBinding.inflate(inflater, viewGroup, booleanValue);
    }
}
