package app.ui.binding2;

import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.login.ui.PhoneLoginViewModel;
import app.util.BindingAdapters;

/**
 * Dirty bits: 0x1 loadingEventLive, 0x2 hasInputTextLive, 0x4 loginViewModel, 0x8 full rebind.
 */
public class FragmentNewLoginBindingImpl extends FragmentNewLoginBinding  {

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View dividerView;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id table, so all seven slots are located from view tags, including the root
        // in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentNewLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (FrameLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.emailInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.loginButton.setTag(null);
        this.forgotText.setTag(null);
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only id 79 is accepted; any other id returns false.
        if (79 == variableId) {
            setLoginViewModel((PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable PhoneLoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoadingEventLive((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelHasInputTextLive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoadingEventLive(LiveData<Boolean> LoginViewModelLoadingEventLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoginViewModelHasInputTextLive(LiveData<Boolean> LoginViewModelHasInputTextLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneLoginViewModel loginViewModel = this.mLoginViewModel;
        LiveData<Boolean> loginViewModelHasInputTextLive = null;
        View.OnClickListener loginViewModelBackClickListener = null;
        View.OnClickListener loginViewModelNextClickListener = null;
        View.OnClickListener loginViewModelSkipClickListener = null;
        LiveData<Boolean> loginViewModelLoadingEventLive = null;
        Boolean loginViewModelLoadingEventLiveInt0Int0 = null;
        TextWatcher loginViewModelPhoneTextWatcher = null;
        boolean loginViewModelHasInputTextLiveInt0 = false;

        // Example: an emit from loadingEventLive sets only 0x1. Only the 0xd block runs,
        // reapplying the input lock and the two visibility calls.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (loginViewModel != null) {
                    loginViewModelLoadingEventLive = loginViewModel.loadingEventLive;
                }
                // Observer slot 0 follows the current LiveData. A null view model passes null and
                // drops the old observation.
                updateLiveDataRegistration(0, loginViewModelLoadingEventLive);

                if (loginViewModelLoadingEventLive != null) {
                    // Stays boxed and may be null. The same value drives the input lock and both
                    // visibility calls.
                    loginViewModelLoadingEventLiveInt0Int0 = loginViewModelLoadingEventLive.getValue();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (loginViewModel != null) {
                    // With a null view model, the three listeners and the watcher stay null, and
                    // the views receive nulls.
                    loginViewModelBackClickListener = loginViewModel.backClickListener;
                    loginViewModelNextClickListener = loginViewModel.nextClickListener;
                    loginViewModelPhoneTextWatcher = loginViewModel.phoneTextWatcher;
                    loginViewModelSkipClickListener = loginViewModel.skipClickListener;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (loginViewModel != null) {
                    loginViewModelHasInputTextLive = loginViewModel.hasInputTextLive;
                }
                updateLiveDataRegistration(1, loginViewModelHasInputTextLive);

                // A null LiveData or a null value unboxes to false, which disables forgotText.
                loginViewModelHasInputTextLiveInt0 = safeUnbox(loginViewModelHasInputTextLive != null ? loginViewModelHasInputTextLive.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setInputLocked(this.emailInput, loginViewModelLoadingEventLiveInt0Int0);
            BindingAdapters.setVisible(this.dividerView, loginViewModelLoadingEventLiveInt0Int0);
            BindingAdapters.setVisible(this.loadingContainer, loginViewModelLoadingEventLiveInt0Int0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setTextWatcher(this.emailInput, loginViewModelPhoneTextWatcher);
            this.titleText.setOnClickListener(loginViewModelBackClickListener);
            this.loginButton.setOnClickListener(loginViewModelSkipClickListener);
            this.forgotText.setOnClickListener(loginViewModelNextClickListener);
        }
        // applied only on the first full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the 0x8 bit reaches this block, so setting the view model again does not
            // reapply the style.
            BindingAdapters.applyStyle(this.dividerView, null);
            BindingAdapters.applyStyle(this.loadingContainer, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.forgotText.setEnabled(loginViewModelHasInputTextLiveInt0);
        }
    }
}
