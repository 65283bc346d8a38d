/*
 * Abstract data-binding class for one row of the item_ixtetia_search_map list. It exposes the
 * row's images, layouts, texts and a SimpleRatingBar as final fields. It also nests three included
 * ImageLabelBinding bindings, which the constructor links to this one. Four bindable values are
 * stored in public fields and set through abstract setters that a concrete subclass implements, so
 * the layout's expressions can read them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

/**
 * Item binding for item_ixtetia_search_map. It has three nested ImageLabelBinding rows and four
 * variables: the ixtetia, rating count, position and click listener.
 */
public abstract class IxtetiaSearchMapBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView verifiedImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout mapLayout;

  /**
   * One of three included rows. Each is a separate ImageLabelBinding whose views are reached
   * through it.
   */
  @NonNull
  public final ImageLabelBinding topInfo;

  @NonNull
  public final ImageLabelBinding middleInfo;

  @NonNull
  public final ImageLabelBinding bottomInfo;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final CircleImageView shopImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView openText;

  @Bindable
  public TopIxtetia mIxtetia;

  /**
   * A boxed Integer, so it holds null until a value is set, unlike an int.
   */
  @Bindable
  public Integer mRatingCount;

  /**
   * Boxed like mRatingCount, so it stays null until setPosition is called.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Takes every view with an id plus the three included bindings, in the order the concrete
   * subclass passes them. The super call comes first, as Java requires.
   */
  public IxtetiaSearchMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout info, View divider, View review, ImageView avatarImage, ImageView starImage,
      ImageView badgeImage, ImageView verifiedImage, LinearLayout actionButton,
      LinearLayout buttonLayout, LinearLayout infoLayout, LinearLayout priceLayout,
      LinearLayout mapLayout, LinearLayout introLayout, ImageLabelBinding topInfo,
      ImageLabelBinding middleInfo, ImageLabelBinding bottomInfo, AppCompatImageView locationIcon,
      TextView nameText, SimpleRatingBar ratingBar, TextView reviewText, TextView distanceText,
      CircleImageView shopImage, LinearLayout openLayout, TextView priceText, TextView addressText,
      TextView categoryText, TextView openText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.background = review;
    this.avatarImage = avatarImage;
    this.starImage = starImage;
    this.badgeImage = badgeImage;
    this.verifiedImage = verifiedImage;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.mapLayout = mapLayout;
    this.topInfo = topInfo;
    // Each included binding is linked as soon as it is assigned, so rebind requests from any of
    // the three rows are routed through this row's binding.
    setContainedBinding(this.topInfo);;
    this.middleInfo = middleInfo;
    setContainedBinding(this.middleInfo);;
    this.bottomInfo = bottomInfo;
    setContainedBinding(this.bottomInfo);;
    this.locationIcon = locationIcon;
    this.nameText = nameText;
    this.ratingBar = ratingBar;
    this.reviewText = reviewText;
    this.distanceText = distanceText;
    this.shopImage = shopImage;
    this.priceText = priceText;
    this.addressText = addressText;
    this.categoryText = categoryText;
    this.openText = openText;
  }

  /**
   * In data binding, these setters, rather than direct writes to the public fields, are what mark
   * the binding for a rebind.
   */
  public abstract void setIxtetia(@Nullable TopIxtetia ixtetia);

  public abstract void setRatingCount(@Nullable Integer ratingCount);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static IxtetiaSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each call inflates a fresh row with its three included bindings. A RecyclerView adapter must
    // pass attachToRoot false, because the RecyclerView adds rows itself.
    return ViewDataBinding.<IxtetiaSearchMapBinding>inflateInternal(inflater, R.layout.item_ixtetia_search_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
