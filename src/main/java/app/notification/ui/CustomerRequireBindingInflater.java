/*
 * Singleton Kotlin function object that inflates the customer-require notification layout.
 * CustomerRequireNotificationFragment returns it from getBindingInflater, so the base
 * BindingFragment can inflate the binding from an inflater, an optional parent and an attach flag.
 */
package app.notification.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentCustomerRequireNotificationBinding;

public final class CustomerRequireBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final CustomerRequireBindingInflater instance = new CustomerRequireBindingInflater();

    public CustomerRequireBindingInflater() {
        super(3, FragmentCustomerRequireNotificationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentCustomerRequireNotificationBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentCustomerRequireNotificationBinding.inflate(inflater, parent, attachToParent);
    }
}
