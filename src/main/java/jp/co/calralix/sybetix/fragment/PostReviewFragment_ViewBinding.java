/*
 * Binds the review screen's views into a PostReviewFragment, wires their click handling, and
 * releases both again in unbind. The constructor looks up each required view in the source
 * hierarchy and stores it on the fragment's fields. It also keeps its own reference to each of the
 * five clickable views, so that unbind can detach their listeners. Posting needs all three star
 * ratings above zero, then builds a Review and passes it to a confirmation dialog. Yes and no
 * toggle a selection between two labels, skip either closes the activity or calls the cloud skip,
 * and tapping the root hides the keyboard.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.parse.ParseUser;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.ui.booking.PostReviewCallback4;
import app.core.client.shared.ui.SkipReviewCallback;
import app.dialog.ReviewConfirmDialog;
import app.booking.data.CloudApi;
import app.parse.model.Review;
import app.util2.ViewUtils;

public class PostReviewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second unbind call.
     */
    public PostReviewFragment target;

    /**
     * These hold only the views that received click listeners, so unbind can remove them;
     * rootLayoutView has no matching field on the fragment.
     */
    public View postReviewButtonView;
    public View tvNoView;
    public View tvYesView;
    public View skipReviewButtonView;
    public View rootLayoutView;

    @UiThread
    public PostReviewFragment_ViewBinding(final PostReviewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // only names the field in that error message.
        target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_title, "field 'tvReviewTitle'", TextView.class);
        target.rbSkills = Utils.findRequiredViewAsType(source, R.id.rb_skills, "field 'rbSkills'", SimpleRatingBar.class);
        target.rbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'rbService'", SimpleRatingBar.class);
        target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", SimpleRatingBar.class);
        target.etReviewComment = Utils.findRequiredViewAsType(source, R.id.et_review_comment, "field 'etReviewComment'", EditText.class);
        target.etHeadlineReview = Utils.findRequiredViewAsType(source, R.id.et_headline_review, "field 'etHeadlineReview'", EditText.class);
        View view;
        // The lookup and the cast are separate steps because the raw view also receives a click
        // listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.bt_post_review, "field 'btnPostReview' and method 'onClickButtonPostReview'");
        target.btnPostReview = Utils.castView(view, R.id.bt_post_review, "field 'btnPostReview'", TextView.class);
        postReviewButtonView = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a fast double tap does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // every rating bar must have at least one star before posting
                boolean allRated = false;
                // The bars are checked in order and the chain stops at the first unrated one, so
                // the message appears at most once per tap; for example, skills 4 and service 0
                // show the message and no dialog.
                if (target.rbSkills.getRating() <= 0.0F) {
                    target.showMessageRes(R.string.please_tap_all_the_star_to_rate);
                } else if (target.rbService.getRating() <= 0.0F) {
                    target.showMessageRes(R.string.please_tap_all_the_star_to_rate);
                } else if (target.rbPrice.getRating() <= 0.0F) {
                    target.showMessageRes(R.string.please_tap_all_the_star_to_rate);
                } else {
                    allRated = true;
                }
                if (allRated) {
                    Review review = new Review();
                    review.put("title", target.etHeadlineReview.getText().toString());
                    review.put("comment", target.etReviewComment.getText().toString());
                    review.put("reviewer", ParseUser.getCurrentUser());
                    // overall rating is the mean of the three star ratings
                    review.rating = target.reviewTotalAverage = (target.rbSkills.getRating() + target.rbService.getRating() + target.rbPrice.getRating()) / 3.0F;
                    ReviewConfirmDialog dialog = new ReviewConfirmDialog();
                    Bundle bundle = new Bundle();
                    // The dialog receives the review as a parcelable argument, and
                    // PostReviewCallback4 receives the outcome on behalf of the fragment.
                    bundle.putParcelable("key_review", review);
                    dialog.setArguments(bundle);
                    dialog.listener = new PostReviewCallback4(target);
                    // The child fragment manager ties the dialog to this fragment's lifecycle
                    // rather than the activity's.
                    dialog.show(target.getChildFragmentManager(), ReviewConfirmDialog.class.getSimpleName());
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'mTvNo' and method 'onClickNo'");
        target.mTvNo = Utils.castView(view, R.id.tv_no, "field 'mTvNo'", TextView.class);
        tvNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The two labels act as a pair: each tap selects one and clears the other.
                target.mTvYes.setSelected(false);
                target.mTvNo.setSelected(true);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'onClickYes'");
        target.mTvYes = Utils.castView(view, R.id.tv_yes, "field 'mTvYes'", TextView.class);
        tvYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.mTvYes.setSelected(true);
                target.mTvNo.setSelected(false);
            }
        });
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.bt_skip_review, "field 'skipReviewBtn' and method 'skipReview'");
        target.skipReviewBtn = view;
        skipReviewButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                BookingModel booking = target.booking;
                // Without a booking there is nothing to skip on the server, so the screen just
                // closes; otherwise SkipReviewCallback handles the result of the cloud call.
                if (booking == null) {
                    target.requireActivity().finish();
                } else {
                    CloudApi.skipReviewBooking(booking.getObjectId(), new SkipReviewCallback(target));
                }
            }
        });
        target.backBtn = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        // The root layout is bound only for its click listener and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClickRootView'");
        rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ViewUtils.hideKeyboard(target.getBaseActivity());
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostReviewFragment target = this.target;
        // A second unbind call fails loudly because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReviewTitle = null;
        target.rbSkills = null;
        target.rbService = null;
        target.rbPrice = null;
        target.etReviewComment = null;
        target.etHeadlineReview = null;
        target.btnPostReview = null;
        target.mTvNo = null;
        target.mTvYes = null;
        target.mScrollView = null;
        target.skipReviewBtn = null;
        target.backBtn = null;
        target.swRefresh = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the fragment reachable after unbind.
        postReviewButtonView.setOnClickListener(null);
        postReviewButtonView = null;
        tvNoView.setOnClickListener(null);
        tvNoView = null;
        tvYesView.setOnClickListener(null);
        tvYesView = null;
        skipReviewButtonView.setOnClickListener(null);
        skipReviewButtonView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
    }
}
