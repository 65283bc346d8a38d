package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_unsubscribed_step03 layout (base FragmentUnsubscribedStep03Binding): finds the views by id and hands them to the base
 * class. No binding expression of this layout is known, so its variables are stored and
 * announced but bind no view.
 */
public class ReasonConfirmBinding extends FragmentUnsubscribedStep03Binding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstTextView, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.secondTextView, 3);
        sViewsWithIds.put(R.id.thirdTextView, 4);
        sViewsWithIds.put(R.id.fourthTextView, 5);
        sViewsWithIds.put(R.id.fifthTextView, 6);
        sViewsWithIds.put(R.id.sixthTextView, 7);
        sViewsWithIds.put(R.id._includedTabTextView, 8);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReasonConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ReasonConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (LinearLayoutCompat) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
