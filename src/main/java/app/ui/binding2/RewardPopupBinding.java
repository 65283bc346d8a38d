/*
 * Binds the reward popup layout's views for the data binding library. mapBindings fills a
 * five-slot array: the root plus the title, point, close button and confetti animation. The
 * private constructor casts slots 1 to 4 into the superclass and keeps slot 0 as rootLayout. No
 * data is bound, and executeBindings, hasPendingBindings and invalidateAll only clear, read and
 * set mDirtyFlags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.sybetix.app.android.R;

/**
 * Represents the binding for the reward popup view layout.
 */
public class RewardPopupBinding extends PointRewardDialogBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvPoint, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.lavConfetti, 4);
    }

    public RewardPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RewardPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order follows the superclass parameters. R.id.btnClose maps to 3, so bindings[3]
        // becomes the AppCompatImageView first argument, and lavConfetti's slot 4 becomes the
        // LottieAnimationView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (LottieAnimationView) bindings[4],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // synchronized guards the long flag against a concurrent executeBindings or
        // hasPendingBindings, because Java does not guarantee that writes to a long are atomic.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
