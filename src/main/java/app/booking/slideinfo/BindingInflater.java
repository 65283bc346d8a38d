/*
 * Inflates SlideBookingInfoBinding through a single shared Function3 instance that acts as a
 * Kotlin function reference. It takes an inflater, a parent and an attach flag, and passes them to
 * SlideBookingInfoBinding.inflate.
 */
package app.booking.slideinfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.SlideBookingInfoBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // Unboxing the flag means a null third argument throws a NullPointerException.
        boolean booleanValue = (Boolean) o2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return SlideBookingInfoBinding.inflate(inflater, group, booleanValue);
    }

    public BindingInflater() {
        // The arity of 3, the owner class, the name and the signature describe the referenced
        // inflate method. FunctionReferenceImpl uses them for reflection and equality.
        super(3, SlideBookingInfoBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentSlideBookingInfoBinding;",
                0);
    }
}
