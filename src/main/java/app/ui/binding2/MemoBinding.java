package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sybetix.viewmodel.coroutines.MemoBookingViewModel;
import app.util.BindingAdapters;

import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_bottom_sheet_memo layout (base FragmentBottomSheetMemoBinding): finds the views by id and hands them to the base
 * class. The model's click sources are bound to the save text (titleText) and the sheet (memoLayout).
 */
public class MemoBinding extends FragmentBottomSheetMemoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.memoLayout, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.memoText, 3);
        sViewsWithIds.put(R.id.memoInput, 4);
        sViewsWithIds.put(R.id.memoList, 5);
        sViewsWithIds.put(R.id.labelText, 6);
        sViewsWithIds.put(R.id.spacer, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.pbLoading, 10);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MemoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]);
        this.titleText = (AppCompatTextView) bindings[9];
        this.pbLoading = (View) bindings[10];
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
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MemoBookingViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemoBookingViewModel model = mModel;
        // The title's save text sends the memo; a tap on the sheet hides the keyboard.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setOnSafeClick(this.titleText, model == null ? null : model.memoStateHolder);
            BindingAdapters.setOnSafeClick(this.memoLayout, model == null ? null : model.bookingStateHolder);
        }
    }
}
