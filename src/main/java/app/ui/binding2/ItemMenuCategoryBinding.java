/*
 * Declares the binding type for a menu category item: two text views fixed at construction and a
 * bindable IxtetiaPageViewModel that subclasses set through setCategory.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.menu.viewmodel.IxtetiaPageViewModel;

public abstract class ItemMenuCategoryBinding extends ViewDataBinding {

    @Bindable
    public IxtetiaPageViewModel mCategory;

    @NonNull
    public final AppCompatTextView textName;

    @NonNull
    public final AppCompatTextView textSummary;

    /**
     * The view arguments come from the concrete subclass. intValue is forwarded to ViewDataBinding
     * as its third constructor argument, the local field count.
     */
    public ItemMenuCategoryBinding(Object component, View root, int intValue, final MaterialCardView cardRoot,
                                      final AppCompatTextView textName, final AppCompatTextView textSummary
    ) {
        super(component, root, intValue);
        this.textName = textName;
        this.textSummary = textSummary;
    }

    public abstract void setCategory(@Nullable IxtetiaPageViewModel category);
}
