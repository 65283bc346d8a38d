/*
 * Declares the view fields and four bindable values of a search result row and leaves the setter
 * bodies to a concrete subclass. The constructor receives the views in a fixed parameter order and
 * keeps some of them as final fields. Instances come from inflate, which lets
 * ViewDataBinding.inflateInternal choose the concrete binding for the layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

/**
 * Holds the views of one ixtetia search result row and the four bindable values shown in it.
 * Concrete subclasses supply the setter bodies.
 */
public abstract class IxtetiaSearchPatternBinding extends ViewDataBinding {



    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final RecyclerView rvAvailableDates;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView genderText;

    @NonNull
    public final AppCompatTextView areaText;

    @NonNull
    public final AppCompatTextView styleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView countText;

    @Bindable
    public TopIxtetia mIxtetia;

    @Bindable
    public Integer mRating;

    @Bindable
    public Integer mReviewCount;

    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Callers must pass the views in exactly this parameter order, because every argument is
     * typed, and the views are stored by position.
     */
    public IxtetiaSearchPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout rootLayout, AppCompatImageView backgroundImage, CircleImageView avatar,
                                          AppCompatImageView icon, SimpleRatingBar ratingBar, ConstraintLayout rankPattern,
                                          RecyclerView patternList, RecyclerView tagList, Space tagSpace, AppCompatTextView nameText,
                                          AppCompatTextView genderText, AppCompatTextView areaText, AppCompatTextView styleText,
                                          AppCompatTextView priceText, AppCompatTextView timeText, AppCompatTextView countText) {
        // _localFieldCount tells the base class how many observable slots the concrete binding may
        // register.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.avatar = avatar;
        this.icon = icon;
        this.ratingBar = ratingBar;
        // The view passed as patternList is exposed under the name rvAvailableDates.
        this.rvAvailableDates = patternList;
        this.tagList = tagList;
        this.nameText = nameText;
        this.genderText = genderText;
        this.areaText = areaText;
        this.styleText = styleText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.countText = countText;
    }


    /**
     * All four setters take null, and the callers reach their bodies through the concrete object
     * that inflate returns.
     */
    public abstract void setIxtetia(@Nullable TopIxtetia ixtetia);


    public abstract void setRating(@Nullable Integer rating);


    public abstract void setReviewCount(@Nullable Integer reviewCount);


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Inflates item_ixtetia_search_pattern_b with the default binding component. With attachToRoot
     * false, the parent only supplies layout params and the caller adds the row. The cast holds
     * only while that layout is a data binding layout for this class.
     */
    @NonNull
    public static IxtetiaSearchPatternBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set through DataBindingUtil, or null
        // if none was set, and inflateInternal passes that on to the binding it creates.
        return (IxtetiaSearchPatternBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ixtetia_search_pattern_b, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
