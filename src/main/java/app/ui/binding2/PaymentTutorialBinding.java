/*
 * Binds a fixed payment tutorial page: a title, an image, two content texts and a procedure text
 * are found by id and passed to the TutorialCheckout01Binding superclass, and the root
 * LinearLayoutCompat is kept here. No variable or expression is bound, so the only state is one
 * dirty bit that marks whether the first pass has run.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class PaymentTutorialBinding extends TutorialCheckout01Binding {

    /**
     * The five ids take slots 1 to 5 and slot 0 is the root, so mapBindings is asked for 6
     * entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        PaymentTutorialBinding.sViewsWithIds.put(R.id.tvTitlePaymentTutorial, 1);
        PaymentTutorialBinding.sViewsWithIds.put(R.id.imgImageMoney, 2);
        PaymentTutorialBinding.sViewsWithIds.put(R.id.tvPaymentTutorialContent01, 3);
        PaymentTutorialBinding.sViewsWithIds.put(R.id.tvPaymentTutorialContent02, 4);
        PaymentTutorialBinding.sViewsWithIds.put(R.id.tvPaymentProcedure, 5);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags;

    public PaymentTutorialBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, PaymentTutorialBinding.sViewsWithIds));
    }

    private PaymentTutorialBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        // The arguments follow the superclass parameter order, not the slot order, so the image
        // from slot 2 comes first.
        super(bindingComponent, root, 0, (AppCompatImageView)mapBindings[2], (AppCompatTextView)mapBindings[5], (AppCompatTextView)mapBindings[3], (AppCompatTextView)mapBindings[4], (AppCompatTextView)mapBindings[1]);
        // Overwritten right away when invalidateAll sets bit 1.
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayoutCompat)mapBindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any id counts as handled and the value is discarded.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so field changes never trigger a rebind.
        return false;
    }
}
