/*
 * Binding type for a card row: the card itself plus title, subtitle and price texts, and three
 * bindable variables, a CustomerPageViewModel and two Integer counters. The views are fixed in the
 * constructor, while total and count are changed through abstract setters that the concrete
 * subclass implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.customer.page.CustomerPageViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding2 extends ViewDataBinding {
  /**
   * No setter for cardModel is declared in this type, so through this type it can only be changed
   * by assigning the public field.
   */
  @Bindable
  public CustomerPageViewModel cardModel;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @Bindable
  public Integer total;

  @Bindable
  public Integer count;

  public CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatImageView dotIcon, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setTotal(@Nullable Integer total);

  public abstract void setCount(@Nullable Integer count);
}
