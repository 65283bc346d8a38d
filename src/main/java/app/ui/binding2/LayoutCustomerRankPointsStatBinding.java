/*
 * Abstract binding for the layout_customer_rank_points_stat layout. It exposes the rank, points,
 * star and arrow icons, a linear progress indicator, and label/value text pairs for rank, points,
 * a stat and a percentage. The concrete subclass that inflate obtains from the data binding
 * library passes its mapped views to the constructor, which stores them in final fields. No
 * bindable variables are declared.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import jp.sybetix.app.android.R;

public abstract class LayoutCustomerRankPointsStatBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned once in the constructor, so each reference stays fixed
   * for the binding's life.
   */
  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final AppCompatImageView pointsIcon;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView rankLabel;

  @NonNull
  public final AppCompatTextView rankValue;

  @NonNull
  public final AppCompatTextView pointsLabel;

  @NonNull
  public final AppCompatTextView pointsValue;

  @NonNull
  public final AppCompatTextView statLabel;

  @NonNull
  public final AppCompatTextView statValue;

  @NonNull
  public final AppCompatTextView percentLabel;

  @NonNull
  public final AppCompatTextView percentValue;

  /**
   * Parameters follow the concrete binding's argument list, so the position of each argument
   * decides which view lands in which field. Reordering them here requires the same change in the
   * subclass that calls this constructor.
   */
  public LayoutCustomerRankPointsStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrier1, MaterialCardView container,
      AppCompatImageView rankIcon, AppCompatImageView imageView10, AppCompatImageView pointsIcon,
      AppCompatImageView starIcon, AppCompatImageView arrowIcon, LinearProgressIndicator progress,
      AppCompatTextView textView16, AppCompatTextView rankLabel, AppCompatTextView rankValue,
      AppCompatTextView pointsLabel, AppCompatTextView pointsValue, AppCompatTextView statLabel,
      AppCompatTextView statValue, AppCompatTextView percentLabel, AppCompatTextView percentValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankIcon = rankIcon;
    this.pointsIcon = pointsIcon;
    this.starIcon = starIcon;
    this.arrowIcon = arrowIcon;
    this.progress = progress;
    this.rankLabel = rankLabel;
    this.rankValue = rankValue;
    this.pointsLabel = pointsLabel;
    this.pointsValue = pointsValue;
    this.statLabel = statLabel;
    this.statValue = statValue;
    this.percentLabel = percentLabel;
    this.percentValue = percentValue;
  }

  /**
   * Uses the default binding component; the result is the concrete subclass registered for
   * layout_customer_rank_points_stat, returned as this abstract type.
   */
  @NonNull
  public static LayoutCustomerRankPointsStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCustomerRankPointsStatBinding>inflateInternal(inflater, R.layout.layout_customer_rank_points_stat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
