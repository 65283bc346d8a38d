/*
 * Binds a layout with an inner constraint layout, several text views, a comment edit field, a
 * confirm button and a cancel text, all passed to the parent binding, while the root scroll view
 * is kept here. With no variables, binding only clears the invalidate flag. This class writes no
 * text or input itself.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class UnsubscribeReasonBinding extends FragmentUnsubscribedStep02Binding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine ids fill slots 1 to 9. Slot 0 is the scroll view root, so the array size passed
        // below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 1);
        sViewsWithIds.put(R.id.tv_request_unsubscribed, 2);
        sViewsWithIds.put(R.id.tv_explain, 3);
        sViewsWithIds.put(R.id.tv_reason_group_title, 4);
        sViewsWithIds.put(R.id.tv_reason_list_select, 5);
        sViewsWithIds.put(R.id.tv_reason_title_comment_detail, 6);
        sViewsWithIds.put(R.id.edt_comment_reason, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.tvCancel, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public UnsubscribeReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private UnsubscribeReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The confirm button in slot 8 comes first and the request text in slot 2 comes last,
        // following the parent constructor's parameter order. The edit field is cast to
        // AppCompatEditText and the other text views to AppCompatTextView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's layout tag is cleared once it has been mapped.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set, and this narrows it to 0x1.
                // hasPendingBindings is true while the flags are nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared, and no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
