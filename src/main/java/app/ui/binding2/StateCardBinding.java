/*
 * Binds a category view model to the click handling of a card. The root MaterialCardView sits in
 * slot 0 and is kept in cardView, while three views found by id go to the superclass. setCategory,
 * or setVariable with id 79, stores the model, sets bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings copies and clears the flags under the lock. If either bit was set,
 * it gives the card the model's menu click listener, or null when there is no model.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.menu.viewmodel.IxtetiaPageViewModel;
import jp.sybetix.app.android.R;

public class StateCardBinding extends ItemMenuCategoryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids of the views without binding expressions, placed in slots 1 to 3 of the mapped
        // array. Slot 0 is the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvState, 1);
        sViewsWithIds.put(R.id.tvState, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }

    @NonNull
    public final MaterialCardView cardView;

    // 0x1: category changed, 0x2: full rebind requested
    public long dirtyFlags = -1L;

    public StateCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once, before the superclass is constructed.
    private StateCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        // Slot 0 is the root card; its layout tag is cleared, and executeBindings sets its click
        // listener.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit makes the first pass set the listener even before any
                // category is given.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value that is not an IxtetiaPageViewModel throws
        // ClassCastException.
        if (79 == variableId) {
            setCategory((IxtetiaPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable IxtetiaPageViewModel category) {
        this.mCategory = category;
        synchronized(this) {
            // The field write happens outside the lock; only the flag update is synchronized.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener categoryMenuClickListener = null;
        IxtetiaPageViewModel categoryJavaLangObjectNull = null;

        categoryJavaLangObjectNull = mCategory;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null category the listener stays null.
                if (categoryJavaLangObjectNull != null) {
                    categoryMenuClickListener = ((IxtetiaPageViewModel) categoryJavaLangObjectNull).getMenuClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting null removes any listener an earlier category put on the card.
            this.cardView.setOnClickListener(categoryMenuClickListener);
        }
    }
}
