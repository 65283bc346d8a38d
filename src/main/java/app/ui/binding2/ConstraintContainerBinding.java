/*
 * Declares an abstract binding base for a ConstraintLayout screen. Its constructor takes the
 * screen's container layouts and text views in a fixed order, and only the binding component, root
 * and local field count reach ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContainerBinding extends ViewDataBinding {
  /**
   * Arguments are positional. Many neighbours share AppCompatTextView, so swapping two of them,
   * such as tvMinLimit and tvMaxLimit, still compiles.
   */
  public ConstraintContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout layoutStart, LinearLayout layoutAtmosphere, LinearLayout llInfo,
                                       LinearLayoutCompat layoutReview, LinearLayout layoutUrl, AppCompatTextView tvPriceTitle, AppCompatTextView tvPriceRange, AppCompatTextView tvDragText, AppCompatTextView tvMinLimitTitles, AppCompatTextView tvMaxLimitTitles, AppCompatTextView tvMinLimit, AppCompatTextView tvMaxLimit, AppCompatTextView tvLocation, AppCompatTextView tvDistances,
                                       AppCompatTextView tvSubtitle, AppCompatTextView tvSubtitleOKWave, AppCompatTextView tvSubtitleAtmosphere, AppCompatTextView tvSubtitleUrl, AppCompatTextView tvSubtitleReview, AppCompatTextView tvSeatAtMost, AppCompatTextView tvSubtitleOpen, AppCompatTextView tvRangeOpen,
                                       AppCompatTextView tvSubtitleClose, AppCompatTextView tvRangeClose, AppCompatTextView tvSubtitleSeat,
                                       ConstraintLayout layoutParent) {
    // _localFieldCount is the number of observable local fields for which ViewDataBinding sets up
    // listener slots.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
