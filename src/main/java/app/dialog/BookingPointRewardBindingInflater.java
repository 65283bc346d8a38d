/*
 * Wraps PointRewardDialogBinding.inflate in a Kotlin one-argument function object.
 * BookingPointRewardDialog returns its shared INSTANCE from createBindingInflater as the binding
 * factory.
 */
package app.dialog;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.PointRewardDialogBinding;

public final class BookingPointRewardBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BookingPointRewardBindingInflater INSTANCE = new BookingPointRewardBindingInflater();

    @Override
    public Object invoke(Object inflaterArg) {
        // The argument arrives untyped through Function1, so anything other than a LayoutInflater
        // fails this cast before the null check runs.
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return PointRewardDialogBinding.inflate(layoutInflater);
    }


    public BookingPointRewardBindingInflater() {
        super(1, PointRewardDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogPointRewardBinding;", 0);
    }
}
