/*
 * Shows an integer value in a card as a formatted string resource. setValue stores the value, sets
 * dirty bit 1 and requests a rebind. executeBindings formats text_ixtetia_page_view_last_24h with
 * the current value and sets it on the text view whenever bit 1 or bit 2 is set. invalidateAll
 * sets bit 2, so the text is also written on the first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import jp.sybetix.app.android.R;

public class PageViewCountBinding extends IntegerValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: mapBindings places the card in slot 0 and the text view in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatTextView pageViewText;

    public PageViewCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Two slots, matching the two casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.pageViewText = (AppCompatTextView) bindings[1];
        this.pageViewText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null value is not filtered and is passed to getString as the format argument.
        Integer value = this.value;

        String text = null;
        // Mask 3 covers the setter's bit 1 and the refresh bit 2. For example, flags of 1 after
        // setValue give 1 & 3 = 1, so the text is rebuilt.
        if ((flags & 3L) != 0) {
            text = pageViewText.getResources().getString(R.string.text_ixtetia_page_view_last_24h, value);
        }
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(pageViewText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, so the first pass sets the text even before any value
            // arrives.
            mDirtyFlags = 2L;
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
        // 49 is the variable id this binding accepts for the value. Any other id returns false.
        if (49 == variableId) {
            setValue((Integer) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setValue(@Nullable Integer value) {
        // The field is stored before the dirty bit so the scheduled bind pass reads the new value.
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers are notified first, then the rebind is requested so executeBindings applies
        // the new text.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
}
