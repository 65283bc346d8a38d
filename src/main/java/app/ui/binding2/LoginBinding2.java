/*
 * Wraps a login layout rooted in a ScrollView. mapBindings collects the root and nine views found
 * by id, and the constructor hands the nine to super. No variable is bound and nothing is
 * observed, so the dirty flags only track invalidation and a bind merely clears them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginBinding2 extends FragmentLoginFromBookingBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 9, and slot 0 is the root, giving the ten slots requested from
        // mapBindings.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.et_login_username, 1);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.et_login_password, 2);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.img_login_disclose, 3);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.btn_login, 4);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_login_fb, 5);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.ln_login_twitter, 6);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tv_login_forgot_password, 7);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.btn_customer_register, 8);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.btn_ixtetia_register, 9);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public LoginBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LoginBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Super takes the views in its own parameter order, not in slot order: slot 8, then 4, 9,
        // 2, 1, 3, 5, 6, 7. A new view needs both a slot here and a matching argument position.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to root.
        this.rootScrollView.setTag(null);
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
        // Super was given zero observed fields, so no callback arrives carrying a local field id.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
