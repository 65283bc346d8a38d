/*
 * Keeps typed references to the views of a profile and payment summary layout, such as an avatar,
 * a loading view, and texts for the next, previous and in-process amounts and dates; it binds no
 * data. mapBindings fills 13 slots with the root RelativeLayout at 0, and the constructor forwards
 * slots 1 to 12 to the parent. The other methods only track a pending-rebind flag.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class IxtetiaPaymentBinding extends ProfileDetailBinding {

    /**
     * Slots 1 to 12 are keyed by view id; the root layout at slot 0 has no entry.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 1);
        sViewsWithIds.put(R.id.img_avatar, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_next_date, 4);
        sViewsWithIds.put(R.id.tv_next_money, 5);
        sViewsWithIds.put(R.id.ln_previous_money, 6);
        sViewsWithIds.put(R.id.tv_previous_money, 7);
        sViewsWithIds.put(R.id.tv_previous_date, 8);
        sViewsWithIds.put(R.id.ln_in_process, 9);
        sViewsWithIds.put(R.id.tv_in_process, 10);
        sViewsWithIds.put(R.id.tv_date_in_process, 11);
        sViewsWithIds.put(R.id.tv_return_date, 12);
    }

    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x1.
     */
    public long mDirtyFlags = -1L;

    public IxtetiaPaymentBinding(@Nullable androidx.databinding.DataBindingComponent data, @NonNull android.view.View root) {
        // 13 is one past the highest slot used here, which is 12.
        this(data, root, ViewDataBinding.mapBindings(data, root, 13, null, sViewsWithIds));
    }

    private IxtetiaPaymentBinding(@Nullable androidx.databinding.DataBindingComponent data, @NonNull android.view.View root, Object[] bindings) {
        // Casts must match the layout's view types, with the avatar expected to be a
        // CircleImageView; any other type throws ClassCastException when the binding is created.
        super(data, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist; every id is accepted without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so nothing observed can mark this binding dirty.
        return false;
    }
}
