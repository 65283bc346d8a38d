/*
 * Binds a loading flag, a SalonModel and a SalonViewModel onto a salon-profile edit form of
 * forty-three view slots, one of which holds an included layout's binding. Each setter stores its
 * value, raises its own bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the bits, then touches only the views whose source bit, or the full-invalidation bit 16,
 * is set. Loading drives each input's loading state, the model's strings fill the inputs and
 * subtitle, and the view model supplies text-watcher holders. The header binding is invalidated,
 * checked for pending work, given the lifecycle owner and rebound together with this binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.AfterTextWatcherHolder;
import app.data.model.CurrentTextWatcherHolder;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.sybetix.app.android.R;
import salon.photo.vm.SalonViewModel;

public class SalonEditBinding extends EditSalonProfileBinding {

    /**
     * Slot 1, a LinearLayoutCompat, contains the include_salon_area_station layout, whose binding
     * goes in slot 13; 43 is the total slot count, also passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, new String[] { "include_salon_area_station" },
                new int[] { 13 },
                new int[] { R.layout.include_salon_area_station });
        // Covers slots 11, 12 and 14 to 42; slots 0 to 10 and 13 are not in this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbSalonType, 11);
        sViewsWithIds.put(R.id.pb_loading, 12);
        sViewsWithIds.put(R.id.tvManagedBySalon, 14);
        sViewsWithIds.put(jp.sybetix.app.android.R.id.scrollView, 15);
        sViewsWithIds.put(R.id.llSalonName, 16);
        sViewsWithIds.put(R.id.tvErrorSalonName, 17);
        sViewsWithIds.put(R.id.llPhoneNumberRoot, 18);
        sViewsWithIds.put(R.id.llPhoneNumber, 19);
        sViewsWithIds.put(R.id.tvErrorPhoneNumber, 20);
        sViewsWithIds.put(R.id.llPostalCode, 21);
        sViewsWithIds.put(R.id.tvErrorPostalCode, 22);
        sViewsWithIds.put(R.id.progressBarPostalCode, 23);
        sViewsWithIds.put(R.id.llCity, 24);
        sViewsWithIds.put(R.id.tvErrorCity, 25);
        sViewsWithIds.put(R.id.llSalonTown, 26);
        sViewsWithIds.put(R.id.tvErrorSalonTown, 27);
        sViewsWithIds.put(R.id.llSalonAddress, 28);
        sViewsWithIds.put(R.id.tvErrorSalonAddressNumber, 29);
        sViewsWithIds.put(R.id.mapLnl, 30);
        sViewsWithIds.put(R.id.progressBarMap, 31);
        sViewsWithIds.put(R.id.rgIsPublic, 32);
        sViewsWithIds.put(R.id.rbPublicSalonAddress, 33);
        sViewsWithIds.put(R.id.rbPrivateSalonAddress, 34);
        sViewsWithIds.put(R.id.tvSectionStation, 35);
        sViewsWithIds.put(R.id.recyclerViewSalonType, 36);
        sViewsWithIds.put(R.id.tvSectionDescription, 37);
        sViewsWithIds.put(R.id.llSectionDescription, 38);
        sViewsWithIds.put(R.id.tvProfileCount, 39);
        sViewsWithIds.put(R.id.tv_about_me_warning, 40);
        sViewsWithIds.put(R.id.tvSectionSalonPhotos, 41);
        sViewsWithIds.put(R.id.rvSalonPhoto, 42);
    }

    @NonNull
    public final ConstraintLayout mRoot;
    /**
     * Bits: 1 is a header field change, 2 loading, 4 salon, 8 view model, 16 full invalidation; -1
     * sets every bit until the constructor's invalidateAll sets it to 16.
     */
    public long mDirtyFlags = -1L;

    public SalonEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private SalonEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, handled as index 0 in onFieldChange; the
        // casts follow the parent constructor's parameter order, so moving a slot means moving its
        // argument too.
        super(bindingComponent, root, 1,
                (AppCompatEditText)bindings[3],
                (AppCompatEditText)bindings[4],
                (AppCompatEditText)bindings[7],
                (AppCompatEditText)bindings[8],
                (AppCompatEditText)bindings[2],
                (AppCompatEditText)bindings[10],
                (AppCompatEditText)bindings[6],
                (FrameLayout)bindings[9],
                (SalonInfoBinding) bindings[13],
                (LinearLayoutCompat)bindings[24],
                (LinearLayoutCompat)bindings[19],
                (LinearLayoutCompat)bindings[18],
                (LinearLayoutCompat)bindings[21],
                (LinearLayoutCompat)bindings[1],
                (LinearLayoutCompat)bindings[28],
                (LinearLayoutCompat)bindings[16],
                (LinearLayoutCompat)bindings[26],
                (LinearLayoutCompat)bindings[38],
                (LinearLayoutCompat)bindings[30],
                (View)bindings[12],
                (View)bindings[11],
                (TintedProgressBar)bindings[31],
                (TintedProgressBar)bindings[23],
                (AppCompatRadioButton)bindings[34],
                (AppCompatRadioButton)bindings[33],
                (RecyclerView)bindings[36],
                (RadioGroup)bindings[32],
                (RecyclerView)bindings[42],
                (NestedScrollView)bindings[15],
                (AppCompatTextView)bindings[40],
                (AppCompatTextView)bindings[25],
                (AppCompatTextView)bindings[20],
                (AppCompatTextView)bindings[22],
                (AppCompatTextView)bindings[29],
                (AppCompatTextView)bindings[17],
                (AppCompatTextView)bindings[27],
                (AppCompatTextView)bindings[14],
                (AppCompatTextView)bindings[39],
                (AppCompatTextView)bindings[5],
                (AppCompatTextView)bindings[37],
                (AppCompatTextView)bindings[41],
                (AppCompatTextView)bindings[35]);
        // Tags are cleared exactly on the views from slots 0 to 10, the ones not in the id table.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.websiteInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.postalCodeInput.setTag(null);
        this.frameContainer.setTag(null);
        this.sundayLayout.setTag(null);
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // Invalidates the header as well, so a full rebind here also rebuilds it; executeBindings
        // then runs it through executeBindingsOn.
        this.header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, so anyone waiting on this binding
        // also waits for the header.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true and becomes false only in the final branch; ids 14, 67 and 79 map to
        // loading, salon and view model, and an object of the wrong type throws
        // ClassCastException.
        boolean var = true;
        if (14 == variableId)
            setLoading((Boolean)variable);
        else if (67 == variableId)
            setSalon((SalonModel)variable);
        else if (79 == variableId)
            setViewModel((SalonViewModel)variable);
        else {
            var = false;
        }

        return var;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        // Each setter writes its field before raising its bit, so the next executeBindings, which
        // reads the fields after clearing the bits, sees the new value.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSalon(@Nullable SalonModel salon) {
        this.salon = salon;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SalonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        super.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing here means a setter that runs during this pass raises bits for a later pass
            // rather than having them lost.
            this.mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        boolean isLoading = false;
        SalonModel salon = this.salon;
        String salonSalonAddressNumber = null;
        String salonSalonTown = null;
        String salonPhone = null;
        String salonSalonPostalCode = null;
        String salonSalonDescription = null;
        String salonSalonName = null;
        String salonSalonBuildingName = null;
        String salonSalonLocation = null;
        SalonViewModel viewModel = this.viewModel;
        CurrentTextWatcherHolder viewModelSelectedLive = null;
        AfterTextWatcherHolder viewModelLoadingEvent = null;
        CurrentTextWatcherHolder viewModelPhotosLive = null;
        AfterTextWatcherHolder viewModelDeleteEvent = null;
        AfterTextWatcherHolder viewModelErrorEvent = null;
        CurrentTextWatcherHolder viewModelUploadLive = null;
        CurrentTextWatcherHolder viewModelUploadEvent = null;

        // Each mask pairs one source bit with 16: 0x12 is 2|16 for loading, 0x14 is 4|16 for
        // salon, 0x18 is 8|16 for the view model. For example, after setSalon alone dirtyFlags is
        // 4, so only the 0x14 blocks run.
        if ((dirtyFlags & 0x12L) != 0)
            isLoading = ViewDataBinding.safeUnbox(loading);
        // With a null salon the strings stay null, so the text views below and header.setSalon
        // receive null.
        if ((dirtyFlags & 0x14L) != 0 && salon != null) {
            salonSalonAddressNumber = salon.getSalonAddressNumber();
            salonSalonTown = salon.getSalonTown();
            salonPhone = salon.getPhone();
            salonSalonPostalCode = salon.getSalonPostalCode();
            salonSalonDescription = salon.getSalonDescription();
            salonSalonName = salon.getSalonName();
            salonSalonBuildingName = salon.getSalonBuildingName();
            salonSalonLocation = salon.getSalonLocation();
        }
        // A null view model leaves every holder null, and the watcher adapters below are then
        // called with null.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelSelectedLive = viewModel.selectedLive;
            viewModelLoadingEvent = viewModel.loadingEvent;
            viewModelPhotosLive = viewModel.photosLive;
            viewModelDeleteEvent = viewModel.deleteEvent;
            viewModelErrorEvent = viewModel.errorEvent;
            viewModelUploadLive = viewModel.uploadLive;
            viewModelUploadEvent = viewModel.uploadEvent;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setLoadingState(this.nameInput, isLoading);
            BindingAdapters.setLoadingState(this.emailInput, isLoading);
            BindingAdapters.setLoadingState(this.phoneInput, isLoading);
            BindingAdapters.setLoadingState(this.addressInput, isLoading);
            BindingAdapters.setLoadingState(this.websiteInput, isLoading);
            BindingAdapters.setLoadingState(this.postalCodeInput, isLoading);
            // The header receives the raw Boolean rather than isLoading, so it gets null when
            // loading was never set.
            this.header.setIsEditMode(loading);
            BindingAdapters.setLoadingState(this.subtitleText, isLoading);
        }
        // 24 is the decimal form of 0x18, the view model mask.
        if ((dirtyFlags & 24L) != 0) {
            BindingAdapters.setCurrentTextWatcher(this.nameInput, viewModelSelectedLive);
            BindingAdapters.setAfterTextWatcher(this.emailInput, viewModelErrorEvent);
            BindingAdapters.setCurrentTextWatcher(this.phoneInput, viewModelUploadEvent);
            BindingAdapters.setCurrentTextWatcher(this.addressInput, viewModelUploadLive);
            BindingAdapters.setCurrentTextWatcher(this.websiteInput, viewModelPhotosLive);
            BindingAdapters.setAfterTextWatcher(this.descriptionInput, viewModelLoadingEvent);
            BindingAdapters.setAfterTextWatcher(this.postalCodeInput, viewModelDeleteEvent);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, salonPhone);
            TextViewBindingAdapter.setText(this.emailInput, salonSalonPostalCode);
            TextViewBindingAdapter.setText(this.phoneInput, salonSalonAddressNumber);
            TextViewBindingAdapter.setText(this.addressInput, salonSalonBuildingName);
            TextViewBindingAdapter.setText(this.websiteInput, salonSalonName);
            TextViewBindingAdapter.setText(this.descriptionInput, salonSalonDescription);
            TextViewBindingAdapter.setText(this.postalCodeInput, salonSalonTown);
            this.header.setSalon(salon);
            TextViewBindingAdapter.setText(this.subtitleText, salonSalonLocation);
        }

        // Runs on every pass so the header applies its own pending bindings, including the values
        // set above, in this same pass.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        boolean var = false;

        // Index 0 is the only observed slot, and its object is treated as the header binding;
        // field id 0 raises bit 1 and returns true, which also makes hasPendingBindings report
        // true, while any other index or field returns false.
        if (index != 0) return var;

        SalonInfoBinding headerBinding = (SalonInfoBinding) object;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                var = true;
            }
        }
        return var;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so LiveData observed inside the header binding follows the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
