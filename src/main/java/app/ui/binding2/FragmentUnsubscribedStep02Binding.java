/*
 * Binding type for fragment_unsubscribed_step02, exposing its ConstraintLayout, one
 * AppCompatEditText and title, price, date, time and summary texts. It declares no bindable
 * variables, so callers fill the views directly after inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentUnsubscribedStep02Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * An AppCompatEditText, whose getText() is nullable and otherwise returns an Editable holding
   * what the user typed.
   */
  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView summaryText;

  public FragmentUnsubscribedStep02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, ConstraintLayout rootLayout,
      AppCompatEditText inputField, AppCompatTextView priceText, AppCompatTextView priceRightText,
      AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView summaryText,
      AppCompatTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.priceText = priceText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.summaryText = summaryText;
  }

  @NonNull
  public static FragmentUnsubscribedStep02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the layout_ attributes of the layout's root be
    // resolved against root without adding the view, the usual choice in a fragment's
    // onCreateView.
    return ViewDataBinding.<FragmentUnsubscribedStep02Binding>inflateInternal(inflater, R.layout.fragment_unsubscribed_step02, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
