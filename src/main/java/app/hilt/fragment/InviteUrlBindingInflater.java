/*
 * Adapts the static FragmentInviteFriendUrlBinding.inflate(LayoutInflater, ViewGroup, Boolean)
 * into a Kotlin three-argument function object. InviteUrlFragment returns it from
 * getBindingInflater, so its base class can build the view binding through it.
 */
package app.hilt.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.FragmentInviteFriendUrlBinding;

public final class InviteUrlBindingInflater extends FunctionReferenceImpl
        implements Function3 {
    /**
     * The class holds no state, so this one shared object serves every caller.
     */
    public static final InviteUrlBindingInflater INSTANCE = new InviteUrlBindingInflater();

    public InviteUrlBindingInflater() {
        super(3, FragmentInviteFriendUrlBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentInviteFriendUrlBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Untyped entry point reached through Function3; it casts each argument and delegates to
        // the typed overload, so an argument of the wrong type fails here with ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public FragmentInviteFriendUrlBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bl) {
        return FragmentInviteFriendUrlBinding.inflate(layoutInflater, viewGroup, bl);
    }
}
