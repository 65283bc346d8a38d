/*
 * Wraps the static WaitSalonInvitationBinding.inflate as a three-argument Kotlin function.
 * SalonInvitationFragment hands out its single shared instance as the binding inflater.
 */
package app.model.salon;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.WaitSalonInvitationBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();

    public ViewBindingInflater() {
        // Registers arity 3, the owner class and the method name and signature that Kotlin
        // reflection reports for this reference.
        super(3, WaitSalonInvitationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentWaitSalonInvitationBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        Intrinsics.checkNotNullParameter((LayoutInflater) inflater, "p0");
        // Arguments are cast back to their real types; a null attach flag would fail on unboxing,
        // while a null parent is passed through.
        return WaitSalonInvitationBinding.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
