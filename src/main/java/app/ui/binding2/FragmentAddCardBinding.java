/*
 * Holds the views of an add-card screen, including a multiline card-entry widget, plus a bindable
 * card-input view model. A concrete subclass implements setCardInput and the binding, and inflate
 * builds it from the add-card layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;
import jp.sybetix.app.android.R;

import app.card.veritrans.CardVeritransViewModel;

public abstract class FragmentAddCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomCardMultilineWidget cardWidget;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  public CardVeritransViewModel mCardInput;

  /**
   * Keeps four of the views handed in by the concrete subclass; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  public FragmentAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCardMultilineWidget cardWidget, LinearLayoutCompat layoutButtons,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardWidget = cardWidget;
    this.layoutButtons = layoutButtons;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setCardInput(@Nullable CardVeritransViewModel cardInput);

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (FragmentAddCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_card_veritrans,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
