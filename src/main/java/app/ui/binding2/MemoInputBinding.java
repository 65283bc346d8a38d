package app.ui.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;

import app.autoMessage.confirmation.InputAutoMessageViewModel;

import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_input_auto_message layout (base FragmentInputAutoMessageBinding): finds the views by id and hands them to the base
 * class. The counter shows model.counterTextData, the send view (textView) is enabled by
 * model.overLimitData and clicks model.submitSignal, and a tap on the root clicks
 * model.hideKeyboardSignal.
 */
public class MemoInputBinding extends FragmentInputAutoMessageBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.counter, 1);
        sViewsWithIds.put(R.id.messageEdit, 2);
        sViewsWithIds.put(R.id.appCompatTextView, 3);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MemoInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MemoInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatTextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setModel(@Nullable InputAutoMessageViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is model.counterTextData, slot 1 model.overLimitData.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputAutoMessageViewModel model = mModel;
        LiveData<SpannableString> counterText = model == null ? null : model.counterTextData;
        LiveData<Boolean> canSend = model == null ? null : model.overLimitData;
        if ((dirtyFlags & 0xdL) != 0) {
            updateLiveDataRegistration(0, counterText);
            TextViewBindingAdapter.setText(this.counter, counterText == null ? null : counterText.getValue());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateLiveDataRegistration(1, canSend);
            this.textView.setEnabled(ViewDataBinding.safeUnbox(canSend == null ? null : canSend.getValue()));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.textView.setOnClickListener(model == null ? null : model.submitSignal);
            getRoot().setOnClickListener(model == null ? null : model.hideKeyboardSignal);
        }
    }
}
