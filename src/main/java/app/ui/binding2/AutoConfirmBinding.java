/*
 * Connects an auto-confirm settings layout to an EventViewModel. The constructor finds fourteen
 * views. setSoldaDexModel, or setVariable with id 57, stores the model and marks it dirty.
 * executeBindings later reads four LiveData sources from the model and pushes their values into
 * badges, a card, a layout and a button. mDirtyFlags is the shared state: setters, onFieldChange
 * and invalidateAll set bits under the object lock, and executeBindings takes and clears them in
 * one step. Each LiveData is registered under a fixed local field id, 0 to 3, and its emissions
 * come back through onFieldChange under that id.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import app.util2.ClickableLiveData;
import p.a.b.a.m0.z.f.events.EventViewModel;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.customview.MaterialTextBadge;
import jp.sybetix.app.android.R;

public class AutoConfirmBinding extends SettingSoldaDexBinding {

    /**
     * Maps layout ids to bindings-array slots 7 to 13 for views that get no bound value;
     * mapBindings fills slots 0 to 6 from the views themselves.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the private constructor reads back. For example,
        // R.id.cvAdvantages at 10 is cast from bindings[10] to a MaterialCardView.
        sViewsWithIds.put(R.id.tvAutoConfirmTitle, 7);
        sViewsWithIds.put(R.id.tvAutoConfirmDescription, 8);
        sViewsWithIds.put(R.id.tvCheckSchedule, 9);
        sViewsWithIds.put(R.id.cvAdvantages, 10);
        sViewsWithIds.put(R.id.tvAutoMessageFeature, 11);
        sViewsWithIds.put(R.id.tvRequestBookingTitle, 12);
        sViewsWithIds.put(R.id.tvRequestBookingDescription, 13);
    }

    // views
    @NonNull
    public final CardView advantagesCard;
    @NonNull
    public final MaterialTextBadge autoConfirmBadge;
    @NonNull
    public final MaterialTextBadge checkScheduleBadge;
    @NonNull
    public final ConstraintLayout checkScheduleLayout;
    @NonNull
    public final AppCompatButton requestBookingButton;
    @NonNull
    public final MaterialTextBadge requestBookingBadge;
    @NonNull
    public final NestedScrollView scrollView;
    // bits: 0x1 auto confirm, 0x2 calendar event, 0x4 check schedule, 0x8 message event, 0x10 view model, 0x20 all
    public long mDirtyFlags = -1;

    /**
     * mapBindings builds a 14-entry array, slots 0 to 13, from root, and the private constructor
     * casts each slot to its view type.
     */
    public AutoConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private AutoConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching local ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration. Slots 7 to 13 become superclass fields.
        super(bindingComponent, root, 4
                , (MaterialCardView) bindings[10]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
        );

        // initialize fields
        advantagesCard = (CardView) bindings[2];
        // Each bound view's tag is cleared once the view has been found, so the tag no longer
        // holds layout lookup data.
        advantagesCard.setTag(null);
        autoConfirmBadge = (MaterialTextBadge) bindings[1];
        autoConfirmBadge.setTag(null);
        checkScheduleBadge = (MaterialTextBadge) bindings[5];
        checkScheduleBadge.setTag(null);
        checkScheduleLayout = (ConstraintLayout) bindings[4];
        checkScheduleLayout.setTag(null);
        requestBookingButton = (AppCompatButton) bindings[3];
        requestBookingButton.setTag(null);
        requestBookingBadge = (MaterialTextBadge) bindings[6];
        requestBookingBadge.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);

        // Links root back to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // invalidateAll sets bit 0x20, which every mask in executeBindings includes, so the first
        // pass binds every view even before a model is set.
        invalidateAll();
    }

    /**
     * Runs when a registered LiveData emits. localFieldId names the source: 0 is the auto-confirm
     * flag, 1 the calendar event, 2 the check-schedule flag, 3 the message event. Only fieldId 0
     * sets the matching bit and returns true, which requests a rebind. Other field ids and unknown
     * local ids return false and change nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observed value changed
        switch (localFieldId) {
            case 0: {
                LiveData<Boolean> variable = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x1 matches only masks 0x3f and 0x31, so just the auto-confirm group
                        // of views is redone.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ClickableLiveData<kotlin.Unit> variable = (ClickableLiveData<kotlin.Unit>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x2 matches masks 0x3f and 0x32, so only the request-booking
                        // button's event binding is redone.
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                LiveData<Boolean> variable = (LiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x4 matches masks 0x3f and 0x34, so only the check-schedule layout
                        // visibility is redone.
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                ClickableLiveData<kotlin.Unit> variable = (ClickableLiveData<kotlin.Unit>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 0x8 matches masks 0x3f and 0x38, so only the request-booking badge's
                        // event binding is redone.
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventViewModel viewModel = this.mSoldaDexModel;
        boolean viewModelIsAutoConfirmDisabled = false; // !viewModel.isAutoConfirmEnable
        Boolean viewModelIsAutoConfirmEnableValue = null;
        Boolean viewModelIsCheckScheduleEnableValue = null;
        LiveData<Boolean> viewModelIsAutoConfirmEnableAsLiveData = null; // viewModel.isAutoConfirmEnable
        LiveData<Boolean> viewModelIsCheckScheduleEnableAsLiveData = null; // viewModel.isCheckScheduleEnable
        ClickableLiveData<kotlin.Unit> viewModelGoToSettingsCalendarEventAsLiveData = null; // viewModel.goToSettingsCalendarEvent
        ClickableLiveData<kotlin.Unit> viewModelGoToSettingsMessageEventAsLiveData = null; // viewModel.goToSettingsMessageEvent

        // 0x3f is the union of all six bits, so with no dirty bits nothing is read or registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null model the LiveData stays null and is still passed on, which
                    // removes any observer left on field 0 by an earlier model.
                    if (viewModel != null) {
                        // read viewModel.isAutoConfirmEnable
                        viewModelIsAutoConfirmEnableAsLiveData = viewModel.booleanLiveData;
                    }
                // Registering under local id 0 sends later emissions to case 0 of onFieldChange
                // and bit 0x1.
                updateLiveDataRegistration(0, viewModelIsAutoConfirmEnableAsLiveData);


                if (viewModelIsAutoConfirmEnableAsLiveData != null) {
                    viewModelIsAutoConfirmEnableValue = viewModelIsAutoConfirmEnableAsLiveData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // counts as disabled: null becomes false, which makes the disabled flag true.
                viewModelIsAutoConfirmDisabled = !ViewDataBinding.safeUnbox(viewModelIsAutoConfirmEnableValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goToSettingsCalendarEvent
                        viewModelGoToSettingsCalendarEventAsLiveData = viewModel.eventChannelA;
                    }
                // Local id 1 ties this source to case 1 of onFieldChange and bit 0x2.
                updateLiveDataRegistration(1, viewModelGoToSettingsCalendarEventAsLiveData);


                if (viewModelGoToSettingsCalendarEventAsLiveData != null) {
                    kotlin.Unit viewModelGoToSettingsCalendarValue = viewModelGoToSettingsCalendarEventAsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheckScheduleEnable
                        viewModelIsCheckScheduleEnableAsLiveData = viewModel.enabledLiveData;
                    }
                // Local id 2 ties this source to case 2 of onFieldChange and bit 0x4.
                updateLiveDataRegistration(2, viewModelIsCheckScheduleEnableAsLiveData);


                if (viewModelIsCheckScheduleEnableAsLiveData != null) {
                    viewModelIsCheckScheduleEnableValue = viewModelIsCheckScheduleEnableAsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goToSettingsMessageEvent
                        viewModelGoToSettingsMessageEventAsLiveData = viewModel.eventChannelB;
                    }
                // Local id 3 ties this source to case 3 of onFieldChange and bit 0x8.
                updateLiveDataRegistration(3, viewModelGoToSettingsMessageEventAsLiveData);


                if (viewModelGoToSettingsMessageEventAsLiveData != null) {
                    kotlin.Unit viewModelGoToSettingsMessageValue = viewModelGoToSettingsMessageEventAsLiveData.getValue();
                }
            }
        }
        // The enabled value goes to the auto-confirm and request-booking badges, and its negation
        // goes to the advantages card and check-schedule badge. The two pairs therefore get
        // opposite inputs. A null value reaches the first pair as null, while the second pair
        // receives true.
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setVisible(this.autoConfirmBadge, viewModelIsAutoConfirmEnableValue);
            BindingAdapters.setVisible(this.advantagesCard, viewModelIsAutoConfirmDisabled);
            BindingAdapters.setVisible(this.checkScheduleBadge, viewModelIsAutoConfirmDisabled);
            BindingAdapters.setVisible(this.requestBookingBadge, viewModelIsAutoConfirmEnableValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // With no model this passes null to bindEvent along with the button.
            BindingAdapters.bindEvent(this.requestBookingButton, viewModelGoToSettingsCalendarEventAsLiveData);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The raw Boolean is passed, so a null value reaches BindingAdapters.setVisible
            // unchanged.
            BindingAdapters.setVisible(this.checkScheduleLayout, viewModelIsCheckScheduleEnableValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // requestBookingBadge is also a target of the 0x31 visibility group. Here it gets the
            // message-event channel instead.
            BindingAdapters.bindEvent(this.requestBookingBadge, viewModelGoToSettingsMessageEventAsLiveData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, that is, from a setter, invalidateAll or an
        // emission until executeBindings clears the bits.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already matches every group mask.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Only id 57 is accepted and forwarded to setSoldaDexModel. Any other id returns false and
     * leaves all state unchanged. A non-null object of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (57 == variableId) {
            setSoldaDexModel((EventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSoldaDexModel(@Nullable EventViewModel ViewModel) {
        this.mSoldaDexModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 reruns all four groups, because a new model can hold different LiveData
            // instances that must be re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners on this binding using id 57, the same id setVariable routes
        // here.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
}
