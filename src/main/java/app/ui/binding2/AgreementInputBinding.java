/*
 * Binds a SignupViewModel to a form layout with an email field, a submit button, two tappable
 * texts and two views that react to a loading flag. Setting the view model, or a change in either
 * of its two LiveData values, ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the object lock and refreshes only the views whose mask
 * contains a set bit. The bits are 1 for loadingLive, 2 for enabledLive, 4 for a new view model
 * and 8 for a full invalidation, and 8 is in every mask, so a full pass refreshes everything.
 */
package app.ui.binding2;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.terms.SignupViewModel;
import app.util.BindingAdapters;
import jp.sybetix.app.android.R;

public class AgreementInputBinding extends AddEmailFragmentBinding {

    /**
     * Maps the one view found by resource id to slot 7 of the bindings array; the views with no
     * entry here are located by their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    /**
     * Bit set of pending refreshes; this class reads and writes it only inside synchronized
     * (this).
     */
    public long dirtyFlags;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatTextView agreeText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvAgreeNext, 7);
    }

    public AgreementInputBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The layout has 8 bound slots, indices 0 to 7; slot 0 is the root frame and slot 7 is the
        // id-mapped text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    private AgreementInputBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 2 as the local field count, which matches the two LiveData registrations made in
        // executeBindings under ids 0 and 1.
        super(dataBindingComponent, view, 2, (AppCompatEditText) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[2], (FrameLayout) bindings[5]);
        this.dirtyFlags = -1L;
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.emailField.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.contentFrame = frameLayout;
        frameLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[6];
        this.agreeText = appCompatTextView;
        appCompatTextView.setTag(null);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites the -1 with 8, and because bit 8 is in every mask, the first
        // executeBindings refreshes every view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when loadingLive (local field 0) notifies. Only fieldId 0 sets
     * bit 1 and returns true so that a rebind follows; any other id returns false.
     */
    private boolean onChangeLoadingLive(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Works like onChangeLoadingLive, but for enabledLive (local field 1), and it marks bit 2.
     */
    private boolean onChangeNextEnabledLive(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // app.ui.binding2.AddEmailFragmentBinding
    public void setViewModel(@Nullable SignupViewModel signupViewModel) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // model; bit 4 is in masks 13, 12 and 14, so the loading views, the listeners and the
        // enabled state are all re-read.
        this.viewModel = signupViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        // Reading and clearing the flags in one locked step keeps any bits set by another thread
        // during this pass for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignupViewModel signupViewModel = this.viewModel;
        Boolean loading;
        View.OnClickListener nextClickListener;
        TextWatcher nameWatcher;
        View.OnClickListener backClickListener;
        View.OnClickListener openClickListener;
        boolean nextEnabled;
        if ((dirty & 15) != 0) {
            // Mask 13 is 1|4|8. Example: after a loading change, dirty = 1, so only this read and
            // the mask-13 view updates below run; the listeners and the enabled state are skipped.
            if ((dirty & 13) != 0) {
                LiveData<Boolean> loadingLive = signupViewModel != null ? signupViewModel.loadingLive : null;
                // Registering under id 0 moves observation to the current model's LiveData, or
                // drops it when the model is null, so later changes reach onChangeLoadingLive.
                updateLiveDataRegistration(0, loadingLive);
                loading = loadingLive != null ? loadingLive.getValue() : null;
            } else {
                loading = null;
            }
            // Mask 12 is 4|8: the listeners are plain fields of the model, so they are re-read
            // only for a new model or a full invalidation.
            if ((dirty & 12) != 0 && signupViewModel != null) {
                nextClickListener = signupViewModel.nextClickListener;
                nameWatcher = signupViewModel.nameWatcher;
                backClickListener = signupViewModel.backClickListener;
                openClickListener = signupViewModel.openClickListener;
            } else {
                nextClickListener = null;
                openClickListener = null;
                nameWatcher = null;
                backClickListener = null;
            }
            // Mask 14 is 2|4|8; registering under id 1 routes later changes to
            // onChangeNextEnabledLive.
            if ((dirty & 14) != 0) {
                LiveData<Boolean> nextEnabledLive = signupViewModel != null ? signupViewModel.enabledLive : null;
                updateLiveDataRegistration(1, nextEnabledLive);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // which disables the submit button.
                nextEnabled = ViewDataBinding.safeUnbox(nextEnabledLive != null ? nextEnabledLive.getValue() : null);
            } else {
                nextEnabled = false;
            }
        } else {
            nextEnabled = false;
            loading = null;
            nextClickListener = null;
            openClickListener = null;
            nameWatcher = null;
            backClickListener = null;
        }
        // loading may be null here, and the adapters receive it as it is.
        if ((13 & dirty) != 0) {
            BindingAdapters.bindEditTextFlag(this.emailField, loading);
            BindingAdapters.bindViewFlag(this.divider, loading);
            BindingAdapters.bindViewFlag(this.container, loading);
        }
        if ((12 & dirty) != 0) {
            // With a null model, every click handler set here is null.
            BindingAdapters.bindTextWatcher(this.emailField, nameWatcher);
            this.agreeText.setOnClickListener(openClickListener);
            this.subtitleText.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(nextClickListener);
        }
        if ((dirty & 14) != 0) {
            this.submitButton.setEnabled(nextEnabled);
        }
        // Bit 8 only comes from invalidateAll, so these options are applied with null once per
        // full invalidation.
        if ((dirty & 8) != 0) {
            BindingAdapters.bindViewOption(this.divider, null);
            BindingAdapters.bindViewOption(this.container, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings clears the bits.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing loses nothing, because bit 8 alone selects every mask in
            // executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids match the registration ids used in executeBindings: 0 is loadingLive and
        // 1 is enabledLive; any other id is ignored.
        if (localFieldId == 0) {
            return onChangeLoadingLive((LiveData) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeNextEnabledLive((LiveData) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable id 79, the same id passed to notifyPropertyChanged, is accepted; a
        // non-null value of another type throws ClassCastException in the cast.
        if (79 != variableId) {
            return false;
        }
        setViewModel((SignupViewModel) obj);
        return true;
    }
}
