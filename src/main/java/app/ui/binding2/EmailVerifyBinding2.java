/*
 * Holds references to the eight text views of an email verification layout, all found by id, plus
 * its root LinearLayoutCompat. The layout has no bound variables: setVariable accepts every id
 * without storing anything, and executeBindings only clears the dirty flag. The single bit set by
 * invalidateAll therefore only makes hasPendingBindings report true until the first binding pass.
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

public class EmailVerifyBinding2 extends VerifyEmailBinding {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.tvTitle, 1);
        viewIndexes.put(R.id.tvCurrentEmail, 2);
        viewIndexes.put(R.id.tvResendEmail, 3);
        viewIndexes.put(R.id.tvEditEmail, 4);
        viewIndexes.put(R.id.tvContactHelp, 5);
        viewIndexes.put(R.id.tvContinueAsGuest, 6);
        viewIndexes.put(R.id.tvOpenMailApp, 7);
        viewIndexes.put(R.id.tvCheckVerify, 8);
    }

    public EmailVerifyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    // Receives the views mapped once by the public constructor.
    private EmailVerifyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so callers see every variable as accepted even though none is
        // kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, and it ends the true result of hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
