package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ixtetia.username.UserNameInputViewModel;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

/**
 * Binding of the fragment_ixtetia_insert_user_name layout (base IxtetiaInsertUserNameBinding): finds the views by id and hands them to the base
 * class, and binds the save button, the input and the included navigation bar as the name step's binding does.
 */
public class UpdateInfoBinding extends IxtetiaInsertUserNameBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_ixtetia_insert_info"}, new int[] {3}, new int[] {R.layout.layout_ixtetia_insert_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveButton, 1);
        sViewsWithIds.put(R.id.userNameInput, 2);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.hintText, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.pb_loading, 8);
    }

    // One dirty bit per variable, then one for a full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    public UpdateInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UpdateInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (IxtetiaUpdateInfoBinding2) bindings[3]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]);
        this.pbLoading = (View) bindings[8];
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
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
    public void setNavigationEventProcessor(@Nullable NavigationEventProcessor navigationEventProcessor) {
        this.mNavigationEventProcessor = navigationEventProcessor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSearchResult(@Nullable UserNameInputViewModel searchResult) {
        this.mSearchResult = searchResult;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setIxtetiaUpdateInfoViewModel(@Nullable IxtetiaUpdateInfoViewModel ixtetiaUpdateInfoViewModel) {
        this.mIxtetiaUpdateInfoViewModel = ixtetiaUpdateInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // As the name step's binding: save clicks go to backEvents (InsertUserNameFragment saves on them),
        // the input to the name watcher, and the processor and view model to the included navigation bar.
        if ((dirtyFlags & 0x9L) != 0) {
            app.util.BindingAdapters.setOnSafeClick(this.saveButton, mNavigationEventProcessor == null ? null : mNavigationEventProcessor.getBackEvents());
            includedLayout.setNavigationProcessor(mNavigationEventProcessor);
        }
        if ((dirtyFlags & 0xaL) != 0 && mSearchResult != null) app.util.BindingAdapters.setTextWatcher(this.userNameInput, mSearchResult.nameWatcher);
        if ((dirtyFlags & 0xcL) != 0) includedLayout.setViewModel(mIxtetiaUpdateInfoViewModel);
        executeBindingsOn(includedLayout);
    }
}
