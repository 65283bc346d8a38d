/*
 * Binds a static review block made of an included IxtetiaInfoBinding, rating and review
 * containers, a content layout and a text view for the total average, driven by a bindable
 * IxtetiaReview. Unlike the inflate-based bindings in this package, it offers bind, which wraps a
 * view that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.ResponseRateView;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview;
import jp.sybetix.app.android.R;

public abstract class IxtetiaReviewStaticItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat ratingContainer;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final IxtetiaInfoBinding reviewItem;
    @NonNull
    public final LinearLayoutCompat reviewContainer;
    @NonNull
    public final AppCompatTextView tvTotalAverage;
    @Bindable
    public IxtetiaReview mIxtetiaReview;

    public IxtetiaReviewStaticItemBinding(Object _bindingComponent, View _root, int _localFieldCount, IxtetiaInfoBinding reviewItem, View separator, LinearLayoutCompat ratingContainer, ResponseRateView ratingView, TextView ratingLabel, LinearLayoutCompat reviewContainer, RelativeLayout contentLayout, AppCompatTextView countText, View separator2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewItem = reviewItem;
        // Registering the included binding as a contained child means that executing this
        // binding's pending bindings also executes the child's.
        setContainedBinding(this.reviewItem);
        this.ratingContainer = ratingContainer;
        this.reviewContainer = reviewContainer;
        this.contentLayout = contentLayout;
        // The argument named countText is stored as tvTotalAverage.
        this.tvTotalAverage = countText;
    }

    public abstract void setIxtetiaReview(@Nullable IxtetiaReview ixtetiaReview);

    /**
     * Wraps an already inflated view. The view must come from layout_ixtetia_review_static_item,
     * or the library rejects it.
     */
    public static IxtetiaReviewStaticItemBinding bind(@NonNull View view) {
        // Uses the default binding component and the layout id to pick the binding class for the
        // view, then casts the result to this type.
        return (IxtetiaReviewStaticItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_ixtetia_review_static_item);
    }
}
