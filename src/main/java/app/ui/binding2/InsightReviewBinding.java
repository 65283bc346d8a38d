/*
 * Fills a review summary layout from an IxtetiaReview: three texts show the average skill, service
 * and price ratings. An included statistics layout and a rating container are shown only when the
 * review exists and its total average is not zero. Dirty bit 0x1 marks a change in the included
 * binding, 0x2 a new review and 0x4 a full rebind, and executeBindings derives 0x8 or 0x10 from
 * whether the review is null. The included binding is invalidated, given the lifecycle owner and
 * executed alongside this one.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.BindingAdapters;
import jp.co.calralix.sybetix.customview.ResponseRateView;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview;
import jp.sybetix.app.android.R;

/**
 * Binds the review summary to a IxtetiaReview and forwards the same object to the included
 * reviewItem binding.
 */
public class InsightReviewBinding extends IxtetiaReviewStaticItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; the view at slot 1 holds an include of
        // layout_insight_review_statistics whose binding goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[] {"layout_insight_review_statistics"},
                new int[] {7},
                new int[] {R.layout.layout_insight_review_statistics});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 and 8 to 11; slots 0 to 5 are the root, the containers
        // and the rating texts, which have no entry here.
        sViewsWithIds.put(R.id.viewNoDataIxtetia, 6);
        sViewsWithIds.put(R.id.tvTotalAverage, 8);
        sViewsWithIds.put(R.id.responseRateView, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.reviewEmptyTxt, 11);
    }

    // views
    @NonNull
    public final AppCompatTextView technologyText;
    @NonNull
    public final AppCompatTextView customerServiceText;
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * -1 sets every bit, including 0x8 and 0x10, so the binding reports pending work until its
     * first pass.
     */
    public long dirtyFlags = -1L;

    public InsightReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private InsightReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange handles as id 0, the
        // included binding.
        super(bindingComponent, root, 1
                , (IxtetiaInfoBinding) bindings[7]
                , (View) bindings[10]
                , (LinearLayoutCompat) bindings[2]
                , (ResponseRateView) bindings[9]
                , (TextView) bindings[11]
                , (LinearLayoutCompat) bindings[1]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[8]
                , (View) bindings[6]
        );
        this.ratingContainer.setTag(null);
        this.technologyText = (AppCompatTextView) bindings[3];
        this.technologyText.setTag(null);
        this.customerServiceText = (AppCompatTextView) bindings[4];
        this.customerServiceText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[5];
        this.priceText.setTag(null);
        this.reviewContainer.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (reviewItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, dropping any pending 0x1 or 0x2; the 0x6 mask still selects it for a
            // full rebind.
            dirtyFlags = 4;
        }
        // The include is invalidated as well, so its own next pass rebinds everything.
        reviewItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReviewItem((IxtetiaInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewItem(IxtetiaInfoBinding ReviewItem, int fieldId) {
        // 0: change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                    // Sets bit 0x1, which the 0x6 mask in executeBindings ignores; the include's
                    // own views are refreshed by executeBindingsOn at the end.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 62: variable id of the ixtetia review
        if (62 == variableId) {
            // A value that is not an IxtetiaReview makes this cast throw ClassCastException; null
            // is stored and hides the statistics and rating container on the next pass.
            setIxtetiaReview((IxtetiaReview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIxtetiaReview(@Nullable IxtetiaReview IxtetiaReview) {
        this.mIxtetiaReview = IxtetiaReview;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.reviewItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock; a review set during this pass keeps
            // bit 0x2 for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IxtetiaReview ixtetiaReview = this.mIxtetiaReview;
        boolean ixtetiaReviewTotalAverageIsNotZero = true;
        boolean ixtetiaReviewVisible = false;
        float ixtetiaReviewAveragePriceRating;
        float ixtetiaReviewAverageSkillRating;
        float ixtetiaReviewAverageServiceRating;
        boolean javaLangObjectIxtetiaReviewNull;
        // Runs on a new review (0x2) or a full rebind (0x4); a null review gives 0f for all three
        // ratings.
        if ((dirtyFlags & 0x6L) != 0) {
                if (ixtetiaReview != null) {
                    // read IxtetiaReview.averagePriceRating
                    ixtetiaReviewAveragePriceRating = ixtetiaReview.getAveragePriceRating();
                    // read IxtetiaReview.averageSkillRating
                    ixtetiaReviewAverageSkillRating = ixtetiaReview.getAverageSkillRating();
                    // read IxtetiaReview.averageServiceRating
                    ixtetiaReviewAverageServiceRating = ixtetiaReview.getAverageServiceRating();
                } else {
                    ixtetiaReviewAveragePriceRating = 0f;
                    ixtetiaReviewAverageSkillRating = 0f;
                    ixtetiaReviewAverageServiceRating = 0f;
                }
            // read (IxtetiaReview) != null
            javaLangObjectIxtetiaReviewNull = (ixtetiaReview) != (null);
            // Chooses a branch bit in the local copy only: 0x10 for a present review, 0x8 for
            // null.
            if((dirtyFlags & 0x6L) != 0) {
                if(javaLangObjectIxtetiaReviewNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            ixtetiaReviewAveragePriceRating = 0f;
            ixtetiaReviewAverageSkillRating = 0f;
            ixtetiaReviewAverageServiceRating = 0f;
            javaLangObjectIxtetiaReviewNull = false;
        }

        // the total average is only read when the review is present
        if ((dirtyFlags & 0x10L) == 0
                || ((ixtetiaReview != null) ? ixtetiaReview.getTotalAverage() : 0f) == 0f) {
            ixtetiaReviewTotalAverageIsNotZero = false;
        }
        if ((dirtyFlags & 0x6L) != 0 && javaLangObjectIxtetiaReviewNull) {
            ixtetiaReviewVisible = ixtetiaReviewTotalAverageIsNotZero;
        }

        // Only the review and full-rebind bits bind here; a change reported by the include alone
        // (0x1) skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.reviewItem.getRoot(), ixtetiaReviewVisible);
            // The review is passed to the include as its ixtetia, even when it is null.
            this.reviewItem.setIxtetia(ixtetiaReview);
            BindingAdapters.setVisible(this.ratingContainer, ixtetiaReviewVisible);
            // Each call pairs a string resource label with one average, which is 0f when the
            // review is null.
            BindingAdapters.setRatingText(this.technologyText, this.technologyText.getResources().getString(R.string.text_review_rating_technology), ixtetiaReviewAverageSkillRating);
            BindingAdapters.setRatingText(this.customerServiceText, this.customerServiceText.getResources().getString(R.string.text_review_rating_customer_service), ixtetiaReviewAverageServiceRating);
            BindingAdapters.setRatingText(this.priceText, this.priceText.getResources().getString(R.string.text_review_rating_price), ixtetiaReviewAveragePriceRating);
        }
        // Runs the include's pending bindings after its ixtetia was set above, so it binds the
        // same review in this pass.
        executeBindingsOn(reviewItem);
    }
}
