/*
 * Binds an onboarding screen to an OnboardingViewModel by setting four of the model's click
 * listeners on text views. The public constructor maps a 13-slot array. sViewsWithIds puts the
 * non-bound views at slots 5 to 12, while the root (0), tvSkip (1) and three superclass text views
 * (2 to 4) are found by their layout tags, which the private constructor then clears. setViewModel
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings then copies the model's
 * listeners onto the views, or null when the model is null.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.legacy.widget.Space;

import com.google.android.material.card.MaterialCardView;

import app.auth.onboarding.OnboardingViewModel;
import jp.sybetix.app.android.R;

public class OnboardingBindingImpl extends AuthenticateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only views without bound expressions are listed here. Slots 1 to 4 come from the binding
        // tags on the views that get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOnboarding, 5);
        sViewsWithIds.put(R.id.spBottom, 6);
        sViewsWithIds.put(R.id.cvBottom, 7);
        sViewsWithIds.put(R.id.glStart, 8);
        sViewsWithIds.put(R.id.glEnd, 9);
        sViewsWithIds.put(R.id.ivBanner, 10);
        sViewsWithIds.put(R.id.spBanner, 11);
        sViewsWithIds.put(R.id.brButtons, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvSkip;

    public OnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order is not slot order; the text views from slots 4, 2 and 3 are
        // passed last.
        super(bindingComponent, root, 0
                , (Barrier) bindings[12]
                , (MaterialCardView) bindings[7]
                , (Guideline) bindings[9]
                , (Guideline) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[5]
                , (Space) bindings[11]
                , (Space) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSkip = (AppCompatTextView) bindings[1];
        this.tvSkip.setTag(null);
        // These fields belong to the superclass, so they must already be set by the super call
        // above. A null there would throw on these lines.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the bit for a full pass with no variable change. executeBindings tests 0x3L,
            // so this bit alone still causes the listeners to be set.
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
        // 79 is the binding id of the view model variable
        if (79 == variableId) {
            // A non-null value of another type under id 79 throws ClassCastException at this cast.
            setViewModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnboardingViewModel viewModel) {
        // The model is written before the flag is raised, so the pass that the flag triggers reads
        // the new model.
        this.mViewModel = viewModel;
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
        synchronized (this) {
            // Reading and clearing under one lock means a setViewModel that arrives during this
            // pass sets 0x1 again and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingViewModel viewModel = this.mViewModel;
        View.OnClickListener onSkipClick = null;
        View.OnClickListener onLoginClick = null;
        View.OnClickListener onCustomerClick = null;
        View.OnClickListener onIxtetiaClick = null;
        // Example: setViewModel(null) leaves flags at 0x1. 0x1 & 0x3 is nonzero but the model is
        // null, so all four locals stay null and the block below removes every click handler
        // instead of keeping old ones.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            onIxtetiaClick = viewModel.onIxtetiaClick;
            onCustomerClick = viewModel.onCustomerClick;
            onLoginClick = viewModel.onLoginClick;
            onSkipClick = viewModel.onSkipClick;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mapping: tvSkip gets skip, titleText gets login, subtitleText gets customer,
            // actionText gets ixtetia.
            this.tvSkip.setOnClickListener(onSkipClick);
            this.titleText.setOnClickListener(onLoginClick);
            this.subtitleText.setOnClickListener(onCustomerClick);
            this.actionText.setOnClickListener(onIxtetiaClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
