/*
 * Wraps InviteFriendBinding.inflate as a three-argument Kotlin function reference, so a binding
 * base fragment can inflate its view binding without naming the binding class.
 */
package app.hilt.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.InviteFriendBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflaterReference extends FunctionReferenceImpl implements Function3 {
    /**
     * Holds no state, so one shared instance serves every caller of getBindingInflater.
     */
    public static final BindingInflaterReference INSTANCE = new BindingInflaterReference();

    public BindingInflaterReference() {
        // The arity, owner class and member name describe the referenced method to Kotlin's
        // function-reference support; the call itself happens in invoke.
        super(3, InviteFriendBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentInviteFriendBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        // Arguments arrive untyped: a wrong type fails the casts, a null attach flag fails on
        // unboxing, and only the inflater is null-checked, so the parent may be null.
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return InviteFriendBinding.inflate(inflater, viewGroup, attachToParent);
    }
}
