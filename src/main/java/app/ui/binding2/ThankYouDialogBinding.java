/*
 * Binds a thank-you dialog layout that has no variables and no observed fields. The constructor
 * maps four views, keeps the CardView itself and passes the image view and two text views to
 * DialogThankYouJoinSalonBinding, while executeBindings only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class ThankYouDialogBinding extends DialogThankYouJoinSalonBinding {

    // Views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    /**
     * Sends ivThankYou, tvDetail and tvOk to slots 1 to 3 of the array from mapBindings; slot 0 is
     * cast to the CardView.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivThankYou, 1);
        viewIdMap.put(R.id.tvDetail, 2);
        viewIdMap.put(R.id.tvOk, 3);
    }

    // updated value flags.
    public long dirtyFlags = -1L;

    public ThankYouDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap)
            );
    }
    private ThankYouDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable field slots, since nothing in this binding registers a
        // LiveData or other observable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because a binding pass has nothing to update here.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing them, because the layout binds no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, so hasPendingBindings reports false afterwards
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
