package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.ui.PhoneLoginViewModel;

import jp.co.calralix.sybetix.BR;
import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_login_variant_a layout (base FragmentLoginVariantABinding): finds the views by id and hands them to the base
 * class, and binds the phone or e-mail field's watcher and the two texts' taps to the login view model: textView sends
 * next, linkText skip.
 */
public class FormFieldBinding extends FragmentLoginVariantABinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputEdit, 1);
        sViewsWithIds.put(R.id.linkText, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.passwordLayout, 4);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FormFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FormFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (FrameLayout) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((PhoneLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneLoginViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelPhoneTextWatcher = null;
        View.OnClickListener viewModelNextClickListener = null;
        View.OnClickListener viewModelSkipClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.phoneTextWatcher
                viewModelPhoneTextWatcher = viewModel.phoneTextWatcher;
                // read viewModel.nextClickListener
                viewModelNextClickListener = viewModel.nextClickListener;
                // read viewModel.skipClickListener
                viewModelSkipClickListener = viewModel.skipClickListener;
            }
            app.util.BindingAdapters.setTextWatcher(this.inputEdit, viewModelPhoneTextWatcher);
            this.textView.setOnClickListener(viewModelNextClickListener);
            this.linkText.setOnClickListener(viewModelSkipClickListener);
        }
    }
}
