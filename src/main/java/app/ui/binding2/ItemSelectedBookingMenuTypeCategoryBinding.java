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

/**
 * Abstract binding with one String variable and two text views. Its layout resource is
 * layout_item_selected_booking_menu_type_category, which does not follow the class name.
 */
public abstract class ItemSelectedBookingMenuTypeCategoryBinding extends ViewDataBinding {
    @Bindable
    public String mText;

    /**
     * Both text views are final and non-null and are set once by the constructor.
     */
    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatTextView textValue;

    public ItemSelectedBookingMenuTypeCategoryBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount,
                                                         final AppCompatTextView textTitle,
                                                         final AppCompatTextView textValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    /**
     * Null is accepted. How it shows up in the views is left to the concrete subclass.
     */
    public abstract void setText(@Nullable String text);

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the new view will be added as a child.
     * @param attachRoot True to attach the inflated view to the root, false otherwise.
     * @return The newly created ItemSelectedBookingMenuTypeCategoryBinding object.
     */
    @NonNull
    public static ItemSelectedBookingMenuTypeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachRoot) {
        // The layout name does not follow the class name, so renaming either side needs this call
        // updated by hand.
        return (ItemSelectedBookingMenuTypeCategoryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_item_selected_booking_menu_type_category, root, attachRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
