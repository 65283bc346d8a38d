/*
 * Binds a password-reset layout with no data variables; mapBindings finds the root, a loading
 * view, an email field and a reset control in a four-slot array. hasPendingBindings is true while
 * any bit is set, invalidateAll sets 0x1 and requests a rebind, and executeBindings only clears
 * the bits, touching no view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class PasswordResetBinding extends ResetPasswordBinding {

    @Nullable
    public static final SparseIntArray viewIdsSparse = new SparseIntArray();

    // views
    @NonNull
    public final FrameLayout rootLayout;

    // data
    public long dirtyFlags = -1;

    static {
        // Ids fill slots 1 to 3; slot 0 is the root.
        viewIdsSparse.put(R.id.pb_loading, 1);
        viewIdsSparse.put(R.id.et_email, 2);
        viewIdsSparse.put(R.id.bt_reset, 3);
    }

    public PasswordResetBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdsSparse));
    }

    private PasswordResetBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 3 comes first; the 0 means no
        // observed local fields.
        super(component, root, 0,
                (AppCompatTextView) bindings[3],
                (EditText) bindings[2],
                (View) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
