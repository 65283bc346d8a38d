package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;
import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_invite_friend_customer layout (base InviteFriendCustomerBinding): finds the views by id and hands them to the base
 * class. No binding expression of this layout is known, so its processor binds no view of its
 * own; it is handed on to the binding of the inflated contactStub.
 */
public class InviteFriendBinding2 extends InviteFriendCustomerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailInput, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.messageText, 4);
        sViewsWithIds.put(R.id.inviteButton, 5);
        sViewsWithIds.put(R.id.contactStub, 6);
        sViewsWithIds.put(R.id.resultStub, 7);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public InviteFriendBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private InviteFriendBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (NestedScrollView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatButton) bindings[5]
                , new ViewStubProxy((ViewStub) bindings[6])
                , new ViewStubProxy((ViewStub) bindings[7]));
        this.contactStub.setContainingBinding(this);
        this.resultStub.setContainingBinding(this);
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
    public void setInviteFriendProcessor(@Nullable InviteFriendProcessor inviteFriendProcessor) {
        this.mInviteFriendProcessor = inviteFriendProcessor;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inflated contact stub's binding gets the processor as its variable 57 (processor)
        // and is bound together with this one.
        if ((dirtyFlags & 0x3L) != 0 && this.contactStub.isInflated()) {
            this.contactStub.getBinding().setVariable(57, this.mInviteFriendProcessor);
        }
        if (this.contactStub.getBinding() != null) {
            executeBindingsOn(this.contactStub.getBinding());
        }
    }
}
