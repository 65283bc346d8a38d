/*
 * Wraps PointRewardDialogBinding.inflate as a Kotlin one-argument function object.
 * PointRewardDialog returns its shared INSTANCE from createBindingInflater.
 */
package app.dialog;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.PointRewardDialogBinding;

public final class PointRewardBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final PointRewardBindingInflater INSTANCE = new PointRewardBindingInflater();

    @Override
    public Object invoke(Object inflaterArg) {
        // The untyped Function1 argument must be a LayoutInflater; anything else fails this cast
        // before the null check.
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return PointRewardDialogBinding.inflate(layoutInflater);
    }


    public PointRewardBindingInflater() {
        super(1, PointRewardDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogPointRewardBinding;", 0);
    }
}
