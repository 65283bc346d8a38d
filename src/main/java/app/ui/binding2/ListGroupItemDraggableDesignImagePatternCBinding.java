/*
 * Declares the binding type for the list_group_item_draggable_design_image_pattern_c layout.
 * inflate asks the data binding library for that layout with the default component and casts the
 * result to this class; the concrete subclass supplies setItemCount. The constructor receives
 * fifteen views from that subclass and keeps four of them as public final fields. The item count
 * is exposed through the bindable mItemCount and its getter.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator;
import jp.sybetix.app.android.R;

/**
 * ListGroupItemDraggableDesignImagePatternCBinding is a data binding class for the list_group_item_draggable_design_image_pattern_c layout.
 */
public abstract class ListGroupItemDraggableDesignImagePatternCBinding extends ViewDataBinding {

    /**
     * Number accepts any boxed numeric type, so readers must choose a conversion such as intValue.
     * They must also handle null, which is the value until something assigns this field.
     */
    @Bindable
    public Number mItemCount;

    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final AppCompatTextView textTitle;

    public ListGroupItemDraggableDesignImagePatternCBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                               final ConstraintLayout cardBackgroundLayout,
                                                               final MaterialCardView cardRoot,
                                                               final FrameLayout frameRoot,
                                                               final AppCompatImageView cardTypeImageView,
                                                               final ExpandableItemIndicator expandableItemIndicator,
                                                               final AppCompatImageView cardViewIndex,
                                                               final RelativeLayout itemSrcTopContainer,
                                                               final ConstraintLayout layoutContent,
                                                               final AppCompatTextView textTitle,
                                                               final AppCompatTextView temperatureLabel,
                                                               final AppCompatTextView temperatureError,
                                                               final AppCompatTextView temperature,
                                                               final AppCompatTextView cardView,
                                                               final AppCompatTextView cardType,
                                                               final AppCompatTextView temperatureUnit
    ) {
        // The superclass records the component, root and local field count before the view fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.frameRoot = frameRoot;
        this.layoutContent = layoutContent;
        this.textTitle = textTitle;
    }

    /**
     * Implemented by the subclass. getItemCount reads mItemCount directly, so it returns the new
     * count only if the implementation stores it there.
     */
    public abstract void setItemCount(@Nullable Number count);

    @Nullable
    public Number getItemCount() {
        // Returns null whenever no count has been assigned, so callers must check before unboxing.
        return mItemCount;
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the new view will be added as a child.
     * @param attachRoot True to attach the inflated view to the root, false otherwise.
     * @return The newly created ListGroupItemDraggableDesignImagePatternCBinding object.
     */
    @NonNull
    public static ListGroupItemDraggableDesignImagePatternCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachRoot) {
        // inflateInternal inflates the layout through DataBindingUtil with the given component,
        // and adds the view to root when attachRoot is true. The cast succeeds only while the
        // binding generated for this layout extends this class; otherwise it throws
        // ClassCastException.
        return (ListGroupItemDraggableDesignImagePatternCBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.list_group_item_draggable_design_image_pattern_c, root, attachRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
