/*
 * Binds the root of a layout holding two text views and two buttons. Those four views are located
 * through viewIds and passed to the superclass, while the root is kept here. There are no
 * variables or observed fields, so the only pending-binding state is the dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class NotificationDialogBinding extends BottomSheetRequestEnableNotificationBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tv_notification_title, 1);
        viewIds.put(R.id.tv_sub_notification_title, 2);
        viewIds.put(R.id.btnCancel, 3);
        viewIds.put(R.id.btnOk, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;

    public NotificationDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root and 1 to 4 for the ids in viewIds. The private constructor
        // casts each slot to the widget type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private NotificationDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.layoutRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id and returns true, yet stores nothing and marks nothing dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; there are no expressions, so no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
