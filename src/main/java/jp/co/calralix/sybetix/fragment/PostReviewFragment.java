package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.model.gson.BookingInfoModel;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.ui.booking.PostReviewCallback;
import app.ui.booking.PostReviewCallback2;
import app.ui.booking.PostReviewCallback3;
import app.ui.booking.PostReviewCallback4;
import app.ui.booking.ReviewResultListener;
import app.ui.booking.PostReviewCallback5;
import app.booking.data.FunctionCallbackForwarder;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.event.RoutingEventBus;
import app.data.model.BindingFragment;
import com.parse.ParseCloud;
import app.util2.ViewUtils;
import app.ui.binding2.PostReviewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Two modes. With a bookingId it reviews that one booking and then finishes. Without one it walks
 * through unreviewed bookings one at a time until none remain.
 */
public class PostReviewFragment extends BindingFragment {

    @BindView(R.id.swipe_refresh) public SwipeRefreshLayout swRefresh;
    @BindView(R.id.scroll_view) public NestedScrollView mScrollView;
    @BindView(R.id.et_headline_review) public EditText etHeadlineReview;
    @BindView(R.id.et_review_comment) public EditText etReviewComment;
    @BindView(R.id.rb_skills) public SimpleRatingBar rbSkills;
    @BindView(R.id.rb_service) public SimpleRatingBar rbService;
    @BindView(R.id.rb_price) public SimpleRatingBar rbPrice;
    @BindView(R.id.tv_review_title) public TextView tvReviewTitle;
    @BindView(R.id.tv_btn_post_review) public TextView btnPostReview;
    @BindView(R.id.btn_skip_review) public View skipReviewBtn;
    @BindView(R.id.tv_yes) public TextView mTvYes;
    @BindView(R.id.tv_no) public TextView mTvNo;
    @BindView(R.id.back_btn) public View backBtn;

    public View rootView;

    @NonNull
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, PostReviewBinding> getBindingInflater() {
        return PostReviewBinding::inflate;
    }

    @Override
    public void onBindingCreated(@NonNull ViewBinding viewBinding) {
        rootView = ((PostReviewBinding) viewBinding).getRoot();
        ButterKnife.bind(this, rootView);

        // The swipe spinner is dismissed at once because loadUnreviewedBookings shows its own
        // loading. A refresh always loads the unreviewed list, even in single-booking mode.
        swRefresh.setOnRefreshListener(() -> {
            swRefresh.setRefreshing(false);
            loadUnreviewedBookings();
        });

        Intrinsics.checkNotNull(binding);

        ((PostReviewBinding) binding).ixtetiaInfoView.setOnViewClickListener(new PostReviewIxtetiaListener((this)));

        Intrinsics.checkNotNull(binding);
        ((PostReviewBinding) binding).ixtetiaInfoView.binding.tvIxtetiaDetail.setVisibility(View.GONE);
    }

    /**
     * The post button stays hidden until populateForm runs. On a load error it remains hidden.
     */
    public final void loadUnreviewedBookings() {
        ViewUtils.showLoading(rootView, true);
        btnPostReview.setVisibility(View.INVISIBLE);

        final PostReviewCallback2 callback = new PostReviewCallback2(this);
        final HashMap<String,Object> params = CloudApi.buildBaseParams();
        ParseCloud.callFunctionInBackground(ApiFunction.GetBookingsNotReviewByCustomerV2.toString(), params, new FunctionCallbackForwarder(callback));
    }

    public static void retryLoadBookings(PostReviewFragment instance) {
        instance.loadUnreviewedBookings();
    }

    public String bookingId;
    public BookingModel booking;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getMainActivity().getSupportActionBar() != null) {
            getMainActivity().getSupportActionBar().hide();
        }

        // A missing or empty bookingId means list mode. finishReviewFlow first counts pending
        // reviews, then loads the next one or finishes.
        if (TextUtils.isEmpty(bookingId)) {
            finishReviewFlow();
            skipReviewBtn.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.GONE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(clickedView -> getMainActivity().onBackPressed());
            skipReviewBtn.setVisibility(View.GONE);
            CloudApi.getBookingInformation(bookingId, (FunctionCallback) new PostReviewCallback(this));
        }

        mTvYes.setSelected(true);
        mTvNo.setSelected(false);
    }

    /**
     * Resets the form for a new booking. The listeners are detached before zeroing the ratings,
     * because ratingListener would raise 0 to 1, and reattached at the end.
     */
    public final void populateForm() {
        Intrinsics.checkNotNull(binding);
        // Posted so the scroll runs after the new content is laid out.
        mScrollView.post(new Runnable() {
            @Override
            public void run() { mScrollView.scrollTo(0, 0); }
        });

        rbPrice.setOnRatingBarChangeListener(null);
        rbService.setOnRatingBarChangeListener(null);
        rbSkills.setOnRatingBarChangeListener(null);


        rbPrice.setRating(0f);
        rbService.setRating(0f);
        rbSkills.setRating(0f);
        etHeadlineReview.setText("");
        etReviewComment.setText("");

        ViewUtils.showLoading(rootView, false);

        btnPostReview.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            tvReviewTitle.setText(getActivity().getString(
                    R.string.label_post_review_title, ParseUser.getCurrentUser().get("username")));
        }

        Intrinsics.checkNotNull(binding);
        ((PostReviewBinding) binding).ixtetiaInfoView.bind(booking);
        Intrinsics.checkNotNull(binding);
        ((PostReviewBinding) binding).bookingInfoView.bind(booking);

        rbPrice.setOnRatingBarChangeListener(ratingListener);
        rbService.setOnRatingBarChangeListener(ratingListener);
        rbSkills.setOnRatingBarChangeListener(ratingListener);
    }

    /**
     * Ratings are truncated to whole stars: 3.5 is sent as 3. A bar the user never touched still
     * holds the 0 set in populateForm.
     */
    public static void submitReview(PostReviewFragment instance) {
        instance.dismissKeyboard();
        CloudApi.reviewIxtetia(
                instance.booking.getObjectId(),
                (int)instance.rbSkills.getRating(),
                (int)instance.rbService.getRating(),
                (int)instance.rbPrice.getRating(),
                instance.etHeadlineReview.getText().toString(),
                instance.etReviewComment.getText().toString(),
                true, new PostReviewCallback3(instance)
        );
    }

    public static void resumeReviewFlow(PostReviewFragment instance) {
        instance.finishReviewFlow();
    }

    /**
     * Single-booking mode finishes at once with RESULT_OK and no extras. List mode loads the next
     * booking while the count is above 0, and otherwise finishes with the average extra.
     */
    public final void finishReviewFlow() {
        if (!TextUtils.isEmpty(bookingId)) {
            EventBus.getDefault().post(new RoutingEventBus());
            getMainActivity().setResult(Activity.RESULT_OK);
            getMainActivity().finish();
            return;
        }

        CloudApi.countBookingNotReviewed(new FunctionCallback<Integer>() {
            @Override
            public void done(Integer object, ParseException e) {
                if (e == null) {
                    if (object > 0) {
                        loadUnreviewedBookings();
                    } else {
                        EventBus.getDefault().post(new RoutingEventBus());

                        Intent intent = new Intent();
                        intent.putExtra("extra_review_total_average", reviewTotalAverage);

                        getMainActivity().setResult(Activity.RESULT_OK, intent);
                        getMainActivity().finish();
                    }
                } else {
                    showError(e);
                }
            }
        });
    }



    // Keeps every rating at one star or more
    public SimpleRatingBar.OnRatingBarChangeListener ratingListener = new SimpleRatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {
            // Once the user moves a bar it cannot fall below one star. 0 is only reachable through
            // setRating while the listener is detached.
            if (v < 1.0f) {
                simpleRatingBar.setRating(1.0f);
            }
        }
    };

    /**
     * Only the first booking is shown. An empty list finishes with RESULT_OK and no extras. A null
     * list hides the loading and shows the error.
     */
    public void onBookingsLoaded(ArrayList object, ParseException e) {
        if ( object != null ) {
            if (!object.isEmpty()) {
                // This assumes the list holds BookingModel items.
                booking = (BookingModel) object.get(0);
                populateForm();
            } else {
                // no bookings left to review
                EventBus.getDefault().post(new RoutingEventBus());

                getMainActivity().setResult(Activity.RESULT_OK);
                getMainActivity().finish();
            }
        } else {
            ViewUtils.showLoading(rootView, false);
            showError(e);
        }
    }

    public void onBookingInfoLoaded(BookingInfoModel object, ParseException e) {
        if ( object != null ) {
            booking = object.getBookingDetail();
            populateForm();
        } else {
            ViewUtils.showLoading(rootView, false);
            showError(e);
        }
    }

    public float reviewTotalAverage = 0.0F;

    /**
     * Error code 137 gets its own alert in place of the generic error. The follow-up after either
     * alert runs through the listener passed in.
     */
    public void onReviewPosted(Object object, ParseException e) {
        hideLoading();

        if (e != null) {
            if ( e.getCode() == 137) {
                getMainActivity().showDialog(getString(R.string.this_reservation_has_been_review), false, new ReviewResultListener(this));
            } else {
                showError(e);
            }
        } else {
            // show a success alert dialog
            getMainActivity().showDialog(getString(R.string.alert_post_review_success), false, new PostReviewCallback5(this));
        }
    }

    public void onPendingCheckDone(Boolean object, ParseException e){
        if ( e == null ) {
            finishReviewFlow();
        } else {
            showError(e);
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bookingId stays null, which TextUtils.isEmpty treats as empty, so the
        // fragment starts in list mode.
        if (getArguments() != null) {
            bookingId = getArguments().getString("extra_booking_id");
        }
    }

}
