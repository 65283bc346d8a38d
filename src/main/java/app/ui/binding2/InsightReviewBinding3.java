/*
 * Pushes an IxtetiaReview onto five InsightProgressBar percentage bars, a ProgressBar and a
 * spannable score text. Setting the review through setIxtetia or setVariable sets a dirty bit and
 * asks for a rebind. executeBindings then takes a snapshot of those bits, reads every value from
 * the review in one pass and writes all the views together. The setters and the flag snapshot both
 * run under the instance lock, so a change that arrives during a bind is kept for the next pass.
 */
package app.ui.binding2;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.insight.InsightProgressBar;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaStarPercentage;
import jp.sybetix.app.android.R;

/**
 * Binds a IxtetiaReview to five per-star bars, a score bar and a styled score text. Bit 0x1 marks
 * a new review and 0x2 a full invalidation.
 */
public class InsightReviewBinding3 extends IxtetiaInfoBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-invalidation bit before the first bind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout clRoot;

    public InsightReviewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped by tag; there are no included layouts and no id-only views, so
        // both lookup tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private InsightReviewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track. Slot order follows
        // the layout tags: root at 0, loadingBar at 1, scoreText at 2 and the five bars at 3 to 7.
        super(bindingComponent, root, 0
            , (InsightProgressBar) bindings[7]
            , (InsightProgressBar) bindings[6]
            , (InsightProgressBar) bindings[5]
            , (InsightProgressBar) bindings[4]
            , (InsightProgressBar) bindings[3]
            , (ProgressBar) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.clRoot = (ConstraintLayout) bindings[0];
        // The binding tags found by mapBindings are cleared once each view has been located, so no
        // tag values are left on the views.
        this.clRoot.setTag(null);
        this.serviceBar.setTag(null);
        this.priceBar.setTag(null);
        this.cleanlinessBar.setTag(null);
        this.punctualityBar.setTag(null);
        this.overallBar.setTag(null);
        this.loadingBar.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // Forces a first bind so the views show zero defaults even before any review is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IxtetiaReview ixtetia = this.mIxtetia;
        float totalAverage = 0f;
        IxtetiaStarPercentage starPercentage = null;
        float one = 0f;
        float two = 0f;
        float three = 0f;
        float four = 0f;
        float five = 0f;

        // 0x3 covers both a new review and a full invalidation, so either one re-reads every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null review every value stays 0, so all the bars and the score fall back to
            // zero.
            if (ixtetia != null) {
                // read ixtetia.getTotalAverage()
                totalAverage = ixtetia.getTotalAverage();
                // read ixtetia.getStarPercentage()
                starPercentage = ixtetia.getStarPercentage();
            }


            // A review without star percentages still shows its average; only the five bars drop
            // to 0.
            if (starPercentage != null) {
                // read ixtetia.starPercentage.four
                four = starPercentage.getFour();
                // read ixtetia.starPercentage.one
                one = starPercentage.getOne();
                // read ixtetia.starPercentage.two
                two = starPercentage.getTwo();
                // read ixtetia.starPercentage.five
                five = starPercentage.getFive();
                // read ixtetia.starPercentage.three
                three = starPercentage.getThree();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Bars are filled in star order: the one-star value goes into serviceBar and so on, up
            // to the five-star value in overallBar.
            this.serviceBar.setPercent(one);
            this.priceBar.setPercent(two);
            this.cleanlinessBar.setPercent(three);
            this.punctualityBar.setPercent(four);
            this.overallBar.setPercent(five);
            ProgressBar loadingBar = this.loadingBar;
            // Scales the average by 20 and truncates. An average of 4.5 gives progress 90, and
            // 4.37 gives 87 because 87.4 is cut down to an int.
            loadingBar.setProgress((int) (20 * totalAverage));
            TextView scoreText = this.scoreText;
            // The resource formats the float through the context's resources, so the decimal
            // separator depends on the locale and may come out as a comma before the replace
            // below.
            String average = scoreText.getContext().getString(R.string.text_review_average, Float.valueOf(totalAverage));
            // the score is always shown with a dot as decimal separator
            String text = kotlin.text.StringsKt.replace(average, ",", ".", false);
            // The bold span's length comes from the float's own string, not from the formatted
            // text. For example, 4.5f gives "4.5", so the first three characters are bold.
            int length = String.valueOf(totalAverage).length();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Default text size in pixels, applied from the end of the score to the end of the
            // text.
            int textSize = scoreText.getContext().getResources().getDimensionPixelSize(R.dimen.text_size_default);
            // the score itself is bold, the text after it uses the default size
            builder.setSpan(new AbsoluteSizeSpan(textSize), length, text.length(), 18);
            builder.setSpan(new StyleSpan(1), 0, length, 33);
            scoreText.setText(builder, TextView.BufferType.SPANNABLE);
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
        // 62 matches the id that setIxtetia reports. Other ids return false.
        if (62 == variableId) {
            setIxtetia((IxtetiaReview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIxtetia(@Nullable IxtetiaReview Ixtetia) {
        this.mIxtetia = Ixtetia;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
}
