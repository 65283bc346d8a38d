/*
 * Shows a single String label in a card that holds a radio button. The label has dirty bit 0x1 and
 * a full invalidation sets 0x2; either one rewrites the text.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.sybetix.app.android.R;

public class RadioOptionBinding extends FilterOptionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The radio button is found by its id and passed to the base class, but this binding never
        // writes to it.
        sViewsWithIds.put(R.id.rbOption, 2);
    }

    public long mDirtyFlags = -1L;

    public RadioOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card root at 0, the label text at 1 and the radio button at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RadioOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (AppCompatRadioButton) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.card.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 73 is accepted; any other id returns false so the caller can tell the variable
        // does not belong here.
        if (73 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // The new text is not shown until the scheduled rebind runs executeBindings.
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setLabel that runs during binding
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null label is handed to TextViewBindingAdapter as is.
            TextViewBindingAdapter.setText(this.labelText, label);
        }
    }
}
