/*
 * Holds the views of the insight screen, R.layout.fragment_insight, and six @Bindable inputs: a
 * view model, an IxtetiaInsight, yearly, monthly and weekly IxtetiaAreaRankingDetail rankings, and
 * a loading flag. inflate() creates it from that layout with the default binding component. Values
 * arrive through abstract setters. Four concrete methods, setWards, setProvince, setRegion and
 * setHasTopDesign, forward to those setters under other names. The included header keeps its own
 * IxtetiaInfoBinding, registered as contained.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.insight.InsightViewModel;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaAreaRankingDetail;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight;
import jp.sybetix.app.android.R;

/**
 * The three rankings share one type, so only the setter a caller picks decides whether a value is
 * treated as yearly, monthly or weekly.
 */
public abstract class InsightBinding extends ViewDataBinding {
  @Bindable
  public InsightViewModel viewModel;

  @Bindable
  public IxtetiaInsight insight;

  @Bindable
  public IxtetiaAreaRankingDetail yearlyRanking;

  @Bindable
  public IxtetiaAreaRankingDetail monthlyRanking;

  @Bindable
  public IxtetiaAreaRankingDetail weeklyRanking;

  @Bindable
  public Boolean loading;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final IxtetiaInfoBinding header;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView chartImage;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView commentsText;

  @NonNull
  public final AppCompatTextView followersText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView likesText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView postsText;

  @NonNull
  public final AppCompatTextView pointsText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView reviewsText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView tvLikesEarned;

  @NonNull
  public final AppCompatTextView tvPageViews;

  /**
   * Arguments map to fields strictly by position, so changing the parameter order changes which
   * view each field receives.
   */
  public InsightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, IxtetiaInfoBinding header, AppCompatImageView avatarImage,
      AppCompatImageView chartImage, View overlay, RecyclerView rankingList,
      SwipeRefreshLayout refreshLayout, AppCompatTextView titleText, AppCompatTextView commentsText,
      AppCompatTextView followersText, AppCompatTextView footerText, AppCompatTextView levelText,
      AppCompatTextView updatedText, AppCompatTextView likesText, AppCompatTextView nameText,
      AppCompatTextView postsText, AppCompatTextView pointsText, AppCompatTextView rankText,
      AppCompatTextView reviewsText, AppCompatTextView scoreText, AppCompatTextView captionText,
      AppCompatTextView labelText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.header = header;
    // Runs after header is stored because it reads this.header. It registers that included binding
    // as contained in this one.
    setContainedBinding(this.header);
    this.avatarImage = avatarImage;
    this.chartImage = chartImage;
    this.overlay = overlay;
    this.rankingList = rankingList;
    this.refreshLayout = refreshLayout;
    this.commentsText = commentsText;
    this.followersText = followersText;
    this.footerText = footerText;
    this.levelText = levelText;
    this.likesText = likesText;
    this.nameText = nameText;
    this.postsText = postsText;
    this.pointsText = pointsText;
    this.rankText = rankText;
    this.reviewsText = reviewsText;
    this.scoreText = scoreText;
    this.subtitleText = subtitleText;
    // tvLikesEarned gets the same object as levelText, and tvPageViews the same object as
    // likesText, so each pair names one view. Setting text through tvLikesEarned changes what
    // levelText shows.
    this.tvLikesEarned = levelText;
    this.tvPageViews = likesText;
  }

  @NonNull
  public static InsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is false, the returned binding's root view is not added
    // to any parent, and the caller must attach it.
    return ViewDataBinding.<InsightBinding>inflateInternal(inflater, R.layout.fragment_insight, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setInsight(@Nullable IxtetiaInsight insight);

  public abstract void setYearlyRanking(@Nullable IxtetiaAreaRankingDetail yearlyRanking);

  public abstract void setMonthlyRanking(@Nullable IxtetiaAreaRankingDetail monthlyRanking);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setViewModel(@Nullable InsightViewModel viewModel);

  public abstract void setWeeklyRanking(@Nullable IxtetiaAreaRankingDetail weeklyRanking);

  // BR ids: ward = yearlyRanking, province = weeklyRanking, region = monthlyRanking, showDesignPosts = loading
  public void setWards(@Nullable IxtetiaAreaRankingDetail ward) { setYearlyRanking(ward); }

  /**
   * Forwards to setWeeklyRanking, so a province value lands in weeklyRanking rather than in a
   * field of its own.
   */
  public void setProvince(@Nullable IxtetiaAreaRankingDetail province) { setWeeklyRanking(province); }

  /**
   * Forwards to setMonthlyRanking, so setRegion(x) and setMonthlyRanking(x) make the same call.
   */
  public void setRegion(@Nullable IxtetiaAreaRankingDetail region) { setMonthlyRanking(region); }

  /**
   * The primitive boolean is autoboxed to Boolean before setLoading, so this path can never pass
   * null. For example, setHasTopDesign(true) is the same call as setLoading(Boolean.TRUE).
   */
  public void setHasTopDesign(boolean showDesignPosts) { setLoading(showDesignPosts); }
}
