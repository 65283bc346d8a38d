/*
 * Gives a salon-editing form typed access to its inputs, row containers, title and message texts,
 * a radio group, an image list, a progress bar and a scroll view. It also holds an embedded
 * SalonInfoBinding for an included layout. A screen inflates it, hands a SalonViewModel to
 * setModel, and then reads or writes the views through the final fields. The constructor stores
 * the views exposed as fields and links the nested binding, so both bindings rebind in a single
 * pass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.salon.postalcode.SalonViewModel;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public abstract class FragmentStep3UpdateSalonBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText kanaInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText postalCodeInput;

  @NonNull
  public final AppCompatEditText etSalonName;

  /**
   * A plain FrameLayout. The included salon info views belong to a separate binding object,
   * reached through salonInfoBinding rather than through this field.
   */
  @NonNull
  public final FrameLayout includeContainer;

  /**
   * Nested binding for the included salon info layout. Its own variables (setSalonId, setSalon,
   * setIsEditMode, setIsLoading) are set through this reference, because this class declares only
   * mModel.
   */
  @NonNull
  public final SalonInfoBinding salonInfoBinding;

  @NonNull
  public final LinearLayoutCompat rowName;

  @NonNull
  public final LinearLayoutCompat llPhoneNumber;

  @NonNull
  public final LinearLayoutCompat rowPhone;

  @NonNull
  public final LinearLayoutCompat llPostalCode;

  @NonNull
  public final LinearLayoutCompat rowAddress;

  @NonNull
  public final LinearLayoutCompat llSalonAddress;

  @NonNull
  public final LinearLayoutCompat llSalonName;

  @NonNull
  public final LinearLayoutCompat rowWebsite;

  @NonNull
  public final View divider;

  @NonNull
  public final TintedProgressBar progressBar;

  /**
   * Holds a RecyclerView, which shows no items until an adapter and a layout manager are set on
   * it.
   */
  @NonNull
  public final RecyclerView salonImageView;

  /**
   * A RadioGroup keeps at most one child checked at a time. getCheckedRadioButtonId returns -1
   * when none is checked, so callers reading the choice must handle -1.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Scroll container for the form. View.getTop() is measured from a view's direct parent, so
   * scrolling to a view nested inside a row needs the tops of its ancestors added. For example, a
   * row at top 400 holding a view at top 30 gives smoothScrollTo(0, 430).
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvErrorPhoneNumber;

  @NonNull
  public final AppCompatTextView tvErrorPostalCode;

  @NonNull
  public final AppCompatTextView tvErrorSalonAddressNumber;

  @NonNull
  public final AppCompatTextView tvErrorSalonName;

  @NonNull
  public final AppCompatTextView postalCodeTitle;

  @NonNull
  public final AppCompatTextView tvSalonInvitation;

  @NonNull
  public final AppCompatTextView urlTitle;

  /**
   * Model the layout reads. Change it only through setModel, since assigning this public field
   * directly bypasses the setter.
   */
  @Bindable
  public SalonViewModel mModel;

  public FragmentStep3UpdateSalonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton saveButton, AppCompatEditText nameInput,
      AppCompatEditText kanaInput, AppCompatEditText phoneInput,
      AppCompatEditText postalCodeInputValue, AppCompatEditText addressInput,
      FrameLayout includeContainer, SalonInfoBinding salonInfoBinding, LinearLayoutCompat rowName,
      LinearLayoutCompat rowKana, LinearLayoutCompat rowPhone, LinearLayoutCompat rowPostal,
      LinearLayoutCompat rowAddress, LinearLayoutCompat rowHours, LinearLayoutCompat rowClosed,
      LinearLayoutCompat rowWebsite, View bottomBorder, View divider,
      TintedProgressBar progressBar, AppCompatRadioButton radioMan, AppCompatRadioButton radioWoman,
      RecyclerView salonImageView, RadioGroup radioGroup, NestedScrollView scrollView,
      AppCompatTextView sectionHeader, AppCompatTextView titleFirstLine,
      AppCompatTextView nameTitle, AppCompatTextView kanaTitle,
      AppCompatTextView phoneTitle, AppCompatTextView postalCodeTitle,
      AppCompatTextView addressTitle, AppCompatTextView urlTitle) {
    // Java requires this call first. It records the binding component, the root view that
    // getRoot() returns and the count of observable local fields before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.etPhoneNumber = nameInput;
    this.kanaInput = kanaInput;
    this.phoneInput = phoneInput;
    this.postalCodeInput = postalCodeInputValue;
    this.etSalonName = addressInput;
    this.includeContainer = includeContainer;
    this.salonInfoBinding = salonInfoBinding;
    // Links the nested binding to this one, so its rebind requests run within this binding's pass.
    // The call reads the field, so the assignment on the previous line must stay before it.
    setContainedBinding(this.salonInfoBinding);
    this.rowName = rowName;
    this.llPhoneNumber = rowKana;
    this.rowPhone = rowPhone;
    this.llPostalCode = rowPostal;
    this.rowAddress = rowAddress;
    this.llSalonAddress = rowHours;
    this.llSalonName = rowClosed;
    this.rowWebsite = rowWebsite;
    this.divider = divider;
    this.progressBar = progressBar;
    this.salonImageView = salonImageView;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.tvErrorPhoneNumber = titleFirstLine;
    this.tvErrorPostalCode = nameTitle;
    this.tvErrorSalonAddressNumber = kanaTitle;
    this.tvErrorSalonName = phoneTitle;
    this.postalCodeTitle = postalCodeTitle;
    this.tvSalonInvitation = addressTitle;
    this.urlTitle = urlTitle;
  }

  /**
   * Accepts null, which clears the model the layout reads.
   */
  public abstract void setModel(@Nullable app.salon.postalcode.SalonViewModel model);

  @NonNull
  public static FragmentStep3UpdateSalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects which concrete binding DataBindingUtil builds. That result is cast to
    // FragmentStep3UpdateSalonBinding at this call, so a layout bound to a different binding class
    // fails here with a ClassCastException.
    return ViewDataBinding.<FragmentStep3UpdateSalonBinding>inflateInternal(inflater, R.layout.fragment_step_3_update_salon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
