/*
 * Binds a ConstraintLayout holding an icon and a label to three variables: a navigation processor,
 * a view model and a salon processor. Each setter stores its object, sets its own dirty bit and
 * requests a rebind. Two LiveData<Boolean> values, navigationVisibleLive and staffRegistered, are
 * observed in local field slots 0 and 1, and onFieldChange turns their changes into bits 0x1 and
 * 0x2. executeBindings copies and clears the mask, then reads and applies only the parts whose
 * bits are set. Icon visibility and clicks come from the navigation processor, label clicks from
 * the salon processor, and label visibility from staffRegistered.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.data.model.ClickEventSource;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

@SuppressWarnings("unchecked")
public class SalonInfoBindingImpl extends IxtetiaUpdateInfoBinding2  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only btn_salon_manager, in slot 3, is found by id; slots 0 to 2 are matched by their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.sybetix.app.android.R.id.btn_salon_manager, 3);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public SalonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SalonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slot 0 for navigationVisibleLive and slot 1 for
        // staffRegistered, matching the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[3]);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x25, 0x24, 0x2a, 0x30),
                // so the first pass applies all four adapters.
                mDirtyFlags = 0x20L;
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
        // 57, 79 and 58 select the navigation processor, view model and salon processor; any other
        // id returns false.
        if (57 == variableId) {
            setNavigationProcessor((jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor) variable);
        }
        else if (79 == variableId) {
            setViewModel((jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel) variable);
        }
        else if (58 == variableId) {
            setSalonProcessor((jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor NavigationProcessor) {
        this.mNavigationProcessor = NavigationProcessor;
        synchronized(this) {
            // 0x4 is in masks 0x25 and 0x24, so a new navigation processor re-reads both the
            // icon's visibility and its close events.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears only in mask 0x2a, so a new view model refreshes only the label's
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setSalonProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor SalonProcessor) {
        this.mSalonProcessor = SalonProcessor;
        synchronized(this) {
            // 0x10 appears only in mask 0x30, affecting only the label's click events.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the registrations in executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationProcessorNavigationVisibleLive((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStaffRegistered((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationProcessorNavigationVisibleLive(LiveData<Boolean> NavigationProcessorNavigationVisibleLive, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. Returning true
        // asks for a rebind; other field ids are ignored.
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
    private boolean onChangeViewModelStaffRegistered(LiveData<Boolean> ViewModelStaffRegistered, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 is in mask 0x2a only. For example, when staffRegistered posts false, the
                    // next pass sees 0x2, fails the 0x25, 0x24 and 0x30 tests, and updates only
                    // the label's visibility.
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
            // Copy and clear under the lock, so bits set by setters or observers during the pass
            // are kept for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor navigationProcessor = mNavigationProcessor;
        java.lang.Boolean navigationProcessorNavigationVisibleLiveGetValue = null;
        ClickEventSource navigationProcessorCloseEvents = null;
        jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelStaffRegisteredGetValue = null;
        jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor salonProcessor = mSalonProcessor;
        ClickEventSource salonProcessorSalonEvents = null;
        LiveData<java.lang.Boolean> navigationProcessorNavigationVisibleLive = null;
        LiveData<java.lang.Boolean> viewModelStaffRegistered = null;

        // 0x25 is 0x20 (all), 0x4 (processor) and 0x1 (visibility value). With only 0x1 set, the
        // LiveData is read again but the close events are not, because 0x24 fails.
        if ((dirtyFlags & 0x25L) != 0) {

                // Close events depend only on the processor object, which is why they use the
                // narrower 0x24 test.
                if ((dirtyFlags & 0x24L) != 0 && navigationProcessor != null) {
                    // read navigationProcessor.closeEvents
                    navigationProcessorCloseEvents = navigationProcessor.getCloseEvents();
                }

                if (navigationProcessor != null) {
                    // read navigationProcessor.navigationVisibleLive
                    navigationProcessorNavigationVisibleLive = navigationProcessor.getNavigationVisibleLive();
                }
                // Moves slot 0's observer to the current LiveData. When the processor is null, the
                // null argument drops any earlier observation.
                updateLiveDataRegistration(0, navigationProcessorNavigationVisibleLive);


                // getValue can still be null; a null Boolean is passed on to setVisible unchanged.
                if (navigationProcessorNavigationVisibleLive != null) {
                    // read navigationProcessor.navigationVisibleLive.getValue()
                    navigationProcessorNavigationVisibleLiveGetValue = navigationProcessorNavigationVisibleLive.getValue();
                }
        }
        // 0x2a is 0x20 (all), 0x8 (view model) and 0x2 (staffRegistered value).
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.staffRegistered
                    viewModelStaffRegistered = viewModel.getStaffRegistered();
                }
                // Same swap as slot 0: a new view model moves the observer, and a null view model
                // drops it.
                updateLiveDataRegistration(1, viewModelStaffRegistered);


                if (viewModelStaffRegistered != null) {
                    // read viewModel.staffRegistered.getValue()
                    viewModelStaffRegisteredGetValue = viewModelStaffRegistered.getValue();
                }
        }
        // 0x30 is 0x20 (all) plus 0x10 (salon processor).
        if ((dirtyFlags & 0x30L) != 0) {

                if (salonProcessor != null) {
                    // read salonProcessor.salonEvents
                    salonProcessorSalonEvents = salonProcessor.getSalonEvents();
                }
        }
        // Each view update uses the same mask as the read that produced its value, so a value is
        // applied only when it was re-read in this pass.
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setVisible(this.iconView, navigationProcessorNavigationVisibleLiveGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setClickEvents(this.iconView, navigationProcessorCloseEvents);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setClickEvents(this.labelView, salonProcessorSalonEvents);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.setVisible(this.labelView, viewModelStaffRegisteredGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): navigationProcessor.navigationVisibleLive
        flag 1 (0x2L): viewModel.staffRegistered
        flag 2 (0x4L): navigationProcessor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): salonProcessor
        flag 5 (0x20L): invalidate all
      flag mapping end*/
}
