/*
 * Abstract data-binding class created by inflate through ViewDataBinding. It keeps a scroll
 * container, a logo, two sections, a radio group with three radio buttons, an account layout, a
 * bank list and three account texts as final fields. Screen code reaches each view only through
 * these fields, since no layout expressions feed them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

/**
 * Binding for fragment_ixtetia_bank_info with no bindable variables. The texts and the bankList
 * adapter show only what code sets through these fields.
 */
public abstract class IxtetiaBankInfoBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayoutCompat firstSection;

  @NonNull
  public final LinearLayoutCompat secondSection;

  @NonNull
  public final AppCompatRadioButton optionOneRadio;

  @NonNull
  public final AppCompatRadioButton optionTwoRadio;

  @NonNull
  public final AppCompatRadioButton optionThreeRadio;

  /**
   * Holds the radio options. getCheckedRadioButtonId() returns -1 when none is checked, so callers
   * must handle that case.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final AppCompatTextView bankNameText;

  @NonNull
  public final AppCompatTextView accountNumberText;

  @NonNull
  public final AppCompatTextView holderNameText;

  /**
   * Receives every view with an id, in the order the concrete subclass passes them, and stores the
   * ones exposed above. The base constructor runs first with the root and the number of observed
   * fields.
   */
  public IxtetiaBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, AppCompatImageView logoImage, LinearLayoutCompat contentInfoTwo,
      LinearLayoutCompat firstSection, LinearLayoutCompat secondSection, View dividerFive,
      AppCompatRadioButton optionOneRadio, AppCompatRadioButton optionTwoRadio,
      AppCompatRadioButton optionThreeRadio, RadioGroup optionGroup, RelativeLayout accountLayout,
      RecyclerView bankList, AppCompatTextView bankNameText, AppCompatTextView accountNumberText,
      AppCompatTextView bankNameOne, AppCompatTextView holderNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.logoImage = logoImage;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
    this.optionThreeRadio = optionThreeRadio;
    this.optionGroup = optionGroup;
    this.accountLayout = accountLayout;
    this.bankList = bankList;
    this.bankNameText = bankNameText;
    this.accountNumberText = accountNumberText;
    this.holderNameText = holderNameText;
  }

  @NonNull
  public static IxtetiaBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_ixtetia_bank_info. Passing a root with attachToRoot false gives the view
    // that root's layout parameters without adding it to the root.
    return ViewDataBinding.<IxtetiaBankInfoBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_bank_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
