/*
 * Binds an input row, made up of an edit text, a hint text, a divider and a container, to an
 * InvitationCodeViewModel. The model's buttonEnabled LiveData is observed, so each new value
 * re-enables or disables the edit text, divider and container. Setting a new model also rebinds
 * its text watcher and click listener. The flag bits are 0x1 for a LiveData change, 0x2 for a new
 * model and 0x4 for a full invalidation.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EditTextBinding extends AddInvitationCodeBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public EditTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all located through binding tags, since there are no includes and no id map;
        // slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private EditTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the single observed local field, the buttonEnabled LiveData, which is
        // registered as id 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
        );
        // Clearing the tags mapBindings used to find each view leaves them without that marker
        // once they are stored.
        this.codeInput.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 79 is the id of the data variable; any other id returns false.
        if (79 == variableId) {
            setData((p.invitation.code.InvitationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable p.invitation.code.InvitationCodeViewModel Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the buttonEnabled LiveData registered in executeBindings; only fieldId
        // 0 sets bit 0x1, and any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> DataButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
            androidx.lifecycle.LiveData<java.lang.Boolean> dataButtonEnabled = null;
            p.invitation.code.InvitationCodeViewModel data = this.data;
            android.view.View.OnClickListener dataClickListener = null;
            java.lang.Boolean dataButtonEnabledGetValue = null;
            android.text.TextWatcher dataTextWatcher = null;

        // 0x7 is any change at all; for example, a LiveData emission sets only 0x1, which passes
        // here, but 0x1 & 0x6 is 0, so the watcher and listener are not rebound.
        if ((dirtyFlags & 0x7L) != 0) {


                    // read data.buttonEnabled
                    dataButtonEnabled = data != null ? data.buttonEnabled : null;
                    // Re-registering on every matching pass moves the observer to the LiveData of
                    // a newly set model; a null model passes null, so nothing is observed.
                    updateLiveDataRegistration(0, dataButtonEnabled);
                    // read data.buttonEnabled.getValue()
                    dataButtonEnabledGetValue = dataButtonEnabled != null ? dataButtonEnabled.getValue() : null;
                // 0x6 means a new model or a full invalidation, the only cases in which the
                // watcher and listener can change.
                if((dirtyFlags & 0x6L) != 0) {
                        if(data != null) {
                            // read data.textWatcher
                            dataTextWatcher = data.textWatcher;
                            // read data.clickListener
                            dataClickListener = data.clickListener;
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.util.BindingAdapters.bindTextWatcher(this.codeInput, dataTextWatcher);
            this.hintText.setOnClickListener(dataClickListener);
        }
        // When the model or its LiveData is null, the enabled value passed on is null.
        if ((dirtyFlags & 0x7L) != 0) {
            app.util.BindingAdapters.bindEditTextEnabled(this.codeInput, dataButtonEnabledGetValue);
            app.util.BindingAdapters.bindViewEnabled(this.divider, dataButtonEnabledGetValue);
            app.util.BindingAdapters.bindViewEnabled(this.container, dataButtonEnabledGetValue);
        }
        // Only a full invalidation, such as the one at construction, reaches this block.
        if ((dirtyFlags & 0x4L) != 0) {
            app.util.BindingAdapters.bindViewAttribute(this.divider, null);
            app.util.BindingAdapters.bindViewAttribute(this.container, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
