/*
 * Binds a ReviewModel to a review layout that has several root views. Two text views show the
 * average rating, one shows the comment and toggles its visibility, and three show labelled
 * category ratings. setReview sets bit 0x1 and invalidateAll sets 0x2; when either is set,
 * executeBindings reads all values once and writes every view in one pass. The reply and customer
 * views are located by id only and get no values here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.model.gson.ReviewModel;
import jp.sybetix.app.android.R;

public class ReviewItemBinding extends CustomerBookingReviewBinding {

    /**
     * Id-only views, at slots 10 to 19.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCustomerAvatar, 10);
        sViewsWithIds.put(R.id.tvCustomerName, 11);
        sViewsWithIds.put(R.id.tvCustomerReviewDate, 12);
        sViewsWithIds.put(R.id.vIxtetiaReply, 13);
        sViewsWithIds.put(R.id.glStart, 14);
        sViewsWithIds.put(R.id.glTop, 15);
        sViewsWithIds.put(R.id.ivIxtetiaAvatar, 16);
        sViewsWithIds.put(R.id.tvIxtetiaName, 17);
        sViewsWithIds.put(R.id.tvIxtetiaReplyDate, 18);
        sViewsWithIds.put(R.id.tvIxtetiaReply, 19);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final CardView cvReviewCard;

    public ReviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has more than one root, so mapBindings walks the whole array. Its twenty
        // slots hold ten tagged views (0 to 9) and the ten id-only views.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 20, null, sViewsWithIds));
    }

    private ReviewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        // The first root becomes the base class's root view; setRootTag below tags all of the
        // roots.
        super(bindingComponent, roots[0], 0,
                (Barrier) bindings[6],
                (Barrier) bindings[2],
                (Guideline) bindings[14],
                (Guideline) bindings[15],
                (CircleImageView) bindings[10],
                (CircleImageView) bindings[16],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[0],
                (ConstraintLayout) bindings[13]);
        this.barrierTop.setTag(null);
        this.barrierBottom.setTag(null);
        this.cvReviewCard = (CardView) bindings[7];
        this.cvReviewCard.setTag(null);
        this.nameText.setTag(null);
        this.ratingText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.countText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewModel review = this.mReview;
        float serviceRating = 0f;
        float cleanlinessRating = 0f;
        String averageRatingString = null;
        float averageRating = 0f;
        boolean commentNotEmpty = false;
        String comment = null;
        float skillsRating = 0f;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null review every rating stays 0 and the comment stays null.
            if (review != null) {
                // read review.getPriceRating()
                cleanlinessRating = review.getPriceRating();
                // read review.getComment()
                comment = review.getComment();
                // read review.getAverageRating()
                averageRating = review.getAverageRating();
                // read review.getSkillsRating()
                skillsRating = review.getSkillsRating();
                // read review.getServiceRating()
                serviceRating = review.getServiceRating();
            }

            // Uses the float's default string form: 4.5f gives "4.5", and a missing review gives
            // "0.0".
            averageRatingString = String.valueOf(averageRating);
            // A null comment counts as not empty, so it yields true and the text view is made
            // visible; only an empty string yields false.
            commentNotEmpty = (!(comment != null ? comment.isEmpty() : false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // nameText and titleText both receive the same average string.
            TextViewBindingAdapter.setText(this.nameText, averageRatingString);
            TextViewBindingAdapter.setText(this.ratingText, comment);
            BindingAdapters.setVisible(this.ratingText, commentNotEmpty);
            // Each rating view gets a label resource and a float; the app's setRatingText adapter
            // does the formatting.
            BindingAdapters.setRatingText(this.subtitleText, this.subtitleText.getResources().getString(R.string.text_review_rating_price), cleanlinessRating);
            BindingAdapters.setRatingText(this.timeText, this.timeText.getResources().getString(R.string.text_review_rating_customer_service), serviceRating);
            BindingAdapters.setRatingText(this.locationText, this.locationText.getResources().getString(R.string.text_review_rating_technology), skillsRating);
            TextViewBindingAdapter.setText(this.titleText, averageRatingString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 62 is accepted; other ids return false.
        if (62 == variableId) {
            setReview((ReviewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReview(@Nullable ReviewModel Review) {
        // Sets bit 0x1 and schedules a rebind; the views change on the next executeBindings.
        this.mReview = Review;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
}
