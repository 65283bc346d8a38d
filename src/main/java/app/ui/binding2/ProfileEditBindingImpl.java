/*
 * Binds a profile-edit layout rooted at a FrameLayout: an avatar, add and close icons, a title, a
 * username field, an error text and a save button, with no variables bound. mapBindings fills an
 * eight-slot array from sViewsWithIds (slots 1 to 7) plus the root at 0. The private constructor
 * passes the children to the superclass in that class's parameter order. The dirty-flag methods
 * only record and clear a pending pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class ProfileEditBindingImpl extends FillInfoForNormalUserBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's slot indexes the mapBindings array; the size must stay one more than the
        // highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.img_add, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.etUsername, 4);
        sViewsWithIds.put(R.id.tvErrorUsername, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.img_close, 7);
    }

    // views
    @NonNull
    public final FrameLayout rootFrame;

    public ProfileEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 7 (img_close) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: btnSave (6), etUsername (4), img_add (2), img_avatar (1), img_close (7),
        // tvErrorUsername (5), tvTitle (3). Any slot change in sViewsWithIds must be matched here.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (AppCompatEditText) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (CircleImageView) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one full pass pending with the only flag bit, then schedules it.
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
        // No variables exist; any id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass only clears flags. Field text, errors and clicks are not set from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
