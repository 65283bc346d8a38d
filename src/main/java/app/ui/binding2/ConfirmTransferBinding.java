/*
 * Binds a confirmation screen whose content sits in two view stubs next to a Lottie animation
 * view, all found by id, under a root ConstraintLayout. A view model given through setVariable
 * with id 79 or through setViewModel sets dirty bit 1 and schedules a rebind. executeBindings
 * passes that model, under the same id 79, to each stub layout that has been inflated, then runs
 * their pending bindings. Bit 2 is the full-refresh bit from invalidateAll, so the first pass also
 * hands the model, possibly null, to any stub that is already inflated.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.booking.thankyou.ThankYouViewModel;
import jp.sybetix.app.android.R;

public class ConfirmTransferBinding extends ThankYouBookingBinding {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.vsManualConfirm, 1);
        viewIndexes.put(R.id.vsAutoConfirm, 2);
        viewIndexes.put(R.id.lavConfetti, 3);
    }

    public ConfirmTransferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    // Receives the views mapped once by the public constructor.
    private ConfirmTransferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.airbnb.lottie.LottieAnimationView) bindings[3],
                new ViewStubProxy((ViewStub) bindings[2]),
                new ViewStubProxy((ViewStub) bindings[1]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.successStub.setContainingBinding(this);
        this.errorStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
        // Id 79 is the only variable this binding accepts; other ids return false.
        if (79 != variableId) {
            return false;
        }
        setViewModel((ThankYouViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ThankYouViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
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
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThankYouViewModel viewModel2 = this.viewModel;
        // Mask 3 joins bit 1 (model set) and bit 2 (full refresh), so either one pushes the
        // current model down.
        if ((dirtyFlags2 & 3) != 0) {
            // A stub that is not yet inflated has no binding to receive the model, so it is
            // skipped.
            if (this.successStub.isInflated()) {
                this.successStub.getBinding().setVariable(79, viewModel2);
            }
            if (this.errorStub.isInflated()) {
                this.errorStub.getBinding().setVariable(79, viewModel2);
            }
        }
        // Runs each child binding's pending work now, so the stub views show the forwarded model
        // within this same pass.
        if (this.successStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.successStub.getBinding());
        }
        if (this.errorStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.errorStub.getBinding());
        }
    }
}
