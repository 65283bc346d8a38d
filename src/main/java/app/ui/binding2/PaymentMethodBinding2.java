/*
 * Binds a payment method selection layout that may inflate to several root views and embeds one
 * included card-error binding. This binding reads no variables of its own; its work is to keep the
 * included binding in step, so invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it. The included binding is observed as local field 0, and a
 * change reported on it with field id 0 sets dirty bit 1. Bit 2 is the full-refresh bit set by
 * invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public class PaymentMethodBinding2 extends LayoutCustomerPaymentMethodSelectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        // Declares that the view in slot 3 holds one included layout whose binding goes into slot
        // 4, so mapBindings creates that child binding rather than returning a plain view.
        includedLayouts.setIncludes(3, new String[]{"include_card_error_transfer_method"}, new int[]{4}, new int[]{R.layout.include_card_error_transfer_method});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.rbOnline, 5);
        viewIndexes.put(R.id.rvCards, 6);
        viewIndexes.put(R.id.tvAddCard, 7);
        viewIndexes.put(R.id.rbAtone, 8);
        viewIndexes.put(R.id.ivBannerAtone, 9);
        viewIndexes.put(R.id.tvAtoneDescription, 10);
        viewIndexes.put(R.id.vAtoneDetail, 11);
        viewIndexes.put(R.id.rbPayPay, 12);
        viewIndexes.put(R.id.rbBankTransfer, 13);
    }

    public long dirtyFlags = -1L;

    public PaymentMethodBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Fourteen slots cover the containers and the included binding (0 to 4) and the nine views
        // found by id (5 to 13).
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 14, includedLayouts, viewIndexes));
    }

    // Receives the views mapped once by the public constructor.
    private PaymentMethodBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        // The third argument, 1, tells the parent there is one observed local field: the included
        // binding handled in onFieldChange.
        super(bindingComponent, roots[0], 1,
                (AppCompatImageView) bindings[9],
                (AppCompatRadioButton) bindings[8],
                (AppCompatRadioButton) bindings[13],
                (AppCompatRadioButton) bindings[5],
                (AppCompatRadioButton) bindings[12],
                (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[10],
                (Group) bindings[11],
                (ConstraintLayout) bindings[1],
                (CardErrorTransferMethodBinding) bindings[4],
                (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[0],
                (LinearLayoutCompat) bindings[2]
        );
        this.layoutContent.setTag((Object) null);
        this.layoutOptionA.setTag((Object) null);
        this.layoutOptionC.setTag((Object) null);
        this.layoutOptionB.setTag((Object) null);
        // Tags every root, because the layout may inflate to more than one top-level view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Resets the included binding as well, so a full refresh reaches its views too.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding is the
        // one that runs it.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included binding; no other local field is observed.
        if (localFieldId != 0) {
            return false;
        }
        CardErrorTransferMethodBinding cardError = (CardErrorTransferMethodBinding) object;
        // Only a change of the whole included binding marks this one dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work in this pass; this binding has no bound views
        // of its own to update.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
