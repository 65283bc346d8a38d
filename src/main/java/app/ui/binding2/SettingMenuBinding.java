/*
 * Binds the settings menu layout to five text views and holds no data variables, so its bind cycle
 * only sets and clears one pending flag. The public constructor fills a six-slot array through
 * mapBindings, and the private one passes the text views to the parent and tags the root.
 * invalidateAll at the end leaves one pending rebind, whose executeBindings just clears the flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class SettingMenuBinding extends FragmentMenuSettingSoldaDexBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSettingSoldaDex, 1);
        sViewsWithIds.put(R.id.tvSettingDateTime, 2);
        sViewsWithIds.put(R.id.tvSettingCancelPolicy, 3);
        sViewsWithIds.put(R.id.tvSettingDeclineMessage, 4);
        sViewsWithIds.put(R.id.tvAutoMessageSetting, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public SettingMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SettingMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order, slots 5, 3, 2, 4, 1, which differs from
        // the id table order above. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then links the root view
        // back to this binding.
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
