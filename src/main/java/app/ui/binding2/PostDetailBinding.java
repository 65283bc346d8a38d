/*
 * Binds the fragment_post_detail layout for a post detail screen: an image pager with a page
 * indicator, author avatar and name, title, body, date, time, price, capacity, review and reply
 * texts, like, comment and share counts with their icons, a rating bar, three progress bars and a
 * tag menu. inflate builds the tree with the default binding component, and the constructor stores
 * the views it exposes as final fields. The class declares no bindable values, so callers fill
 * every view directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.chahinem.pageindicator.PageIndicator;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.fragment.dialog.TagMenuView;
import jp.sybetix.app.android.R;

import org.apmem.tools.layouts.FlowLayout;

public abstract class PostDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * ratingProgress, progressOne and progressTwo are three distinct TintedProgressBar instances,
   * each taken from its own constructor argument.
   */
  @NonNull
  public final TintedProgressBar ratingProgress;

  /**
   * SimpleRatingBar is a third-party rating view; its value is set directly because no binding
   * property feeds it.
   */
  @NonNull
  public final SimpleRatingBar ratingBar;

  /**
   * imagePager shows pages from an adapter that other code supplies, and photoIndicator is a
   * separate view, so keeping the two in step falls to the code that sets up both.
   */
  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final TagMenuView tagMenu;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView capacityText;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final AppCompatTextView replyText;

  @NonNull
  public final AppCompatTextView likeCountText;

  @NonNull
  public final AppCompatTextView commentCountText;

  @NonNull
  public final AppCompatTextView shareCountText;

  @NonNull
  public final PageIndicator photoIndicator;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final LinearLayoutCompat commentLayout;

  /**
   * Typed as ConstraintLayout and fed from detailRootLayout.
   */
  @NonNull
  public final ConstraintLayout detailRoot;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  /**
   * A RelativeLayout taken from the mediaContainer argument.
   */
  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final TintedProgressBar progressOne;

  @NonNull
  public final TintedProgressBar progressTwo;

  /**
   * Arguments come in a different order from the field declarations, so match by name: every
   * stored field takes the parameter of the same name except detailRoot, which takes
   * detailRootLayout.
   */
  public PostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout childTagLayout, LinearLayoutCompat footerLayout, LinearLayoutCompat headerLayout,
      LinearLayoutCompat infoLayout, NestedScrollView infoScrollView,
      NestedScrollView reviewScrollView, PageIndicator photoIndicator,
      View footerDivider, FrameLayout footerContent, RelativeLayout headerContent,
      CircleImageView authorAvatar, AppCompatImageView likeIcon, AppCompatImageView shareIcon,
      LinearLayoutCompat tagLayout, LinearLayoutCompat reviewLayout,
      AppCompatTextView titleText, TintedProgressBar ratingProgress,
      SimpleRatingBar ratingBar, ConstraintLayout detailRootLayout,
      AppCompatTextView likeCountText, AppCompatTextView commentCountText,
      AppCompatTextView dateText, AppCompatTextView shareCountText,
      TintedProgressBar progressOne, TintedProgressBar progressTwo,
      RelativeLayout mediaContainer, TagMenuView tagMenu,
      LinearLayoutCompat commentLayout, AppCompatTextView userNameText,
      AppCompatTextView bodyText, AppCompatTextView timeText,
      AppCompatTextView priceText, AppCompatTextView capacityText,
      AppCompatTextView reviewText, AppCompatTextView replyText,
      AppCompatTextView footerText, ViewPager2 imagePager) {
    // ViewDataBinding needs the root and the local field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.likeIcon = likeIcon;
    this.shareIcon = shareIcon;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.ratingProgress = ratingProgress;
    this.ratingBar = ratingBar;
    this.imagePager = imagePager;
    this.tagMenu = tagMenu;
    this.userNameText = userNameText;
    this.bodyText = bodyText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.capacityText = capacityText;
    this.reviewText = reviewText;
    this.replyText = replyText;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.photoIndicator = photoIndicator;
    this.authorAvatar = authorAvatar;
    this.commentLayout = commentLayout;
    // The only renamed field in this constructor.
    this.detailRoot = detailRootLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.mediaContainer = mediaContainer;
    this.dateText = dateText;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
  }

  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; with attachToRoot true the inflated view is also added to
    // root.
    return ViewDataBinding.<PostDetailBinding>inflateInternal(inflater, R.layout.fragment_post_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
