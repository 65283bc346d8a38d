/*
 * Binds three radio buttons for the cancel policy options. It also carries a view model and four
 * nullable Boolean flags for the layout's expressions. Each flag and the view model have an
 * abstract setter that the concrete binding implements.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.setting_direct_booking.SettingSoldaDexViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentSettingCancelPolicyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioFlexible;

  @NonNull
  public final AppCompatRadioButton radioModerate;

  @NonNull
  public final AppCompatRadioButton radioStrict;

  @Bindable
  public SettingSoldaDexViewModel mViewModel;

  /**
   * Boxed Boolean, so null is a third state distinct from false. The layout's own expressions
   * decide how null is read.
   */
  @Bindable
  public Boolean mCancelAllowed;

  @Bindable
  public Boolean mRefundAllowed;

  @Bindable
  public Boolean mLateCancelAllowed;

  @Bindable
  public Boolean mNoShowAllowed;

  /**
   * The three divider layouts are received but not stored. Only the radio buttons can be reached
   * through this class.
   */
  public FragmentSettingCancelPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat flexibleDivider,
      AppCompatRadioButton radioFlexible, LinearLayoutCompat moderateDivider,
      AppCompatRadioButton radioModerate, LinearLayoutCompat strictDivider,
      AppCompatRadioButton radioStrict) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioFlexible = radioFlexible;
    this.radioModerate = radioModerate;
    this.radioStrict = radioStrict;
  }

  /**
   * The four flag setters accept null, so each flag can be left unset or cleared on its own.
   */
  public abstract void setCancelAllowed(@Nullable Boolean cancelAllowed);

  public abstract void setRefundAllowed(@Nullable Boolean refundAllowed);

  public abstract void setLateCancelAllowed(@Nullable Boolean lateCancelAllowed);

  public abstract void setNoShowAllowed(@Nullable Boolean noShowAllowed);

  public abstract void setViewModel(@Nullable SettingSoldaDexViewModel viewModel);

  @NonNull
  public static FragmentSettingCancelPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSettingCancelPolicyBinding>inflateInternal(inflater, R.layout.fragment_setting_cancel_policy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
