package app.info.input.salon.feature;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentIxtetiaSelectSalonFeatureBinding;

/**
 * A function reference to FragmentIxtetiaSelectSalonFeatureBinding.inflate, kept as a singleton
 * and returned by getBindingInflater.
 */
public final class SalonFeatureBindingInflater extends FunctionReferenceImpl
        implements Function3 {

    public static final SalonFeatureBindingInflater INSTANCE = new SalonFeatureBindingInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing attachArg throws if it is null. Only the inflater is checked by name.
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentIxtetiaSelectSalonFeatureBinding.inflate(inflater, parent, attachToParent);
    }

    public SalonFeatureBindingInflater() {
        super(3, FragmentIxtetiaSelectSalonFeatureBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaSelectSalonFeatureBinding;",
                0);
    }
}
