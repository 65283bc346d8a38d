/*
 * Keeps four views of a rating item (root, card, frame and one label) and a bindable rating value.
 * The constructor receives eleven views by position and stores only those four, and setRatingValue
 * is the abstract way to supply the number.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class RatingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Typed as Number, so any numeric box fits, such as an Integer 4 or a Float 4.5f; the
   * constructor leaves it null.
   */
  @Bindable
  public Number mRatingValue;

  public RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con1, MaterialCardView cvRating, FrameLayout flContainer,
      AppCompatImageView imageView27, AppCompatTextView step03TextTitle,
      AppCompatTextView step03TextSubtitle, AppCompatTextView levelTag, AppCompatTextView textView8,
      AppCompatTextView textView9, AppCompatTextView button40, AppCompatTextView textView59) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = con1;
    this.card = cvRating;
    this.frame = flContainer;
    // labelText takes the subtitle argument, not the title one.
    this.labelText = step03TextSubtitle;
  }

  public abstract void setRatingValue(@Nullable Number ratingValue);
}
