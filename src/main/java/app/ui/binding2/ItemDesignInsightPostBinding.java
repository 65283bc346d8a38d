/*
 * Row binding for an insight post list item: thumbnail, like icon and like count views, plus two
 * bindable variables, the InsightDesignPost and its Integer position. A caller inflates one, then
 * supplies the post and position through the abstract setters, which the concrete subclass
 * implements.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost;
import jp.sybetix.app.android.R;

public abstract class ItemDesignInsightPostBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatTextView likeCountText;

  @Bindable
  public InsightDesignPost insightPost;

  /**
   * Boxed and nullable at the setter, so an unset or cleared position is null rather than 0.
   */
  @Bindable
  public Integer position;

  public ItemDesignInsightPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView thumbImage, AppCompatImageView likeIcon,
      AppCompatTextView likeCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
    this.likeIcon = likeIcon;
    this.likeCountText = likeCountText;
  }

  public abstract void setInsightPost(@Nullable InsightDesignPost insightPost);

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static ItemDesignInsightPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For RecyclerView rows the parent is normally passed with attachToRoot false, because
    // RecyclerView attaches item views itself.
    return ViewDataBinding.<ItemDesignInsightPostBinding>inflateInternal(inflater, R.layout.item_design_insight_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
