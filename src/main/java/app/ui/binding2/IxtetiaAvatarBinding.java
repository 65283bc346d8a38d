/*
 * Binds a TopIxtetia to an avatar image and a username text. setIxtetia stores the model, sets bit
 * 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock and, when
 * either bit is set, rereads both fields and writes both views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a TopIxtetia's avatar image and username.
 */
public class IxtetiaAvatarBinding extends app.ui.binding2.FavoriteIxtetiaItemBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Username text view from slot 2; the avatar view is a superclass field filled from slot 1.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public IxtetiaAvatarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, the root, the avatar and the username, all found by mapBindings without an
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private IxtetiaAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        // The avatar is reached through the superclass field after super has stored it, and its
        // tag is cleared like the others.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and 0x1 belongs to ixtetia.
                mDirtyFlags = 0x2L;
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
        // Only id 45 is accepted; any other id returns false and leaves the model unchanged. A
        // value that is not a TopIxtetia throws ClassCastException.
        if (45 == variableId) {
            setIxtetia((jp.co.calralix.sybetix.model.gson.TopIxtetia) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIxtetia(@Nullable jp.co.calralix.sybetix.model.gson.TopIxtetia Ixtetia) {
        // Writing the field before setting the bit means the queued rebind sees the new model.
        this.ixtetia = Ixtetia;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String ixtetiaAvatar = null;
        java.lang.String ixtetiaUsername = null;

        // Copy and clear happen together under the lock, so a setIxtetia call during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.model.gson.TopIxtetia ixtetia = this.ixtetia;
        // 0x3 is the ixtetia bit or the full-rebind bit. Either one rereads both fields.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null ixtetia sends null to loadAvatar and to setText.
                if (ixtetia != null) {
                    // read ixtetia.avatar
                    ixtetiaAvatar = ixtetia.getAvatar();
                    // read ixtetia.username
                    ixtetiaUsername = ixtetia.getUsername();
                }
        }
        // Same mask as above: after only setIxtetia the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so both the avatar and the name are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string, possibly null, goes to BindingAdapters.loadAvatar together with
            // the superclass avatar view.
            app.util.BindingAdapters.loadAvatar(this.avatar, ixtetiaAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ixtetiaUsername);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ixtetia
        flag 1 (0x2L): null
    flag mapping end*/
}
