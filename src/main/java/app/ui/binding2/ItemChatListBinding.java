/*
 * Binds a chat list item's views for the data binding library. mapBindings fills a six-slot array
 * from the root and the five id-mapped views (avatar, name, message, date and new count). The
 * private constructor casts those views into the superclass, clears contentLayout's tag, tags the
 * root with this binding and calls invalidateAll. With no variables or observed fields, the other
 * overrides only set, clear and report mDirtyFlags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

/**
 * Represents a binding from data to a list item layout for a chat list.
 */
public class ItemChatListBinding extends ChatListBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.chat_list_img_avatar, 1);
        sViewsWithIds.put(R.id.chat_list_tv_name, 2);
        sViewsWithIds.put(R.id.chat_list_tv_message, 3);
        sViewsWithIds.put(R.id.chat_list_tv_date, 4);
        sViewsWithIds.put(R.id.chat_list_tv_new_count, 5);
    }

    public ItemChatListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemChatListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root, passed as a LinearLayout. The text views go in the order date (4),
        // message (3), name (2) and new count (5), which matches the superclass parameters rather
        // than the ids' indices.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reports true from construction until the first executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
