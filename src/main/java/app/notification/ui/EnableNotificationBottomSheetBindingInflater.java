/*
 * Singleton function object that EnableNotificationBottomSheet returns from getBindingInflater.
 * Its invoke casts the three generic arguments and calls the sheet binding's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
package app.notification.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.BottomSheetRequestEnableNotificationBinding;

public final class EnableNotificationBottomSheetBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final EnableNotificationBottomSheetBindingInflater instance = new EnableNotificationBottomSheetBindingInflater();

    public EnableNotificationBottomSheetBindingInflater() {
        super(3, BottomSheetRequestEnableNotificationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/BottomSheetRequestEnableNotificationBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return BottomSheetRequestEnableNotificationBinding.inflate(inflater, parent, attachToParent);
    }
}
