/*
 * Binding for one photo tile in a recommended-post list. It holds the photo frame, two image views
 * and an overlay view, and carries nullable click and long-click listeners as bindable variables,
 * set through abstract setters. It inflates the item_recommend_post_photo layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ItemRecommendPostPhotoBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  public View.OnClickListener mClickListener;

  @Nullable
  @Bindable
  public View.OnClickListener mLongClickListener;

  @NonNull
  public final View overlay;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final AppCompatImageView photoView;

  /**
   * The views are passed in the order photoView, photoFrame, photoImage, overlay. Both image views
   * are image types, so swapping the first and third arguments still compiles.
   */
  public ItemRecommendPostPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView photoView, FrameLayout photoFrame,
      ImageView photoImage, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.photoFrame = photoFrame;
    this.photoImage = photoImage;
    this.overlay = overlay;
  }

  /**
   * Implemented by a subclass, and null is accepted for either listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setLongClickListener(@Nullable View.OnClickListener longClickListener);

  @NonNull
  public static ItemRecommendPostPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false for attachToRoot leaves adding the tile to its parent to the caller.
    return ViewDataBinding.<ItemRecommendPostPhotoBinding>inflateInternal(inflater, R.layout.item_recommend_post_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
