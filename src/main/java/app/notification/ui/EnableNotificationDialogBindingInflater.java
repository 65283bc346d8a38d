/*
 * Singleton one-argument function object returned by
 * EnableNotificationDialog.createBindingInflater. Its invoke casts the argument to LayoutInflater,
 * checks that it is non-null and returns the dialog binding from the static
 * inflate(LayoutInflater), which takes no parent or attach flag.
 */
package app.notification.ui;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.EnableNotificationDialogBinding;

public final class EnableNotificationDialogBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final EnableNotificationDialogBindingInflater instance = new EnableNotificationDialogBindingInflater();

    public EnableNotificationDialogBindingInflater() {
        super(1, EnableNotificationDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogFragmentEnableNotificationBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return EnableNotificationDialogBinding.inflate(inflater);
    }
}
