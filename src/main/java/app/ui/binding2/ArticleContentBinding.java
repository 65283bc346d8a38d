/*
 * Binds an article layout's submit button to a ThankYouViewModel; the scroll view, texts and image
 * are only located. setVariable stores the model and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the flags; if either bit is set, it passes the
 * model's navigateEvents to the button as its click event.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.thankyou.ThankYouViewModel;
import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.sybetix.app.android.R;

public class ArticleContentBinding extends SubmitButtonBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        // Only views looked up by id are listed here, at slots 2 to 6 of the seven-slot bindings
        // array; the scroll view and button take slots 0 and 1.
        viewIndexMap.put(R.id.tvTitle, 2);
        viewIndexMap.put(R.id.tvSubTitle, 3);
        viewIndexMap.put(R.id.imageView, 4);
        viewIndexMap.put(R.id.tvContent, 5);
        viewIndexMap.put(R.id.tvContent2, 6);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first pass.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final NestedScrollView scrollView;

    public ArticleContentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    private ArticleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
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
            // Assigns rather than ORs, so a pending 0x1 becomes 0x2; both pass the 0x3 mask in
            // executeBindings.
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
        // 79: variable id of the button state
        if (79 == variableId) {
            // Any other type makes this cast throw ClassCastException; null is kept and later
            // binds a null event source.
            this.mButtonState = (ThankYouViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setVariable arriving mid-pass
            // sets its bit in the fresh field and is bound on the next pass, not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickEventSource buttonStateNavigateEvents = null;
        ThankYouViewModel buttonState = this.mButtonState;

        // Example: after setVariable alone the flags are 0x1, and 0x1 & 0x3 = 1, so a non-null
        // model's navigateEvents is read.
        if ((dirtyFlags & 0x3L) != 0 && buttonState != null) {
            buttonStateNavigateEvents = buttonState.navigateEvents;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindClickEvent(this.submitButton, buttonStateNavigateEvents);
        }
    }
}
