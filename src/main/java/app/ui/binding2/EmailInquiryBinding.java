/*
 * Wires a ContactViewModel's click listeners and text watcher onto the contact form views. The
 * constructor maps the inflated layout into a slot array, hands the slots to the parent binding,
 * and schedules a first pass through invalidateAll. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies every listener whenever either bit is set. No observable is registered, so
 * onFieldChange never marks anything.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contact.inquiry.ContactViewModel;
import jp.co.calralix.sybetix.customview.RedDotEditText;
import jp.sybetix.app.android.R;
import app.util.BindingAdapters;

@SuppressWarnings("unchecked")
public class EmailInquiryBinding extends ContactUsFragmentBinding  {

    /**
     * Maps three layout view ids to slot indices 6 to 8 of the array filled by mapBindings; slots
     * 0 to 5 hold the views tagged for binding in the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etEmailApp, 6);
        sViewsWithIds.put(R.id.groupInquiry, 7);
        sViewsWithIds.put(R.id.icInvalid, 8);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public EmailInquiryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, and no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private EmailInquiryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which matches onFieldChange handling none;
        // the slot order must match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (jp.co.calralix.sybetix.customview.RedDotEditText) bindings[3]
            , (jp.co.calralix.sybetix.customview.RedDotEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (jp.co.calralix.sybetix.customview.RedDotEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        );
        // Clears the layout tags that mapBindings used to find these views, now that the views are
        // held in fields.
        this.sendButton.setTag(null);
        this.nameEdit.setTag(null);
        this.messageEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, rather than ORing, with the invalidate-all bit, which lies
                // inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        if (79 == variableId) {
            setViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the viewModel bit under the same lock that executeBindings takes, so a pass
            // running at the same time cannot lose it.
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
        // Copies and clears the flags in one locked step; a change arriving during this pass sets
        // a fresh bit and gets a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnEmailClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnPhoneClickAndroidViewViewOnClickListener = null;
        app.contact.inquiry.ContactViewModel viewModel = this.mViewModel;
        android.text.TextWatcher viewModelTextWatcher = null;

        // Mask 0x3 joins the viewModel bit and the invalidate-all bit; with a null viewModel all
        // three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEmailClick
                    viewModelOnEmailClickAndroidViewViewOnClickListener = viewModel.onEmailClick;
                    // read viewModel.onPhoneClick
                    viewModelOnPhoneClickAndroidViewViewOnClickListener = viewModel.onPhoneClick;
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.textWatcher;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sendButton.setOnClickListener(viewModelOnEmailClickAndroidViewViewOnClickListener);
            RedDotEditText etContactName = this.nameEdit;
            // checkNotNullParameter throws a NullPointerException on a null watcher, so the
            // viewModel and its textWatcher must be set before a pass runs with either bit set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(etContactName, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelTextWatcher, "textWatcher");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelTextWatcher, "listener");
            // The watcher is added to the inner inputEdit of the RedDotEditText rather than to the
            // wrapper view itself.
            etContactName.binding.inputEdit.addTextChangedListener(viewModelTextWatcher);
            BindingAdapters.addTextWatcher(this.messageEdit, viewModelTextWatcher);
            RedDotEditText etPhone = this.phoneEdit;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(etPhone, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelTextWatcher, "textWatcher");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelTextWatcher, "listener");
            etPhone.binding.inputEdit.addTextChangedListener(viewModelTextWatcher);
            // The container runs the viewModel's onPhoneClick listener, while sendButton above
            // runs onEmailClick.
            this.container.setOnClickListener(viewModelOnPhoneClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
