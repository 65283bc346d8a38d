/*
 * Binding for a simple area list item with one icon image view and two bindable variables, a
 * selected flag and a label, that the layout's expressions read; the abstract setters must be
 * supplied by a concrete subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class AreaSimpleBinding extends ViewDataBinding {
    /**
     * Null until setSelected is called; Boolean rather than boolean keeps an unset value distinct
     * from false.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public String mLabel;
    @NonNull
    public final AppCompatImageView iconImage;

    public AreaSimpleBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setLabel(@Nullable String label);

    @NonNull
    public static AreaSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_area_simple and passes root and attachToRoot straight to the inflater.
        return (AreaSimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_area_simple, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
