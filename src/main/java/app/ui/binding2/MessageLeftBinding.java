/*
 * Binds the incoming-message row. It locates the avatar, message frame, image, text and time views
 * by id, hands them to the parent binding and keeps the root RelativeLayout itself. Dirty state is
 * one flag word that invalidateAll sets to 1 and executeBindings clears. No view content is bound
 * here.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class MessageLeftBinding extends MessageLeftItemBinding {

    /**
     * Holds -1, marking everything dirty, until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(R.id.message_left_img_avatar, 1);
        VIEW_IDS.put(R.id.fl_message, 2);
        VIEW_IDS.put(R.id.img_image_left, 3);
        VIEW_IDS.put(R.id.message_left_tv_message, 4);
        VIEW_IDS.put(R.id.message_left_tv_time, 5);
    }

    @NonNull
    public final android.widget.RelativeLayout messageRoot;

    public MessageLeftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root and slots 1 to 5 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
                , null
                , VIEW_IDS));
    }

    // Takes the views found by mapBindings, indexed as in VIEW_IDS
    private MessageLeftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the frame first, so the slots are passed as 2, 3, 1, 4, 5 rather than
        // in VIEW_IDS order.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                );
        this.messageRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag and attaches this binding to root through setRootTag, then
        // schedules the first rebind.
        this.messageRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, though nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
