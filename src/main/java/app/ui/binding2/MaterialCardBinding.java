/*
 * Abstract data-binding class for a card layout that exposes its root ConstraintLayout, a
 * MaterialCardView and three texts as final fields. A Number amount is the one bindable value. It
 * is stored in a public field and set through an abstract setter that a concrete subclass
 * implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Typed as Number, so any boxed numeric type such as Integer, Long or Double can be bound. The
   * setter also accepts null.
   */
  @Bindable
  public Number mAmount;

  public MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, MaterialCardView card, AppCompatImageView iconImage,
      AppCompatTextView cardTitle, AppCompatTextView titleText, AppCompatTextView priceText,
      AppCompatTextView subtitleText, AppCompatTextView story, AppCompatTextView night,
      AppCompatTextView duration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.card = card;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
  }

  public abstract void setAmount(@Nullable Number amount);
}
