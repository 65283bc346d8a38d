/*
 * Binds the layout_item_booking_menu_type_category layout to a category string and exposes its two
 * text views. The first text view is stored under two field names, so a change made through either
 * field acts on the same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class LayoutItemBookingMenuTypeCategoryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    /** The menu-type label (same view as firstTextView). */
    @NonNull
    public final AppCompatTextView categoryText;

    /**
     * Null until setCategory is first called, because the constructor does not set it.
     */
    @Bindable
    public String mCategory;

    public LayoutItemBookingMenuTypeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, AppCompatTextView _includedTabTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = textView;
        this.secondTextView = _includedTabTextView;
        this.categoryText = textView;
    }

    /**
     * The variable is a plain String, null is allowed, and the generated subclass decides how the
     * layout displays it.
     */
    public abstract void setCategory(@Nullable String category);

    @NonNull
    public static LayoutItemBookingMenuTypeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (LayoutItemBookingMenuTypeCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_booking_menu_type_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
