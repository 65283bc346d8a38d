/*
 * Callers obtain the concrete binding for search_ixtetia_item through inflate. They then hand it a
 * SearchIxtetiaItem and a View.OnClickListener through the abstract setters, whose implementations
 * in that concrete binding decide how the item and listener reach the views. The constructor
 * stores the container, the badge, the avatar, the info layout and three text views in final
 * fields, taking them by argument position.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;
import jp.sybetix.app.android.R;

/**
 * Binding for one ixtetia search result: avatar, badge, name, salon and rating text, plus the item
 * and a click listener.
 */
public abstract class SearchIxtetiaItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView salonText;

  @NonNull
  public final TextView ratingText;

  @Bindable
  public SearchIxtetiaItem mItem;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Argument types repeat (several LinearLayouts, AppCompatImageViews and TextViews), so only
   * position keeps views such as nameText and salonText apart. The concrete binding's super call
   * must follow this order.
   */
  public SearchIxtetiaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView badge, CircleImageView avatar,
      AppCompatImageView imageView16, TextView textView, LinearLayout linearLayout,
      LinearLayout linearLayout1, LinearLayout infoLayout, TintedProgressBar pbRating,
      TextView nameText, TextView salonText, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.badge = badge;
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.salonText = salonText;
    this.ratingText = ratingText;
  }

  public abstract void setItem(@Nullable SearchIxtetiaItem item);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SearchIxtetiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SearchIxtetiaItemBinding>inflateInternal(inflater, R.layout.search_ixtetia_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
