/*
 * Binding for the post-review fragment layout. The constructor receives the header, input, rating,
 * scroll, refresh and footer views along with the booking and information custom views, and
 * inflate creates the binding from fragment_post_review. No bindable variables are declared.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import jp.co.calralix.sybetix.customview.customer.CustomerBookingInfoView;
import jp.co.calralix.sybetix.customview.customer.IxtetiaInformationView;
import jp.sybetix.app.android.R;

/**
 * Of the many views in the review layout, only the booking info and ixtetia info views are kept as
 * fields.
 */
public abstract class PostReviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomerBookingInfoView bookingInfoView;

  @NonNull
  public final IxtetiaInformationView ixtetiaInfoView;

  /**
   * Eighteen views follow the base arguments in layout order, and the two stored views are the
   * last two. Three SimpleRatingBar and two EditText parameters share types, so their relative
   * order must match the layout.
   */
  public PostReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerIcon, AppCompatTextView headerTitle,
      AppCompatTextView headerSubtitle, EditText noteInput, EditText commentInput,
      LinearLayout ratingContainer, View divider, SimpleRatingBar serviceRating,
      SimpleRatingBar priceRating, SimpleRatingBar timeRating, NestedScrollView scrollView,
      SwipeRefreshLayout swipe, AppCompatImageView closeButton, AppCompatTextView footerTitle,
      AppCompatTextView footerSubtitle, AppCompatTextView footerNote,
      CustomerBookingInfoView bookingInfoView, IxtetiaInformationView ixtetiaInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingInfoView = bookingInfoView;
    this.ixtetiaInfoView = ixtetiaInfoView;
  }

  @NonNull
  public static PostReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the fragment returns the
    // binding's root from its view creation.
    return ViewDataBinding.<PostReviewBinding>inflateInternal(inflater, R.layout.fragment_post_review, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
