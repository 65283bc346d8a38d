/*
 * Holds the views of a score layout, namely five InsightProgressBars, a ProgressBar and a score
 * text, together with the bindable IxtetiaReview that setIxtetia receives.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.insight.InsightProgressBar;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview;

/**
 * Abstract binding for the ixtetia score views. A subclass implements setIxtetia.
 */
public abstract class IxtetiaInfoBinding extends ViewDataBinding {

    @Bindable
    public IxtetiaReview mIxtetia;

    @NonNull
    public final InsightProgressBar cleanlinessBar;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final InsightProgressBar overallBar;

    @NonNull
    public final InsightProgressBar priceBar;

    @NonNull
    public final InsightProgressBar punctualityBar;

    @NonNull
    public final AppCompatTextView scoreText;

    @NonNull
    public final InsightProgressBar serviceBar;

    /**
     * Each view argument is stored in the field of the same name, and localFieldCount goes to
     * ViewDataBinding.
     */
    public IxtetiaInfoBinding(Object obj, View view, int localFieldCount, InsightProgressBar serviceBar, InsightProgressBar priceBar, InsightProgressBar cleanlinessBar, InsightProgressBar punctualityBar, InsightProgressBar overallBar, ProgressBar loadingBar, AppCompatTextView scoreText) {
        super(obj, view, localFieldCount);
        this.serviceBar = serviceBar;
        this.priceBar = priceBar;
        this.cleanlinessBar = cleanlinessBar;
        this.punctualityBar = punctualityBar;
        this.overallBar = overallBar;
        this.loadingBar = loadingBar;
        this.scoreText = scoreText;
    }

    public abstract void setIxtetia(@Nullable IxtetiaReview ixtetiaReview);
}
