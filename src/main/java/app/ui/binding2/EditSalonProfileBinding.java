/*
 * Holds the views of the salon profile edit layout, R.layout.fragment_edit_salon_profile, together
 * with three @Bindable variables: salon, loading and viewModel. inflate() is the entry point. It
 * inflates that layout through ViewDataBinding.inflateInternal with the default binding component
 * and returns the binding object. The included header is kept as its own SalonInfoBinding and
 * registered as contained in this binding. Data is pushed in through the abstract setLoading,
 * setSalon and setViewModel.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.sybetix.app.android.R;
import salon.photo.vm.SalonViewModel;

/**
 * Abstract; callers obtain an instance through inflate() below rather than calling the
 * constructor.
 */
public abstract class EditSalonProfileBinding extends ViewDataBinding {
  @Bindable
  public SalonModel salon;

  /**
   * A boxed Boolean, so it is null rather than false until it is set.
   */
  @Bindable
  public Boolean loading;

  @Bindable
  public SalonViewModel viewModel;

  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final AppCompatEditText descriptionInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText postalCodeInput;

  @NonNull
  public final AppCompatEditText websiteInput;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Binding of an included layout rather than a plain view, so the header's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final SalonInfoBinding header;

  @NonNull
  public final LinearLayoutCompat categoryLayout;

  @NonNull
  public final LinearLayoutCompat llPhoneNumber;

  @NonNull
  public final LinearLayoutCompat holidayLayout;

  @NonNull
  public final LinearLayoutCompat llPostalCode;

  @NonNull
  public final LinearLayoutCompat paymentLayout;

  @NonNull
  public final LinearLayoutCompat llSalonAddress;

  @NonNull
  public final LinearLayoutCompat llSalonName;

  @NonNull
  public final LinearLayoutCompat sundayLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TintedProgressBar progressBar;

  @NonNull
  public final TintedProgressBar uploadProgressBar;

  @NonNull
  public final AppCompatRadioButton radioNo;

  @NonNull
  public final AppCompatRadioButton radioYes;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvErrorPhoneNumber;

  @NonNull
  public final AppCompatTextView tvErrorPostalCode;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView tvErrorSalonName;

  @NonNull
  public final AppCompatTextView tvErrorSalonTown;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView tvSectionStation;

  /**
   * Views are bound to fields by argument position. Several fields are filled from arguments with
   * other names: llPhoneNumber from closingHoursLayout, llPostalCode from saturdayLayout,
   * llSalonAddress from weekdayLayout and llSalonName from openingHoursLayout. Read the
   * assignments below, not the parameter list, to see which view a field holds.
   */
  public EditSalonProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText addressInput, AppCompatEditText descriptionInput,
      AppCompatEditText emailInput, AppCompatEditText nameInput, AppCompatEditText phoneInput,
      AppCompatEditText postalCodeInput, AppCompatEditText websiteInput,
      FrameLayout frameContainer, SalonInfoBinding header,
      LinearLayoutCompat categoryLayout, LinearLayoutCompat closingHoursLayout,
      LinearLayoutCompat holidayLayout, LinearLayoutCompat saturdayLayout,
      LinearLayoutCompat paymentLayout, LinearLayoutCompat weekdayLayout,
      LinearLayoutCompat openingHoursLayout, LinearLayoutCompat sundayLayout,
      LinearLayoutCompat rowLayout, LinearLayoutCompat groupLayout, View separator, View divider,
      TintedProgressBar progressBar, TintedProgressBar uploadProgressBar,
      AppCompatRadioButton radioNo, AppCompatRadioButton radioYes, RecyclerView menuList,
      RadioGroup radioGroup, RecyclerView photoList, NestedScrollView scrollView,
      AppCompatTextView captionText, AppCompatTextView noteText, AppCompatTextView labelText,
      AppCompatTextView hintText, AppCompatTextView footerText, AppCompatTextView counterText,
      AppCompatTextView errorText, AppCompatTextView headingText, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView sectionText,
      AppCompatTextView helperText, AppCompatTextView actionText) {
    // Must come first, as Java demands. _localFieldCount tells ViewDataBinding how many observable
    // local fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.descriptionInput = descriptionInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.postalCodeInput = postalCodeInput;
    this.websiteInput = websiteInput;
    this.frameContainer = frameContainer;
    this.header = header;
    // Placed after header is assigned because it receives this.header; if it ran earlier it would
    // be passed null. It marks header as a binding contained in this one.
    setContainedBinding(this.header);
    this.categoryLayout = categoryLayout;
    this.llPhoneNumber = closingHoursLayout;
    this.holidayLayout = holidayLayout;
    this.llPostalCode = saturdayLayout;
    this.paymentLayout = paymentLayout;
    this.llSalonAddress = weekdayLayout;
    this.llSalonName = openingHoursLayout;
    this.sundayLayout = sundayLayout;
    this.divider = divider;
    this.progressBar = progressBar;
    this.uploadProgressBar = uploadProgressBar;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.menuList = menuList;
    this.radioGroup = radioGroup;
    this.photoList = photoList;
    this.scrollView = scrollView;
    // The tvError fields come from the labelText, hintText, counterText and errorText arguments,
    // and tvSectionStation comes from actionText, so their names do not match their arguments.
    this.tvErrorPhoneNumber = labelText;
    this.tvErrorPostalCode = hintText;
    this.footerText = footerText;
    this.tvErrorSalonName = counterText;
    this.tvErrorSalonTown = errorText;
    this.headingText = headingText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvSectionStation = actionText;
  }

  /**
   * Inflates R.layout.fragment_edit_salon_profile using DataBindingUtil's default binding
   * component. With attachToRoot true, the inflated view is added to root. With false, root, which
   * may be null, only supplies layout parameters.
   */
  @NonNull
  public static EditSalonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EditSalonProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_salon_profile, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract like the two setters after it, so the concrete subclass decides how each value is
   * stored and when the views refresh; each one accepts null.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setSalon(@Nullable SalonModel salon);

  public abstract void setViewModel(@Nullable SalonViewModel viewModel);
}
