/*
 * Shows one post's detail page: caption with clickable hashtags, author, rating, salon, bookmark
 * count, a photo pager, and a tagged-menu footer whose behaviour depends on the signed-in user's
 * role. onCreate takes the post from the fragment arguments, and onBindingCreated starts both the
 * PostDetailFetcher load and the creator booking check. Their callbacks, onPostLoadResult and
 * onBookingStatusLoaded, meet in bindPost and bindTaggedMenu through the shared fields post,
 * available, isSoldaDex and selectedTempMenu. Bookmarks, deletion and edits go through CloudApi
 * callbacks and EventBus events. onVisibilityChanged rebinds from the preference cache and starts
 * the visit timer while the page is on screen.
 */
package app.ui.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.booking.data.AccountType;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.data.PostEventHolder;
import app.event.CouponEventBus;
import app.event.FilterEventBus;
import app.event.ToastEventBus;
import app.parse.model.Menu2;
import app.ui.binding2.PostDetailBinding;
import app.di.AppComponent;
import app.dialog.ConfirmDialogFragment;
import app.dialog.LocationGuideListener;
import app.ui.list.PostPagerAdapter;
import app.repository.PostDetailFetcher;
import app.main.shared.core.repository.PostVisitTask;
import app.ui.decoration.HashtagHighlighter;
import app.booking.adapter.ImageUrlPagerAdapter;
import p.a.b.a.menu.TempMenuListener;
import app.menu.viewmodel.IxtetiaPageViewModel;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.AppUtils;
import app.util2.CountdownTimer;
import app.util2.ViewUtils;

import com.parse.ParseException;
import com.parse.ParseUser;

import app.util.BindingAdapters;

import kotlin.jvm.functions.Function3;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.BookingMenuActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.EditPostActivity;
import jp.co.calralix.sybetix.activity.ListPostActivity;
import jp.co.calralix.sybetix.activity.ListPostDetailActivity;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.fragment.dialog.TagMenuView;
import jp.co.calralix.sybetix.model.gson.CreatedByWrapper;
import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.SalonWrapper;
import jp.co.calralix.sybetix.model.gson.TaggedMenuWrapper;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import com.google.gson.Gson;

import kotlinx.coroutines.Job;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A page of ListPostDetailActivity's pager. That activity calls runPendingAction through
 * PageListener, which makes the page fetch the post again.
 */
@SuppressLint("NonConstantResourceId")
public class PostDetailFragment extends BindingFragment
    implements ListPostDetailActivity.PageListener {

  public static final String TAG = PostDetailFragment.class.getSimpleName();

  /**
   * Optional hook into the outer pager. It is read only when setupPhotoPager builds the adapter,
   * so it must be assigned before that first build.
   */
  public PagerScrollListener pageScrollListener;

  /**
   * Starts as the post parceled into the arguments, and each bindPost call replaces it.
   * fetchPostDetail and onOptionsItemSelected read it without a null check, so they depend on the
   * arguments supplying it.
   */
  public PostDetail post;
  /**
   * Set by bindTaggedMenu from an ACTIVE tagged menu. onReservationClicked reads it to add the
   * menu id to the booking intent.
   */
  public TempMenu selectedTempMenu;
  /**
   * Only bindPost sets this and nothing clears it. shouldSkipLoad returns it.
   */
  public boolean postLoaded = false;
  /**
   * Raised by a CouponEventBus event and consumed the next time the page becomes visible, which
   * then runs a fresh fetch.
   */
  public boolean pendingReload;
  public int itemPosition = 0;
  /**
   * Lets the page stop the outer pager from swiping while the user drags through the inner photo
   * pager.
   */
  public interface PagerScrollListener {
    void setPagerSwipeEnabled(boolean enabled);
  }

  /**
   * Slides tagMenu down by its own height over 100 ms. Visibility is set right after the animation
   * starts, not in an end callback.
   */
  public final void hideReservationPanel() {
    PostDetailBinding views = (PostDetailBinding) binding;
    float fromX = 0;
    float toX = 0;
    float fromY = 0;
    float toY = views.tagMenu.getHeight();
    // The four values are fromX, toX, fromY, toY in pixels, so only the vertical offset changes,
    // from 0 to the panel height.
    TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
    translateAnimation.setDuration(100);
    views.tagMenu.startAnimation(translateAnimation);
    views.tagMenu.setVisibility(View.GONE);
  }

  /**
   * Mirror of hideReservationPanel. It starts one panel height below and moves up to the resting
   * position. onReservationClicked switches between the two.
   */
  public void showReservationPanel() {
    PostDetailBinding views = (PostDetailBinding) binding;
    float fromX = 0;
    float toX = 0;
    float fromY = views.tagMenu.getHeight();
    float toY = 0;
    TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
    translateAnimation.setDuration(100);
    views.tagMenu.startAnimation(translateAnimation);
    views.tagMenu.setVisibility(View.VISIBLE);
  }

  /**
   * A missing "isAvailable" counts as unavailable, and a missing "isSoldaDex" keeps the
   * previous value. On an error nothing changes. When the creator is unavailable, the footer and
   * the promotion text are hidden.
   */
  public void onBookingStatusLoaded(HashMap response, com.parse.ParseException e) {
    // The cloud callback can arrive after the fragment is detached, and the view binding is
    // touched below.
    if (getActivity() == null || !isAdded()) return;
    if (e == null) {
      boolean isAvailable = false;
      if (response.containsKey("isAvailable")) {
        // The raw map value is cast and unboxed, so a non-Boolean value throws ClassCastException
        // and a null value throws NullPointerException.
        isAvailable = (boolean) response.get("isAvailable");
      }
      if (response.containsKey("isSoldaDex")) {
        isSoldaDex = (boolean) response.get("isSoldaDex");
      }
      available = isAvailable;
      // Non-Ixtetia viewers get their tagged menu bound here, or from bindPost if this result came
      // first. Either path needs both post and available.
      if (available) {
        if (post != null) {
          bindTaggedMenu();
        }
      } else {
        PostDetailBinding views = (PostDetailBinding) binding;
        views.footerLayout.setVisibility(View.GONE);
        views.bodyText.setVisibility(View.GONE);
      }
    }
  }
  /**
   * Analytics is logged before the guards, so a tap is tracked even when the request is then
   * skipped for being offline or detached. The spinner replaces the bookmark button until
   * onBookmarkAdded runs.
   */
  public final void toggleLike(boolean isDoubleTap) {
    if (isDoubleTap) {
      AnalyticsTracker.getInstance(requireContext()).trackLikePostDoubleTap("post_details");
    } else {
      AnalyticsTracker.getInstance(requireContext()).trackLikePost("post_details");
    }
    if (getActivity() == null || !isAdded()) {
      return;
    }
    if (post == null) return;
    if (!AppUtils.isNetworkAvailable(getContext())) return;

    PostDetailBinding views = (PostDetailBinding) binding;
    views.ratingProgress.setVisibility(View.VISIBLE);
    views.tagLayout.setVisibility(View.INVISIBLE);

    // The result comes back through onBookmarkAdded. removeBookmark uses the matching
    // onBookmarkRemoved.
    CloudApi.setBookmark(getMainActivity(), post.getObjectId(), this::onBookmarkAdded);
  }

  /**
   * On success the post's bookmark state is updated, the post is cached with AppPreferences, and
   * other screens are told through FilterEventBus with a true flag. The button is forced to
   * selected. On error the button goes back to the post's current bookmark state.
   */
  public void onBookmarkAdded(Boolean isSuccess, com.parse.ParseException e) {
    if (e == null) {
      post.setBookmark(isSuccess);
      post.updateFavorite(isSuccess);

      AppPreferences.saveUserAndPostDetail(post);
      EventBus.getDefault().post(new FilterEventBus(post.getObjectId(), true));
      updateBookmarkButton(true);
      bindBookmarkCount(post);
    } else if (getActivity() != null && isAdded()) {
      updateBookmarkButton(post.isBookmark());
      showError(e);
    }
  }
  /**
   * Same flow as onBookmarkAdded, but it clears the flag and posts FilterEventBus with false.
   */
  public void onBookmarkRemoved(Boolean isSuccess, com.parse.ParseException e) {
    if (e == null) {
      post.setBookmark(false);
      post.updateFavorite(isSuccess);

      AppPreferences.saveUserAndPostDetail(post);
      EventBus.getDefault().post(new FilterEventBus(post.getObjectId(), false));
      updateBookmarkButton(false);
      bindBookmarkCount(post);
    } else if (getActivity() != null && isAdded()) {
      updateBookmarkButton(post.isBookmark());
      showError(e);
    }
  }
  /**
   * Callback given to HashtagHighlighter. It opens ListPostActivity with the tapped text as the
   * KEY_WORD extra.
   */
  public void onHashtagClicked(String matchedText) {
    AnalyticsTracker tracker = AnalyticsTracker.getInstance(getContext());
    tracker.logEvent(AnalyticsEvent.TapHashtagInPost);
    Intent intent = new Intent(getContext(), ListPostActivity.class);
    intent.putExtra("KEY_WORD", matchedText);
    startActivity(intent);
  }
  /**
   * Rebuilt on every bindPost call. The attach steps below throw if a helper already has a
   * TextView.
   */
  public HashtagHighlighter hashTagHelper;
  /**
   * Called from onPostLoadResult with fresh data and from onVisibilityChanged with cached data, so
   * every step here must tolerate running more than once on the same view.
   */
  public final void bindPost(PostDetail post) {

    if (post == null) return;

    this.post = post;
    postLoaded = true;
    // Repeats the creator booking check with the newly bound data. onBindingCreated ran it with
    // the argument copy.
    if (post.getCreatedBy() != null) {
      String objId = post.getCreatedBy().getObjectId();
      if (!TextUtils.isEmpty(objId)) {
        fetchCreatorInfo();
      }
    }

    // Ixtetia viewers always see the tagged menu. Everyone else sees it only after
    // onBookingStatusLoaded has set available.
    if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser())
        == AccountType.Ixtetia) {
      bindTaggedMenu();
    } else {
      if (available) {
        bindTaggedMenu();
      }
    }
    updateBookmarkButton(post.isBookmark());
    PostDetailBinding views = (PostDetailBinding) binding;
    views.detailRoot.setVisibility(View.VISIBLE);
    views.progressTwo.setVisibility(View.GONE);
    // From here on, getCreatedBy() is dereferenced without a check, so a bound post must carry a
    // creator.
    AppUtils.loadImageOrDefault(getContext(), post.getCreatedBy().getAvatar(),
        views.authorAvatar);
    views.likeCountText.setText(post.getCreatedBy().getName());

    // Without a salon, both salon fields are cleared rather than left holding a previous post's
    // values.
    if (post.getSalon() != null) {
      views.commentCountText.setText(post.getSalon().getSalonArea());
      views.dateText.setText(post.getSalon().getName());
    } else {
      views.commentCountText.setText("");
      views.dateText.setText("");
    }

    // An average of 0 is shown as one full star with the new-ixtetia label instead of a five-star
    // rating.
    if (post.getCreatedBy().getTotalAverage() == 0f) {
      views.ratingBar.setNumberOfStars(1);
      views.ratingBar.setRating(1f);
      views.shareCountText.setText(R.string.label_new_ixtetia);
    } else {
      views.ratingBar.setNumberOfStars(5);
      views.ratingBar.setRating(post.getCreatedBy().getTotalAverage());
      views.shareCountText.setText(String.valueOf(post.getCreatedBy().getTotalAverage()));
    }

    views.titleText.setText(post.getCaption());
    // Built with the teal highlight colour, onHashtagClicked as the tap callback, and the post's
    // highlight limit. It is then given the post's hashtag list.
    hashTagHelper =
        new HashtagHighlighter(getResources().getColor(R.color.green_teal),
            this::onHashtagClicked, post.maxHashtagHighlight, null, null);
    hashTagHelper.hashtags = post.getHashtag();

    // attach the highlighter to the caption view
    HashtagHighlighter helper = hashTagHelper;
    TextView captionView = views.titleText;
    if (helper.textView != null) {
      throw new RuntimeException(
          "TextView is not null. You need to create a unique HashTagHelper for every TextView");
    }
    // Order matters. The caption text is captured before the watcher is added. The text is re-set
    // as SPANNABLE so highlight spans can be attached. LinkMovementMethod lets clickable spans
    // receive taps, and a highlight colour of 0 removes the tap flash.
    helper.textView = captionView;
    helper.text = captionView.getText().toString();
    helper.textView.addTextChangedListener(helper.watcher);
    TextView target = helper.textView;
    target.setText(target.getText(), TextView.BufferType.SPANNABLE);
    if (helper.listener != null) {
      helper.textView.setMovementMethod(LinkMovementMethod.getInstance());
      helper.textView.setHighlightColor(0);
    }
    helper.highlightHashtags();

    bindBookmarkCount(post);
    // Uses the default locale and time zone. The pattern gives a four-digit year and zero-padded
    // month and day, separated by slashes.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    String createdAt = dateFormat.format(post.getCreatedAt());
    views.userNameText.setText(createdAt);

    // bindReservationInfo writes the footer tag that onReservationClicked branches on.
    // updateOwnerMenu shows edit and delete only to the creator.
    bindReservationInfo();
    updateOwnerMenu();
    // Only the visible page writes savedIxtetiaId, so pages prepared off screen do not overwrite
    // it.
    if (isActiveAndVisible()) {
      MainActivity.savedIxtetiaId = post.getCreatedBy().getObjectId();
    }
  }

  /**
   * Signed-out and non-Ixtetia viewers ask whether the creator can be booked, and the answer
   * arrives in onBookingStatusLoaded. Ixtetia viewers skip the check because bindPost binds their
   * menu unconditionally.
   */
  public final void fetchCreatorInfo() {
    if (ParseUser.getCurrentUser() == null ||
        AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Ixtetia) {
      CloudApi.checkIxtetiaCanBook(post.getCreatedBy()
              .getObjectId(), false,
          this::onBookingStatusLoaded);
    }
  }

  /**
   * False until onBookingStatusLoaded reports the creator available. A missing key in that
   * response also leaves it false.
   */
  public boolean available;

  /**
   * Sent to analytics and inverted into extra_is_request_booking when the booking screen is
   * opened.
   */
  public boolean isSoldaDex = false;

  /**
   * A null tagged menu hides the footer. A tagged menu that is present but not ACTIVE leaves the
   * footer as it was. Every path that gets past the guards ends in bindReservationInfo.
   */
  public void bindTaggedMenu() {
    if (post == null) return;
    if (getActivity() == null || !isAdded()) return;

    PostDetailBinding views = (PostDetailBinding) binding;
    if (!(post.getTaggedMenu() == null)) {
      TaggedMenuWrapper taggedMenu = post.getTaggedMenu();
      if (TextUtils.equals(taggedMenu.getState(), Menu2.Availability.ACTIVE.toString())) {
        selectedTempMenu = AppUtils.toTempMenu(taggedMenu, false);
        views.footerLayout.setVisibility(View.VISIBLE);
        views.replyText.setText(taggedMenu.getTitle());
        views.footerText.setText(AppUtils.formatCurrency(taggedMenu.getPrice()));
        // Bottom padding keeps the header content clear of the now-visible footer.
        views.headerLayout.setPadding(0, 0, 0,
            getResources().getDimensionPixelOffset(R.dimen.activity_margin_64dp));

        // Ixtetia viewers get the in-page tag menu panel filled in instead of the price shown in
        // capacityText.
        if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser())
            == AccountType.Ixtetia) {
          views.capacityText.setVisibility(View.GONE);
          views.tagMenu.setSalon(post.getSalon());
          views.tagMenu.setTagMenu(selectedTempMenu);

          // fill the tag menu panel with the menu and salon details
          TagMenuView tagMenu = views.tagMenu;
          tagMenu.mTvMenuName.setText(tagMenu.tagMenu.mTitle);
          if (!TextUtils.isEmpty(tagMenu.tagMenu.mDetail)) {
            tagMenu.mTvMenuDescription.setVisibility(View.VISIBLE);
            tagMenu.mTvMenuDescription.setText(tagMenu.tagMenu.mDetail);
            tagMenu.mDeviderMenuDescription.setVisibility(View.VISIBLE);
          } else {
            tagMenu.mTvMenuDescription.setVisibility(View.GONE);
            tagMenu.mDeviderMenuDescription.setVisibility(View.GONE);
          }
          tagMenu.mTvMenuPrice.setText(AppUtils.formatMenuPrice(tagMenu.tagMenu.mPrice));
          tagMenu.mTvMenuLocation.setVisibility(View.GONE);
          tagMenu.mDeviderMenuLocation.setVisibility(View.GONE);
          // The location row is shown only when the salon has a non-empty address. Otherwise it
          // stays hidden, as set just above.
          SalonWrapper salon = tagMenu.salon;
          if (salon != null) {
            String address = salon.getAddress();
            if (!TextUtils.isEmpty(address)) {
              tagMenu.mTvMenuLocation.setVisibility(View.VISIBLE);
              tagMenu.mDeviderMenuLocation.setVisibility(View.VISIBLE);
              tagMenu.mTvMenuLocation.setText(address);
            }
          }

          views.tagMenu.setListener(tagMenuListener);
          // Only the page on screen may open the menu, so pages prepared off screen do not trigger
          // it. The host activity must implement TempMenuListener, or the cast throws. The current
          // user is known to be non-null here because of the role check above.
          if (isActiveAndVisible()) {
            // The tutorial flag is kept per user and defaults to true, so a ixtetia's first view
            // opens the menu straight away.
            String keyLocalStore = "setting_view_tag_menu_tutorial_"
                + ParseUser.getCurrentUser().getObjectId();
            boolean isFirstTimeStart = AppPreferences.getBooleanOrDefault(keyLocalStore, true);
            if (isFirstTimeStart) ((TempMenuListener) getActivity()).onTempMenuSelected(selectedTempMenu);
          }
        } else {
          views.capacityText.setVisibility(View.VISIBLE);
        }
        // Customers fetch a promotion to show a lowest-price hint. The fetch is skipped when the
        // price equals 100, the same floor onPromotionLoaded uses for the lowest price.
        if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser())
            == AccountType.Customer) {
          TaggedMenuWrapper recommendMenu = post.getTaggedMenu();
          if (recommendMenu != null) {
            long price = recommendMenu.getPrice();
            if (price != 100L) {
              CloudApi.getRecommendPromotion(
                  (promotion, e) -> onPromotionLoaded(price, promotion, e));
            }
          }
        }
      }
    } else {
      views.footerLayout.setVisibility(View.GONE);
    }
    bindReservationInfo();
  }
  /**
   * Kept after a successful promotion load and passed to the booking screen as
   * extra_recommend_promotion.
   */
  @Nullable public RecommendPromotion recommendPromotion = null;
  /**
   * The bigger of points and coupon wins. With price 3000, point 500 and no coupon, the lowest
   * price is 2500 and the discount is 500. With point 5000, the lowest price stops at the 100
   * floor and the discount is 2900.
   */
  public void onPromotionLoaded(long price, RecommendPromotion result,
      com.parse.ParseException e) {
    if (e == null) {
      if (getActivity() == null || !isAdded())
        return;
      recommendPromotion = result;
      long point =
          result.getPoint() != null ? result.getPoint() : 0;
      long coupon;
      // A coupon counts only when the booking price reaches its minimum. For example, a coupon
      // with minimum 5000 on a 3000 menu counts as 0.
      if (result.getCoupon() != null
          && result.getCoupon().getMinBookingPrice() <= price) {
        coupon = result.getCoupon().getValue();
      } else {
        coupon = 0;
      }
      if (point <= 0 && coupon <= 0) return;
      PostDetailBinding views = (PostDetailBinding) binding;
      views.bodyText.setVisibility(View.VISIBLE);
      // A tie with both values positive goes to the coupon branch. That branch is reached only
      // when the coupon is above 0, which means it exists and passed the minimum check.
      if (point > coupon) {
        long minPrice = 100L;
        if (point < price - 100L) {
          minPrice = price - point;
        }
        views.bodyText.setText(getString(R.string.text_lowest_price_with_point,
            AppUtils.formatNumber(price - minPrice),
            AppUtils.formatCurrency(minPrice)));
      } else {
        // Coupon 1000 on price 3000 gives 2000. Coupon 2950 on price 3000 is not below 2900, so
        // the price stays at the 100 floor.
        long minPrice = 100L;
        if (Objects.requireNonNull(result.getCoupon()).getValue() < price
            - 100L) {
          minPrice = price - result.getCoupon()
              .getValue();
        }
        views.bodyText.setText(
            getString(R.string.text_lowest_price_with_coupon, AppUtils.formatCurrency(minPrice)));
      }
    }
  }
  public ImageUrlPagerAdapter photoAdapter;
  /**
   * Statuses other than ordinals 1 and 2 are ignored, so a loading emission changes nothing here.
   */
  public void onPostLoadResult(Resource result) {
    // status ordinal 1 is a failure, 2 is a success
    int ordinal = result.status.ordinal();
    if (ordinal == 2) {
      if (getActivity() == null || !isAdded()) return;

      PostDetailBinding views = (PostDetailBinding) binding;
      ViewUtils.setLoadingVisible(views.getRoot(), false);
      PostDetail data = (PostDetail) result.data;
      AppPreferences.saveUserAndPostDetail(data);

      // detailReady must be true before setupPhotoPager, or the pager build is abandoned and the
      // flag reset.
      bindPost(data);
      detailReady = true;
      setupPhotoPager(data);
      startRefreshTimer();
      if (isActiveAndVisible()) viewModel.trackRecentPost(post.getObjectId());
    } else if (ordinal == 1) {
      if (getActivity() == null || !isAdded()) {
        return;
      }
      PostDetailBinding views = (PostDetailBinding) binding;
      ViewUtils.setLoadingVisible(views.getRoot(), false);
      com.parse.ParseException exception = (com.parse.ParseException) result.exception;
      // Code 101 is ParseException.OBJECT_NOT_FOUND. It shows an inline not-found message instead
      // of an error.
      if (exception.getCode() != 101) {
        showError(exception);
      } else {
        views.priceText.setVisibility(View.VISIBLE);
        views.priceText.setText(R.string.post_not_found);
      }
    }
  }
  /**
   * Each call creates and observes a new LiveData tied to the view lifecycle, so it needs a
   * created view. Results go to onPostLoadResult.
   */
  public void fetchPostDetail() {
    String postId = post.getObjectId();
    BindingAdapters.liveData(new PostDetailFetcher(viewModel.getRepository(), postId))
        .observe(getViewLifecycleOwner(), result -> onPostLoadResult((Resource) result));
  }

  public IxtetiaPageViewModel viewModel;
  /**
   * After 1 s, and only if the page is still visible, starts refreshTimer. That timer runs another
   * second and then records a visit, so a visit is counted about 2 s after the load.
   */
  public final void startRefreshTimer() {
    final Handler handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(() -> {
      if (isActiveAndVisible()) {
        CountdownTimer timer = refreshTimer;
        // refreshTimer is null after onDestroy, so a delayed run that lands later does nothing.
        if (timer != null) timer.start();
      }
    }, 1000);
  }
  /**
   * Shared by every instance. Interpolators keep no per-animation state.
   */
  public static final DecelerateInterpolator decelerateInterpolator =
      new DecelerateInterpolator();
  public static final AccelerateInterpolator accelerateInterpolator =
      new AccelerateInterpolator();

  /**
   * Runs when photoAdapter calls its listener. The heart grows from 0.1 to full size at full
   * opacity for 300 ms, then shrinks and fades for another 300 ms. When it ends, an unbookmarked
   * post is bookmarked.
   */
  public final void playBookmarkAnimation() {
    PostDetailBinding views = (PostDetailBinding) binding;
    views.likeIcon.setVisibility(View.VISIBLE);
    views.likeIcon.setScaleY(0.1f);
    views.likeIcon.setScaleX(0.1f);

    AnimatorSet animatorSet = new AnimatorSet();

    ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(views.likeIcon, "scaleY", 0.1f, 1f);
    bounceAnimY.setDuration(300);
    bounceAnimY.setInterpolator(decelerateInterpolator);

    ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(views.likeIcon, "scaleX", 0.1f, 1f);
    bounceAnimX.setDuration(300);
    bounceAnimX.setInterpolator(decelerateInterpolator);

    ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(views.likeIcon, "scaleY", 1f, 0f);
    scaleDownY.setDuration(300);
    scaleDownY.setInterpolator(accelerateInterpolator);

    ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(views.likeIcon, "scaleX", 1f, 0f);
    scaleDownX.setDuration(300);
    scaleDownX.setInterpolator(accelerateInterpolator);

    ObjectAnimator hideAlpha = ObjectAnimator.ofFloat(views.likeIcon, View.ALPHA, 1f, 0f);
    hideAlpha.setInterpolator(accelerateInterpolator);
    hideAlpha.setDuration(300);

    // A constant alpha of 1, which restores full opacity during the grow phase after an earlier
    // fade.
    ObjectAnimator showAlpha = ObjectAnimator.ofFloat(views.likeIcon, View.ALPHA, 1f, 1f);
    showAlpha.setInterpolator(accelerateInterpolator);
    showAlpha.setDuration(300);

    animatorSet.playTogether(bounceAnimY, bounceAnimX, showAlpha);
    animatorSet.playTogether(scaleDownY, scaleDownX, hideAlpha);

    // scaleDownX and hideAlpha were grouped with scaleDownY, so all three of them start once
    // bounceAnimY finishes.
    animatorSet.play(scaleDownY).after(bounceAnimY);

    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The animation can outlive the view, so the binding is checked again before use.
        if (!isAdded() || getView() == null || binding == null) return;
        PostDetailBinding current = (PostDetailBinding) binding;
        current.likeIcon.setVisibility(View.INVISIBLE);
        // shareIcon selected means the post is already bookmarked. A second tap only logs
        // analytics and never removes the bookmark.
        if (!current.shareIcon.isSelected()) {
          current.ratingProgress.setVisibility(View.VISIBLE);
          current.tagLayout.setVisibility(View.INVISIBLE);
          toggleLike(true);
        } else {
          AnalyticsTracker.getInstance(requireContext())
              .trackLikePostDoubleTap("post_details");
        }
      }
    });

    animatorSet.start();
  }

  /**
   * A one-shot 1 s countdown. Its finish creates a PostVisitTask for the current post. onDestroy
   * cancels it and sets it to null.
   */
  public CountdownTimer refreshTimer =
      new CountdownTimer(1000, 1000) {
        @Override public void onTick(long millisUntilFinished) {

        }

        @Override public void onFinish() {
          String postId = post.getObjectId();
          BindingAdapters.liveData(new PostVisitTask(viewModel.getRepository(), postId));
        }
      };
  /**
   * Called from bindPost, onCreateOptionsMenu and ToastEventBus. It does nothing until the menu
   * items and the post both exist, so whichever of those comes last applies the state.
   */
  public void updateOwnerMenu() {
    if (editMenuItem == null || deleteMenuItem == null || post == null) return;
    if (ParseUser.getCurrentUser() != null
        && post.getCreatedBy() != null
        && ParseUser.getCurrentUser()
        .getObjectId()
        .equals(post.getCreatedBy().getObjectId())) {
      editMenuItem.setVisible(true);
      deleteMenuItem.setVisible(true);
    } else {
      editMenuItem.setVisible(false);
      deleteMenuItem.setVisible(false);
    }
  }

  /**
   * Ends the loading state started by toggleLike and removeBookmark. shareIcon's selected state is
   * what the tagLayout click and the animation end read as "bookmarked".
   */
  public final void updateBookmarkButton(boolean isBookmark) {
    PostDetailBinding views = (PostDetailBinding) binding;
    views.ratingProgress.setVisibility(View.INVISIBLE);
    views.tagLayout.setVisibility(View.VISIBLE);
    views.shareIcon.setSelected(isBookmark);
  }

  /**
   * Unlike toggleLike, this logs no analytics.
   */
  public final void removeBookmark() {
    if (post == null) return;
    if (!AppUtils.isNetworkAvailable(getContext())) return;
    PostDetailBinding views = (PostDetailBinding) binding;
    views.ratingProgress.setVisibility(View.VISIBLE);
    views.tagLayout.setVisibility(View.INVISIBLE);
    CloudApi.unlikePost(post.getObjectId(), this::onBookmarkRemoved);
  }

  /**
   * For every role except Ixtetia, this writes the price into capacityText, the reservation label
   * into footerText, and the post id as the footer's tag. post must be non-null here. The tag is
   * what onReservationClicked uses to choose the booking path.
   */
  public final void bindReservationInfo() {
    // Tag and labels are written only for non-Ixtetia roles. For Ixtetia the footer tag stays
    // null, and onReservationClicked relies on that.
    if (AppUtils.getUserRole(ParseUser.getCurrentUser()) != AccountType.Ixtetia) {
      // binding regular user
      PostDetailBinding views = (PostDetailBinding) binding;
      if (post != null && post.getTaggedMenu() != null) {
        views.capacityText.setText(AppUtils.formatCurrency(post.getTaggedMenu().getPrice()));
      }
      views.footerText.setText(R.string.label_process_reservation);
      views.footerLayout.setTag(post.getObjectId());
    }
  }

  /**
   * Opens the LIST_LOVERS screen with the post id as extra_post_id.
   */
  public final void openLikersList(PostDetail post) {
    Bundle extras = new Bundle();
    extras.putString("extra_post_id", post.getObjectId());
    CustomActivity.startScreen(getMainActivity(), CustomActivity.ScreenType.LIST_LOVERS, extras);
  }

  /**
   * A count of 0 or 1 gets the singular label and 2 or more gets the plural. The number itself
   * comes from getBookmarkCountShorted.
   */
  public final void bindBookmarkCount(PostDetail post) {
    if (getActivity() == null) return;
    PostDetailBinding views = (PostDetailBinding) binding;
    views.timeText.setText(post.getBookmarkCountShorted());

    if (post.getBookmarkCount() > 1) {
      views.reviewText.setText(getString(R.string.common_total_more_likes));
    } else {
      views.reviewText.setText(getString(R.string.common_total_like));
    }
  }

  /**
   * Guards setupPhotoPager so that onResume and onPostLoadResult do not both build the adapter.
   * onDestroyView clears it.
   */
  public final AtomicBoolean imageSetupStarted = new AtomicBoolean(false);

  /**
   * The first call that finds the flag clear and detailReady true builds the pager. A call while
   * the flag is set fails the swap and clears it, so the call after that rebuilds. A call before
   * detailReady sets the flag and clears it again.
   */
  public final void setupPhotoPager(PostDetail data) {
    if (imageSetupStarted.compareAndSet(false, true) && detailReady) {
      ArrayList<String> photos = new ArrayList<>();
      // A list with zero or one entry falls back to getNailImage, so a single-image post shows
      // that field rather than the list's entry.
      if (data.getNailImages() == null || data.getNailImages().size() <= 1) {
        photos.add(data.getNailImage());
      } else {
        photos.addAll(data.getNailImages());
      }

      photoAdapter = new ImageUrlPagerAdapter(getChildFragmentManager(), getLifecycle(), photos);
      photoAdapter.listener = this::playBookmarkAnimation;
      PostDetailBinding views = (PostDetailBinding) binding;
      // Keeps up to five photo pages alive on each side so swiping back does not reload them.
      views.imagePager.setOffscreenPageLimit(5);
      if (pageScrollListener != null) {
        views.imagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageScrollStateChanged(int state) {
            // Only an active drag locks the outer pager. Both idle and settling unlock it.
            switch (state) {
              case ViewPager2.SCROLL_STATE_DRAGGING:
                pageScrollListener.setPagerSwipeEnabled(false);
                break;
              case ViewPager2.SCROLL_STATE_IDLE:
                pageScrollListener.setPagerSwipeEnabled(true);
                break;
              default:
                pageScrollListener.setPagerSwipeEnabled(true);
                break;
            }
          }
        });
      }
      views.imagePager.setAdapter(photoAdapter);

      // The page indicator is attached only for more than one photo.
      if (photos.size() > 1) {
        views.photoIndicator.attachTo(views.imagePager);
        views.photoIndicator.setSelectedPage(0);
      }
    } else {
      imageSetupStarted.set(false);
    }
  }

  /**
   * The reload is deferred so that a page off screen does not fetch. onVisibilityChanged runs it
   * when the page is shown.
   */
  @Subscribe public void onEvent(CouponEventBus event) {
    pendingReload = true;
  }

  @Override public void onStart() {
    super.onStart();
    // EventBus throws when an object registers twice, and onStart can run many times.
    // Unregistering happens in onDestroy, so events still arrive while the page is stopped.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
  }

  /**
   * Requires non-null arguments holding extra_post_detail. Many later steps assume the post is
   * set.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    Bundle bundle = getArguments();
    post = bundle.getParcelable("extra_post_detail");
    itemPosition = bundle.getInt("extra_item_position");
    // Builds an IxtetiaPageViewModel through AppComponent's factory. It supplies the repository
    // for loads and visit tasks, and it tracks recent posts.
    viewModel = ((AppComponent) AppComponent.create()).menuViewModelFactory().create(IxtetiaPageViewModel.class);
  }

  /**
   * The request code is not checked. Any OK result, including one from the edit screen started
   * with code 300, refetches the post and posts a PostEventHolder.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      fetchPostDetail();
      EventBus.getDefault().post(new PostEventHolder());
    }
  }

  /**
   * Null until onCreateOptionsMenu runs. updateOwnerMenu waits for both items.
   */
  public MenuItem editMenuItem;
  public MenuItem deleteMenuItem;

  /**
   * Forwards the panel's hide and location taps to this fragment.
   */
  public TagMenuView.TagMenuListener tagMenuListener =
      new TagMenuView.TagMenuListener() {
        @Override public void hideReservationPanelFromClick() {
          hideReservationPanel();
        }

        @Override public void openLocationFromClick() {
          openLocation();
        }

        // The panel's own reservation button is hidden in onViewCreated, so this is not reached.
        @Override public void goToReservationFromClick(SalonWrapper salon, TempMenu tagMenu) {
        }
      };

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clearing first drops any items already in the menu before this fragment's own menu is
    // inflated.
    menu.clear();
    inflater.inflate(R.menu.menu_post_detail, menu);
    deleteMenuItem = menu.findItem(R.id.menu_item_post_delete);
    SpannableString s = new SpannableString(getString(R.string.common_delete));
    // Colours the whole delete title red with a span over its full length.
    s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, s.length(), 0);
    deleteMenuItem.setTitle(s);

    editMenuItem = menu.findItem(R.id.menu_item_post_edit);

    updateOwnerMenu();
    super.onCreateOptionsMenu(menu, inflater);
  }
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Captured before the dialog opens so the confirm callback deletes the post that was shown
    // when the menu was tapped.
    String objectId = post.getObjectId();
    int i = item.getItemId();
    if (i == R.id.menu_item_post_delete) {

      ConfirmDialogFragment dialog =
          ConfirmDialogFragment.newInstance(getString(R.string.message_confirm_delete_post), "");
      dialog.listener = new LocationGuideListener() {
        @Override public void onConfirm(String tag, boolean confirmed, Bundle optionalData) {
          if (!confirmed) return;
          dismissKeyboard();
          CloudApi.removePost(objectId, this::onPostRemoved);
        }

        @Override public void onSkip(String tag) {

        }

        // Runs after the cloud delete. On success it tells listeners through PostEventHolder and
        // removes the current page from the host's list.
        public void onPostRemoved(Object object, com.parse.ParseException e) {
          if (getActivity() == null) return;
          hideLoading();
          if (e == null) {
            //post deleted, trigger refresh
            EventBus.getDefault()
                .post(new PostEventHolder(PostEventHolder.PostEvent.DELETE_POST_EVENT));

            // The host must be ListPostDetailActivity, because its post list and pager are edited
            // directly.
            ListPostDetailActivity postDetailActivity =
                (ListPostDetailActivity) getActivity();
            int refreshItemPosition = postDetailActivity.postViewPager.getCurrentItem();
            postDetailActivity.posts.remove(refreshItemPosition);
            // When the list is now empty the activity is asked to finish, and the steps below
            // still run on the empty list.
            if (postDetailActivity.posts.size() == 0) {
              postDetailActivity.finish();
            }
            // A new adapter is built over the shortened list so the pager drops the deleted page.
            postDetailActivity.postPagerAdapter =
                new PostPagerAdapter(postDetailActivity.getSupportFragmentManager(),
                    postDetailActivity.posts);
            postDetailActivity.postViewPager.setAdapter(postDetailActivity.postPagerAdapter);

            // Stays on the same index unless the last page was deleted. With 3 posts, deleting
            // index 2 leaves 2, so the pager moves to index 1. Deleting index 0 keeps index 0.
            if (refreshItemPosition == postDetailActivity.posts.size()) {
              refreshItemPosition--;
            }
            postDetailActivity.postViewPager.setCurrentItem(refreshItemPosition);
          } else {
            showError(e);
          }
        }
      };
      dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
      return true;
    } else if (i == R.id.menu_item_post_edit) {
      Intent intent = new Intent(getContext(), EditPostActivity.class);
      intent.putExtra("extra_post_id", objectId);
      // Request code 300 brings the result back to onActivityResult, which refetches after a
      // successful edit.
      startActivityForResult(intent, 300);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onDestroyView() {
    // Cleared so that a re-created view rebuilds the photo pager against the new binding.
    imageSetupStarted.set(false);
    detailReady = false;
    photoAdapter = null;
    super.onDestroyView();
  }

  @Override public void runPendingAction() {
    fetchPostDetail();
  }

  public boolean detailReady = false;
  /**
   * Only the footer's click listener calls this, so v is footerLayout. A tap that
   * ViewUtils.isClickAllowed rejects within 100 ms is ignored.
   */
  public void onReservationClicked(PostDetailBinding views, View v) {
    if (!ViewUtils.isClickAllowed(v, 100)) {
      return;
    }
    if (post != null) {
      String referenceType =
          requireActivity().getIntent().getStringExtra("extra_reference_type");
      CreatedByWrapper user = post.getCreatedBy();
      // A tap is tracked only when the post has a creator and the activity intent carries
      // extra_reference_type.
      boolean isTrackMethodBooking = user != null & referenceType != null;
      if (isTrackMethodBooking) {
        AnalyticsTracker.getInstance(getContext())
            .trackTaggedMenuTap(ParseUser.getCurrentUser(), user.getObjectId(),
                referenceType, post.getObjectId());
      }

    }
    // Only bindReservationInfo sets the footer tag, and only for non-Nailists, so a null tag means
    // a ixtetia, for whom the tap toggles the tag menu panel.
    if (v.getTag() == null) {
      if (ParseUser.getCurrentUser() != null
          && AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
        if (views.tagMenu.getVisibility() == View.VISIBLE) {
          hideReservationPanel();
        } else {
          showReservationPanel();
        }
      }
    } else if (ParseUser.getCurrentUser() != null && AppUtils.getUserRole(ParseUser.getCurrentUser())
        == AccountType.Ixtetia) {
      // nothing to do here for nailists
    } else {
      // Non-Ixtetia path, reached only with a footer tag set, which bindReservationInfo sets only
      // when post is non-null.
      AnalyticsTracker.getInstance(getContext())
          .trackStartRequest(
              "post_tagged_menu", isSoldaDex, post.getCreatedBy().getObjectId(),
              BindingAdapters.getReferenceType(this));
      Intent intent = new Intent(getContext(), BookingMenuActivity.class);
      intent.putExtra("extra_user_object_id", post.getCreatedBy().getObjectId());
      if (selectedTempMenu != null) {
        intent.putExtra("extra_menu_normal_object_id", selectedTempMenu.mObjectId);
        // v is footerLayout and its tag is non-null in this branch, so this extra is true whenever
        // a menu is selected.
        intent.putExtra("EXTRA_SHOW_MENU_DESC",
            ((PostDetailBinding) binding).footerLayout.getTag() != null);
      }
      intent.putExtra("extra_is_request_booking", !isSoldaDex);
      intent.putExtra("extra_firebase_type", "post_tagged_menu");
      intent.putExtra("extra_recommend_promotion", recommendPromotion);
      boolean hasMarkIcon = !TextUtils.isEmpty(post.getCreatedBy().getMarkIconUrl());
      boolean isX10Point = post.getCreatedBy().isX10Point();
      // The mark icon URL is passed only when the creator has one and isX10Point is also true.
      if (hasMarkIcon && isX10Point) {
        intent.putExtra("EXTRA_MARK_ICON_URL", post.getCreatedBy().getMarkIconUrl());
      }
      // A page opened without a reference type reports "post".
      String referenceType2 = BindingAdapters.getReferenceType(this);
      if (referenceType2 == null) {
        referenceType2 = "post";
      }
      BindingAdapters.putReferenceType(intent, referenceType2);
      BindingAdapters.putMenuSelectionType(intent,
          "post_tagged_menu");
      startActivity(intent);
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    PostDetailBinding views = (PostDetailBinding) binding;
    // Hides the panel's own reservation button, so goToReservationFromClick is not reached.
    views.tagMenu.mFlReservation.setVisibility(View.GONE);
    // Each page registers itself as the host's pageListener, so the page whose view was created
    // most recently receives runPendingAction.
    if (getActivity() != null && getActivity() instanceof ListPostDetailActivity) {
      ((ListPostDetailActivity) getActivity()).pageListener = this;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 300 with its first permission granted continues. Any other result does
    // nothing.
    if (requestCode == 300 &&
        grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      dismissKeyboard();

      // The folder is the public Pictures directory plus the app_name string from that R class,
      // joined with the platform separator.
      String folderName = getString(com.shockwave.pdfium.R.string.app_name);
      String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
          .toString() + File.separator + folderName;
      ImageView imageView = new ImageView(getContext());
      // Picasso loads the post's nail image into an ImageView that is never added to a layout, and
      // ImageSaveCallback receives that view and the folder path.
      com.squareup.picasso.Picasso.get()
          .load(post.getNailImage())
          .into(imageView, new ImageSaveCallback(this, imageView, path));
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Setting the timer to null is what the delayed starts in startRefreshTimer and
    // onVisibilityChanged check for.
    if (refreshTimer != null) {
      refreshTimer.cancel();
      refreshTimer = null;
    }
    EventBus.getDefault().unregister(this);
  }

  @Subscribe public void onEvent(ToastEventBus event) {
    updateOwnerMenu();
  }

  /**
   * On show, the page rebinds from the cached post JSON, with the creator overlaid from the
   * USER_OBJECT_ entry when present, and then starts the visit timer after 1 s. When hidden, it
   * rewinds a multi-photo pager to the first image and cancels the recent-post tracking job.
   */
  @Override public void onVisibilityChanged(boolean isVisibleToUser) {
    super.onVisibilityChanged(isVisibleToUser);
    if (isVisibleToUser) {
      if (post != null && post.getCreatedBy() != null) {
        String postId = post.getObjectId();
        String json = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext())
            .getString("POST_DETAIL_OBJECT_" + postId, "");
        PostDetail postFromPref = new Gson().fromJson(json, PostDetail.class);

        if (postFromPref != null) {
          String objectId = postFromPref.getCreatedBy().getObjectId();
          json = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getAppContext())
              .getString("USER_OBJECT_" + objectId, "");
          CreatedByWrapper createdByFromPref =
              new Gson().fromJson(json, CreatedByWrapper.class);
          if (createdByFromPref != null) postFromPref.setCreatedBy(createdByFromPref);
        }

        // When the cache yields no post, bindPost and the visit timer are both skipped.
        // Recent-post tracking still runs.
        if (postFromPref != null) {
          bindPost(postFromPref);
          final Handler handler = new Handler(Looper.getMainLooper());
          handler.postDelayed(()-> {
            if (isActiveAndVisible()) {
              CountdownTimer timer = refreshTimer;
              if (timer != null) timer.start();
            }
          }, 1000);
        }

        viewModel.trackRecentPost(post.getObjectId());
      }

      if (pendingReload) {
        pendingReload = false;
        fetchPostDetail();
      }
    } else {
      // The hidden branch reads post without a null check. The rewind happens only after a load
      // has set detailReady and the post has more than one image.
      if (post.getNailImages() != null && post.getNailImages().size() > 1 && detailReady) {
        PostDetailBinding views = (PostDetailBinding) binding;
        views.photoIndicator.attachTo(views.imagePager);
        views.imagePager.setCurrentItem(0);
      }
      Job job = viewModel.getTrackJob();
      if (job != null) {
        job.cancel((java.util.concurrent.CancellationException) null);
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Retries the photo pager build on each resume. The outcome depends on detailReady and
    // imageSetupStarted, as described on setupPhotoPager.
    setupPhotoPager(post);
  }

  @Override public Function3<LayoutInflater, ViewGroup, Boolean, PostDetailBinding>
  getBindingInflater() {
    return PostDetailBinding::inflate;
  }

  /**
   * Runs once the binding exists. It styles the views, starts the post fetch and the creator
   * check, and wires every click listener.
   */
  @Override public void onBindingCreated(ViewBinding viewBinding) {
    final PostDetailBinding views = (PostDetailBinding) viewBinding;
    views.progressOne.getIndeterminateDrawable()
        .setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
    views.replyText.setTypeface(null, Typeface.BOLD);
    views.footerText.setTypeface(null, Typeface.BOLD);
    views.progressOne.setVisibility(View.INVISIBLE);

    fetchPostDetail();
    if (post.getCreatedBy() != null) {
      String objId = post.getCreatedBy().getObjectId();
      if (!TextUtils.isEmpty(objId)) {
        fetchCreatorInfo();
      }
    }
    views.timeText.setOnClickListener(v -> openLikersList(post));
    views.reviewText.setOnClickListener(v -> openLikersList(post));
    // The same tap adds or removes the bookmark, depending on shareIcon's selected state.
    views.tagLayout.setOnClickListener(v -> {
      if (views.shareIcon.isSelected()) {
        removeBookmark();
      } else {
        toggleLike(false);
      }
    });
    // Unlike the name label below, the avatar tap does not check the creator for null.
    views.authorAvatar.setOnClickListener(v -> BindingAdapters.openUserProfile(getActivity(),
        post.getCreatedBy().getObjectId(), post.getCreatedBy().getName(),
        post.getCreatedBy().getRole(), "post"));
    views.commentLayout.setOnClickListener(v -> openLocation());
    views.likeCountText.setOnClickListener(v -> {
      if (post != null && post.getCreatedBy() != null) {
        BindingAdapters.openUserProfile(getActivity(), post.getCreatedBy().getObjectId(),
            post.getCreatedBy().getName(), post.getCreatedBy().getRole(),
            "post");
      }
    });

    // The footer is the only source of onReservationClicked calls.
    views.footerLayout.setOnClickListener(v -> onReservationClicked(views, v));

  }

  public final void openLocation() {
    // A private creator's salon map is never opened. Other viewers get a dialog and the creator
    // gets no action. A public creator's post opens the map only when it has a salon.
    if (post.getCreatedBy().isPrivate()) {
      if (ParseUser.getCurrentUser() == null ||
          !TextUtils.equals(ParseUser.getCurrentUser().getObjectId(),
              post.getCreatedBy().getObjectId())) {
        AppUtils.showPrivateSalonDialog(getMainActivity());
      }
    } else if (post.getSalon() != null) {
      SalonModel salonModel = new SalonModel();
      salonModel.setLatitude(post.getSalon().getLatitude());
      salonModel.setLongitude(post.getSalon().getLongitude());
      salonModel.setSalonName(post.getSalon().getName());
      AppUtils.openSalonMap(getMainActivity(), salonModel);
    }
  }
  /**
   * True once any bindPost has run. Nothing resets it, so it stays true for the fragment's
   * lifetime.
   */
  @Override public boolean shouldSkipLoad() {
    return postLoaded;
  }
}
