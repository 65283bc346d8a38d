/*
 * Attaches an email-verification layout's eight views to their fields and binds no data.
 * mapBindings fills slots 0 to 7: slots 1 to 7 go to the superclass in constructor order, and slot
 * 0 becomes containerLayout. Nothing is observed or bound, so executeBindings only clears the flag
 * that invalidateAll sets. The binding reports pending work until its first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class EmailVerifyBinding extends VerifyEmailVariantABinding {

    /**
     * Maps the seven text and button ids to slots 1 to 7. Slot 0, the container, is found by
     * mapBindings without this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvCurrentEmail, 2);
        sViewsWithIds.put(R.id.tvResendEmail, 3);
        sViewsWithIds.put(R.id.tvEditEmail, 4);
        sViewsWithIds.put(R.id.tvContinueAsGuest, 5);
        sViewsWithIds.put(R.id.tvOpenMailApp, 6);
        sViewsWithIds.put(R.id.tvCheckVerify, 7);
    }

    // views
    @NonNull
    public final LinearLayoutCompat containerLayout;
    public long mDirtyFlags = -1;

    public EmailVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, covering indexes 0 to 7 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EmailVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No locally observed fields, which matches onFieldChange returning false for everything.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );

        // initialize fields
        containerLayout = (LinearLayoutCompat) bindings[0];
        containerLayout.setTag(null);

        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until executeBindings runs once.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound values, a pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, including unknown ones, and the passed object is never
        // stored.
        boolean variableSet = true;
        return variableSet;
    }
}
