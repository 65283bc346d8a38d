/*
 * Holds the views of a login form (username and password inputs, a disclose icon, a login button
 * and a forgot-password text) inside a ScrollView root, with no bound variables. The constructor
 * maps six slots, clears the root's tag and schedules one bind. That bind only clears the single
 * full-refresh bit, so the dirty-flag methods just report whether that bit is still set.
 */
package app.ui.binding2;

import android.view.View;

public class LoginBinding extends FragmentLoginBinding {

    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slots 1 to 5 follow the order of the views' ids as listed; slot 0 is the root.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(jp.sybetix.app.android.R.id.et_login_username, 1);
        sViewIds.put(jp.sybetix.app.android.R.id.et_login_password, 2);
        sViewIds.put(jp.sybetix.app.android.R.id.img_login_disclose, 3);
        sViewIds.put(jp.sybetix.app.android.R.id.btn_login, 4);
        sViewIds.put(jp.sybetix.app.android.R.id.tv_login_forgot_password, 5);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.ScrollView mboundView0;

    public LoginBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: button (slot 4),
        // password (2), username (1), disclose icon (3), then forgot-password text (5).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag; setting it makes hasPendingBindings true until executeBindings
     * runs.
     */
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

    /**
     * No variables are declared, and any id yields true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass has nothing to apply, so it only resets the flags.
     */
    @Override
    public void executeBindings() {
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
