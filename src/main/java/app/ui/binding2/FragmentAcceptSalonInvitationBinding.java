/*
 * Holds the views and view-model variable of the salon invitation acceptance screen, and inflates
 * that layout. Subclasses implement setViewModel for the bindable viewModel field. The constructor
 * keeps only the toolbar reference.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.invitation.SalonInvitationViewModel;
import jp.sybetix.app.android.R;

/**
 * Generated binding for fragment_accept_salon_invitation.xml
 *
 * <p>This binding class maps the views used in the R.layout.fragment_accept_salon_invitation layout.
 */
public abstract class FragmentAcceptSalonInvitationBinding extends ViewDataBinding {
  /**
   * May be null, since setViewModel is declared to accept a null value.
   */
  @Bindable
  public SalonInvitationViewModel viewModel;

  public FragmentAcceptSalonInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat contentLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public final Toolbar toolbar;

  public abstract void setViewModel(@Nullable SalonInvitationViewModel viewModel);

  @NonNull
  public static FragmentAcceptSalonInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. The default binding component
    // comes from DataBindingUtil.
    return (FragmentAcceptSalonInvitationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accept_salon_invitation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
