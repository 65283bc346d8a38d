/*
 * Keeps a label in step with one LiveData of the viewModel and drives an included header binding.
 * The LiveData uses local field id 1 and the header binding id 0, and their changes set bits 0x2
 * and 0x1 through onFieldChange. executeBindings reregisters the LiveData and rewrites the label
 * when the viewModel bit 0x4, the LiveData bit or the invalidate-all bit 0x8 is set. Every pass
 * ends by running the header's pending bindings.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

/**
 * Binds a IxtetiaListViewModel2. Its only expression shows viewModel.errorMessage in tvSortLabel.
 */
@SuppressWarnings("unchecked")
public class SortListBinding extends ListSearchIxtetiaFragmentBinding {

    /**
     * Places include_no_data_search_ixtetia under the view at index 2 and puts its binding in slot
     * 4, which the constructor passes on as the TextFieldBinding headerBinding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
            new String[] {"include_no_data_search_ixtetia"},
            new int[] {4},
            new int[] {R.layout.include_no_data_search_ixtetia});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 5 to 7 are found by view id; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.pbLoading, 3);
        sViewsWithIds.put(R.id.llFilterSection, 5);
        sViewsWithIds.put(R.id.tvSortWith, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSortLabel;

    public SortListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SortListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable field ids are declared, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (TextFieldBinding) bindings[4]
        );
        this.container.setTag(null);
        // motionLayout from slot 0 and tvSortLabel from slot 1 are held here because the parent
        // takes no parameter for them.
        this.motionLayout = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.motionLayout.setTag(null);
        this.tvSortLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvSortLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which lies in the 0xe mask, so the next pass rereads the
                // LiveData and rewrites the label.
                mDirtyFlags = 0x8L;
        }
        // The header binding is invalidated as well, so both rebind fully on the next pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts, since executeBindings runs it at the end of this
        // binding's pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 79, the id setViewModel reports; any other id returns false.
        if (79 == variableId) {
            setViewModel((app.ixtetia.home.IxtetiaListViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ixtetia.home.IxtetiaListViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the header binding observe its LiveData too; the errorMessage
        // registration here also needs an owner before updates reach onFieldChange.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((TextFieldBinding) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(TextFieldBinding HeaderBinding, int fieldId) {
        // Bit 0x1 lies outside the 0xe mask, so a header change alone skips the label and is
        // handled only by executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // LiveData updates arrive with fieldId 0, which sets bit 0x2 and returns true so a rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        app.ixtetia.home.IxtetiaListViewModel2 viewModel = this.mViewModel;
        java.lang.String viewModelErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorMessage = null;

        // 0xe joins the errorMessage, viewModel and invalidate-all bits. Example:
        // setViewModel(null) sets 0x4, the registration below receives null and drops its
        // observer, and the label text is set to null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel._errorMessage;
                }
                // Registering under slot 1 replaces any observer left on a previous viewModel's
                // LiveData.
                updateLiveDataRegistration(1, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortLabel, viewModelErrorMessageGetValue);
        }
        // Runs the header's pending bindings at the end of every pass, whatever flags were set
        // here.
        executeBindingsOn(headerBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
