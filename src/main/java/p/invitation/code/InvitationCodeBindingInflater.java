/*
 * Exposes AddInvitationCodeBinding.inflate as a three-argument Kotlin function reference, so a
 * binding fragment can inflate its view binding from an inflater, an optional parent and an attach
 * flag. The shared INSTANCE is what InvitationCodeFragment returns from getBindingInflater.
 */
package p.invitation.code;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.AddInvitationCodeBinding;

public final class InvitationCodeBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final InvitationCodeBindingInflater INSTANCE = new InvitationCodeBindingInflater();

    public InvitationCodeBindingInflater() {
        // Arity 3, the owning class, the method name and its JVM signature describe the referenced
        // function.
        super(3, AddInvitationCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentAddInvitationCodeBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing a null attach flag would throw NullPointerException.
        boolean attachToParent = (Boolean) attachArg;
        // Only the inflater is null-checked; parent may be null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return AddInvitationCodeBinding.inflate(inflater, parent, attachToParent);
    }
}
