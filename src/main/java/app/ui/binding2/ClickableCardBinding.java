/*
 * Binds a click listener to a layout whose only view is a card, the root at slot 0 of a one-slot
 * bindings array. setClickListener, reached directly or through setVariable with id 8, stores the
 * listener and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the flags; if either bit is set, it installs the stored listener on the card.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClickableCardBinding extends ClickListenerBinding {

    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final CardView cardView;

    public ClickableCardBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ClickableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind: the next pass installs the current listener even if setClickListener
            // was never called.
            dirtyFlags = 2;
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
        // 8: variable id of the click listener
        if (8 == variableId) {
            // The cast fails with ClassCastException for anything but a View.OnClickListener; null
            // passes.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step keeps a listener set during this pass dirty
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }
}
