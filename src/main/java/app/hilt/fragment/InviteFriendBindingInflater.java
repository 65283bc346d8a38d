/*
 * Adapts the static InviteFriendCustomerBinding.inflate(LayoutInflater, ViewGroup, Boolean) into a
 * Kotlin three-argument function object. InviteFriendFragment2 returns it from getBindingInflater,
 * so its base class can build the view binding through it.
 */
package app.hilt.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.InviteFriendCustomerBinding;

public final class InviteFriendBindingInflater extends FunctionReferenceImpl
        implements Function3 {
  /**
   * The class holds no state, so this one shared object serves every caller.
   */
  public static final InviteFriendBindingInflater INSTANCE = new InviteFriendBindingInflater();

  public InviteFriendBindingInflater() {
    super(3, InviteFriendCustomerBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentInviteFriendCustomerBinding;",
            0);
  }

  @Override
  public Object invoke(Object inflater, Object parent, Object attachToParent) {
    // Untyped entry point reached through Function3; it casts each argument and delegates to the
    // typed overload, so an argument of the wrong type fails here with ClassCastException.
    return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }

  public InviteFriendCustomerBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bl) {
    return InviteFriendCustomerBinding.inflate(layoutInflater, viewGroup, bl);
  }
}
