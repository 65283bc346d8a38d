/*
 * Adapts SalesBinding.inflate to the three-argument Kotlin function that BindingFragment expects,
 * unboxing the inflater, parent and attach flag before the call. BankInfoFragment returns the
 * shared INSTANCE from getBindingInflater.
 */
package app.ui.booking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.SalesBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SalesBindingInflater
        extends FunctionReferenceImpl
        implements Function3
{
    public static final SalesBindingInflater INSTANCE = new SalesBindingInflater();

    @Override
    public Object invoke
        (Object inflaterArg, Object parentArg, Object attachArg) {
            LayoutInflater inflater = (LayoutInflater)inflaterArg;
            ViewGroup parent = (ViewGroup)parentArg;
            // A null attach flag fails here on unboxing, and a null inflater fails the check
            // below; a null parent is passed through.
            boolean attachToParent = ((Boolean)attachArg).booleanValue();
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return SalesBinding.inflate(inflater, parent, attachToParent);
    }

    public SalesBindingInflater() {
        super(3, SalesBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSalesBinding;",
                0);
    }
}
