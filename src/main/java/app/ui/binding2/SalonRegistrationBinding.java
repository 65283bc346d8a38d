/*
 * Binds a salon registration form that embeds an included SalonInfoBinding for the area and
 * station fields. Its single variable, a SalonViewModel, supplies a TextWatcher attached to one
 * edit text. The included binding is driven from here: it is invalidated with this one, checked
 * for pending work, given the lifecycle owner, set to not loading on a full rebind and executed at
 * the end of every pass. mDirtyFlags uses 0x1 for changes inside the included binding, 0x2 for the
 * model and 0x4 for invalidate all.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.salon.postalcode.SalonViewModel;

public class SalonRegistrationBinding extends FragmentStep3UpdateSalonBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The view in slot 1 holds the include, which mapBindings inflates from the named layout
        // into slot 6; 33 matches the bindings array length.
        sIncludes.setIncludes(1, 
            new String[] {"include_salon_area_station"},
            new int[] {6},
            new int[] {jp.sybetix.app.android.R.layout.include_salon_area_station});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids cover slots 4, 5 and 7 to 32. Slots 1, 2 and 3 are found by layout tag, and slot 6
        // is the included binding.
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pbSalonType, 4);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.pb_loading, 5);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.scrollView, 7);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvSalonInvitation, 8);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llSalonName, 9);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.etSalonName, 10);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvErrorSalonName, 11);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llPhoneNumberRoot, 12);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llPhoneNumber, 13);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.etPhoneNumber, 14);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvErrorPhoneNumber, 15);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llPostalCode, 16);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvErrorPostalCode, 17);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.progressBarPostalCode, 18);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llCity, 19);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvSalonCity, 20);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvErrorCity, 21);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llSalonTown, 22);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvSalonTown, 23);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.llSalonAddress, 24);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.etSalonAddress, 25);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.tvErrorSalonAddressNumber, 26);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.etSalonBuilding, 27);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.rgIsPublic, 28);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.rbPublicSalonAddress, 29);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.rbPrivateSalonAddress, 30);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.recyclerViewSalonType, 31);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.btnNext, 32);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public SalonRegistrationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private SalonRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers the included binding as observed local field 0, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (app.ui.binding2.SalonInfoBinding) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (jp.co.calralix.sybetix.customview.TintedProgressBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.RadioGroup) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        // Only the three tag-located views and the root have their tags cleared; the views found
        // by id and the included binding are left untouched.
        this.kanaInput.setTag(null);
        this.includeContainer.setTag(null);
        this.rowAddress.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views refresh in the same full rebind.
        salonInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work inside the included binding even when this binding's own flags are
        // clear.
        if (salonInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            // Id 79 is the only accepted variable; the value must be a SalonViewModel or null, or
            // the cast throws.
            setModel((SalonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SalonViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        salonInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSalonInfoBinding((app.ui.binding2.SalonInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSalonInfoBinding(app.ui.binding2.SalonInfoBinding ViewBinding, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 0x1 on its own. The bit marks work as
                    // pending, and the pass reaches the included binding through executeBindingsOn
                    // regardless.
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
        SalonViewModel model = mModel;
        android.text.TextWatcher modelTextWatcher = null;
        // Mask 0x6 means the model changed or everything was invalidated. A null model gives a
        // null watcher, which is still passed to bindTextWatcher.
        if ((dirtyFlags & 0x6L) != 0) {
            modelTextWatcher = ((model) != (null)) ? model.textWatcher : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.util.BindingAdapters.bindTextWatcher(this.kanaInput, modelTextWatcher);
        }
        // Runs only on invalidate all. The loading flag is set before executeBindingsOn, so the
        // included pass below applies it in the same call.
        if ((dirtyFlags & 0x4L) != 0) {
            salonInfoBinding.setIsLoading(java.lang.Boolean.FALSE);
        }
        // Called on every pass, after the included binding's variables are set, so its own dirty
        // bits are flushed here.
        executeBindingsOn(salonInfoBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salonInfoBinding
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
