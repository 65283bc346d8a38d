/*
 * Adapts the binding's static inflate method to a three-argument Kotlin function, so
 * BindingInflater.INSTANCE can be handed to any caller that expects a Function3 of inflater,
 * parent and attach flag.
 */
package app.fragment.ixtetia.insertsalonphone;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.IxtetiaInsertSalonPhoneBinding;

/**
 * Function reference to IxtetiaInsertSalonPhoneBinding.inflate taking three arguments: inflater,
 * parent and attach flag.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance, since the reference holds no state of its own.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(
                3,
                IxtetiaInsertSalonPhoneBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaInsertSalonPhoneBinding;",
                0
        );
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // Unboxing throws NullPointerException on a null flag; only the inflater is null-checked
        // below, and the parent is passed through as given.
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return IxtetiaInsertSalonPhoneBinding.inflate(inflater,viewGroup,attachToParent);
    }
}
