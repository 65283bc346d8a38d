/*
 * Binds a layout with a title, a swipe-to-refresh RecyclerView, a loading view, a no-data view and
 * an error view to a ReservationViewModel, whose click listener is put on a single button. The
 * setter stores the view model, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, for 0x1 or the full-rebind bit 0x2, reads the listener and
 * installs it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class RecyclerLoadingBinding extends FragmentReservationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 9 are found by id. Slots 0 to 2, the root, an inner ConstraintLayout and the
        // button, are found by binding tag: ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.vs_error, 4);
        sViewsWithIds.put(R.id.textViewTitle, 5);
        sViewsWithIds.put(R.id.divider_title, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.viewNoData, 9);
    }

    // Dirty bits: 0x1 retry actions, 0x2 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;

    public RecyclerLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, so no LiveData is watched and onFieldChange returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.view.View) bindings[4]
        );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full rebind bit is 0x2. executeBindings tests 0x3, so either this bit or the
            // setter's 0x1 re-reads the listener.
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
        // Id 79 is the only variable accepted; any other id returns false.
        if (79 == variableId) {
            setReservation((app.customer.reservation.ReservationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReservation(@Nullable app.customer.reservation.ReservationViewModel RetryActions) {
        this.mReservation = RetryActions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a setReservation call during this
        // pass is kept for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.customer.reservation.ReservationViewModel retryActions = mReservation;
        android.view.View.OnClickListener retryActionsClickListener = null;

        // A null view model gives a null listener, which removes any listener the button had. The
        // field is read once per rebind, so replacing it on the same view model needs
        // setReservation or invalidateAll again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (retryActions != null) {
                    // read retryActions.clickListener
                    retryActionsClickListener = retryActions.clickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(retryActionsClickListener);
        }
    }
}
