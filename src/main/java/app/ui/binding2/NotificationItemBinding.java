/*
 * Wraps a notification list row whose views are located in the inflated tree through a static
 * id-to-slot table and passed to the superclass, which owns most view fields; this class adds only
 * the root layout. It has no variables and no expressions, so its binding cycle is bookkeeping:
 * the constructor marks it dirty, executeBindings clears the flag, and hasPendingBindings reports
 * whether that clear is still due.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class NotificationItemBinding extends ProfileHeaderBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 has no entry and holds the root
     * layout, which is why 12 ids need a 13-slot array.
     */
    @Nullable
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.notification_root, 1);
        idIndexMap.put(R.id.notification_img_avatar, 2);
        idIndexMap.put(R.id.notification_tv_user, 3);
        idIndexMap.put(R.id.notification_tv_booking_date, 4);
        idIndexMap.put(R.id.notification_tv_title, 5);
        idIndexMap.put(R.id.notification_tv_message, 6);
        idIndexMap.put(R.id.notification_tv_time, 7);
        idIndexMap.put(R.id.notification_tv_type, 8);
        idIndexMap.put(R.id.notification_rl_right, 9);
        idIndexMap.put(R.id.notification_rl_status, 10);
        idIndexMap.put(R.id.notification_img_status, 11);
        idIndexMap.put(R.id.notification_tv_status, 12);
    }

    public NotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is walked once to fill all 13 slots; null for the included layouts means no
        // sub-binding is expected in this row.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, idIndexMap));
    }

    // Views are looked up once and handed on to the superclass constructor.
    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[2], (AppCompatImageView) bindings[11], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[3]);
        // Starts at all ones so the binding never reads as clean before invalidateAll narrows it
        // to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root layout's lookup tag; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the dirty state under the same
            // lock the other methods use.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since only zero versus nonzero is checked; requestRebind
            // then schedules the pass that clears it.
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }
}
