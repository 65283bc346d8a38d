/*
 * Binds a reservation menu layout to typed view references and holds no data variables, so its
 * bind cycle only sets and clears a single pending flag. The public constructor resolves views
 * into a seven-slot array, and the private one hands them to the parent binding. Construction ends
 * with invalidateAll, so hasPendingBindings stays true until executeBindings has run once.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public class ReservationMenuBinding extends RecyclerLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.reservation_menu_rl_root, 2);
        sViewsWithIds.put(R.id.img_reservation_step_1, 3);
        sViewsWithIds.put(R.id.reservation_menu_recycler_view, 4);
        sViewsWithIds.put(R.id.vs_error, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public ReservationMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ReservationMenuBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // The parent receives views in its own parameter order, not slot order: slot 3 first, then
        // 1, 4, 2, 6 and 5. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (View) bindings[1]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending state collapses to the one full-rebind bit.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are bound here; clearing the flag is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
