/*
 * Exposes a toolbar and two texts of the wait-for-salon-invitation fragment, plus a bindable
 * invitation view model supplied through setSalonInvitation. The constructor stores the three
 * views by position, and inflate builds the layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.salon.SalonInvitationViewModel;
import jp.sybetix.app.android.R;

public abstract class WaitSalonInvitationBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * The constructor leaves this null, so binding expressions that read the invitation must handle
   * null.
   */
  @Bindable
  public SalonInvitationViewModel mSalonInvitation;

  public WaitSalonInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar1, AppCompatTextView button43, AppCompatTextView textView74) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar1;
    // titleText takes the button43 argument and messageText takes textView74; both are text views.
    this.titleText = button43;
    this.messageText = textView74;
  }

  /**
   * The parameter is nullable, so passing null is allowed.
   */
  public abstract void setSalonInvitation(@Nullable SalonInvitationViewModel salonInvitation);

  @NonNull
  public static WaitSalonInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WaitSalonInvitationBinding>inflateInternal(inflater, R.layout.fragment_wait_salon_invitation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
