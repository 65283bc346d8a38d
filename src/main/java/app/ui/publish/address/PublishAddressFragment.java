/*
 * Runs a two-option radio screen whose choice is a confirmedOnly flag held by a fragment-scoped
 * processor and copied into tutorial state kept by an activity-scoped view model. The constructor
 * sets up three lazy view models, and onBindingCreated hands the processors to the binding and
 * subscribes to back clicks, close clicks and flag changes. Back clicks save tutorial step 6 with
 * the flag; close clicks and canShowDialog reset to step 4 and uncheck both radios. When the page
 * becomes visible, setMenuVisibility restores the radios from the saved tutorial state.
 */
package app.ui.publish.address;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.booking.data.IxtetiaTutorial;
import app.type.ScreenField;
import app.ui.binding2.IxtetiaSettingPublishAddressBinding;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.publish.address.IxtetiaSettingPublishAddressProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

public final class PublishAddressFragment extends BindingFragment<IxtetiaSettingPublishAddressBinding> {

    /**
     * Activity-scoped, so the tutorial state it holds is kept after this fragment goes away.
     */
    public final Lazy updateInfoViewModel;
    /**
     * Scoped to this fragment and created on first access, which happens in onBindingCreated.
     */
    public final Lazy publishAddressProcessor;
    public final Lazy navigationProcessor;
    /**
     * Emptied by both clearViewCache and onDestroyView.
     */
    public Map<Integer, View> savedViews;

    public PublishAddressFragment() {
        ActivityFactoryProducer activityFactoryProducer = new ActivityFactoryProducer(this);
        // Store and factory come from the host activity, while creation extras come from this
        // fragment.
        this.updateInfoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class), new ActivityStoreProducer(this), this::getDefaultViewModelCreationExtras, activityFactoryProducer);
        // The same owner producer feeds both the store and the factory producer, so both are
        // looked up on one owner.
        Function0 ownerProducer = new PublishAddressOwnerProducer(this);
        this.publishAddressProcessor = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaSettingPublishAddressProcessor.class), new PublishAddressStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new PublishAddressFactoryProducer(ownerProducer, this));
        // The variable is reused; from here it holds the navigation processor's own owner
        // producer.
        ownerProducer = new NavigationOwnerProducer(this);
        this.navigationProcessor = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class), new NavigationStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, new NavigationFactoryProducer(ownerProducer, this));
        this.savedViews = (Map) (new LinkedHashMap());
    }

    @Override
    public void onBindingCreated(IxtetiaSettingPublishAddressBinding b) {
        Intrinsics.checkNotNullParameter(b, "binding");
        b.setPublishAddressProcessor(this.getPublishAddressProcessor());
        // The binding gets the processors before any observers are added, so layout expressions
        // can use them from the start.
        b.setNavigationEventProcessor((NavigationEventProcessor) this.navigationProcessor.getValue());
        View salonManagerButton = b.includedBinding.btnSalonManager;
        Intrinsics.checkNotNullExpressionValue(salonManagerButton, "layoutNavigation.btnSalonManager");
        // INVISIBLE hides the button but keeps its space in the layout.
        salonManagerButton.setVisibility(View.INVISIBLE);
        // Enabled at first; updateCheckedState disables it later if neither radio is checked.
        b.button.setEnabled(true);
        NavigationEventProcessor navigationEvents = (NavigationEventProcessor) this.navigationProcessor.getValue();
        ClickEventSource backEvents = navigationEvents.getBackEvents();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // added again when a new view is bound.
        backEvents.observeClicks(viewLifecycleOwner, view -> onPublishAddressSelected(this, view));
        ClickEventSource closeEvents = navigationEvents.getCloseEvents();
        viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        closeEvents.observeClicks(viewLifecycleOwner, it -> onBackSelected(this, it));
        // Fires on each change of confirmedOnly while the view exists, refreshing button state and
        // label sizes.
        this.getPublishAddressProcessor().getConfirmedOnly().observe(this.getViewLifecycleOwner(), it -> updateCheckedState(this, it));
    }

    public static final void onPublishAddressSelected(PublishAddressFragment fragment, Integer view) {
        // With no tutorial state loaded, nothing is saved and the click has no effect.
        IxtetiaTutorial tutorial = fragment.getUpdateInfoViewModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField screenField = ScreenField.SETTING_PUBLISH_ADDRESS;
            tutorial.step = 6;
            Boolean confirmedOnly = fragment.getPublishAddressProcessor().getConfirmedOnly().getValue();
            // A confirmedOnly value that was never set counts as false, so isAddressPrivate is
            // saved as false.
            tutorial.isAddressPrivate = confirmedOnly == null ? false : confirmedOnly.booleanValue();
            fragment.getUpdateInfoViewModel().saveCurrentTutorialStep(tutorial);
        }
    }

    public static final void onBackSelected(PublishAddressFragment fragment, Integer it) {
        fragment.clearSelection();

    }

    /**
     * Button is enabled only while a radio is checked. Example: it true gives the second label 16
     * and the first 14; it null gives both 14.
     */
    public static final void updateCheckedState(PublishAddressFragment fragment, Boolean it) {
        IxtetiaSettingPublishAddressBinding binding = (IxtetiaSettingPublishAddressBinding) fragment.binding;
        // Throws if the binding is null; observers tied to the view lifecycle run only while the
        // view exists.
        Intrinsics.checkNotNull(binding);
        if (binding.firstRadioButton.isChecked() || binding.secondRadioButton.isChecked()) {
            binding.button.setEnabled(true);
            // The label of the option matching the current value is shown larger
            binding.firstRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it != null && !it.booleanValue() ? fragment.getResources().getDimension(R.dimen.text_size_16) : fragment.getResources().getDimension(R.dimen.text_size_14));
            binding.secondRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it != null && it.booleanValue() ? fragment.getResources().getDimension(R.dimen.text_size_16) : fragment.getResources().getDimension(R.dimen.text_size_14));
        } else {
            binding.button.setEnabled(false);
        }

    }

    public final IxtetiaSettingPublishAddressProcessor getPublishAddressProcessor() {
        return (IxtetiaSettingPublishAddressProcessor) this.publishAddressProcessor.getValue();
    }

    public final IxtetiaUpdateInfoViewModel getUpdateInfoViewModel() {
        return (IxtetiaUpdateInfoViewModel) this.updateInfoViewModel.getValue();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaSettingPublishAddressBinding> getBindingInflater() {
        return (Function3) BindingInflater.INSTANCE;
    }

    @Override
    public void clearViewCache() {
        savedViews.clear();

    }

    /**
     * Resets tutorial progress to step 4 with the address not private, then unchecks both radios;
     * without tutorial state nothing changes, not even the radios.
     */
    public final void clearSelection() {
        final IxtetiaTutorial tutorial = this.getUpdateInfoViewModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField screenField = ScreenField.SETTING_PUBLISH_ADDRESS;
            tutorial.step = 4;
            tutorial.isAddressPrivate = false;
            this.getUpdateInfoViewModel().saveCurrentTutorialStep(tutorial);
            IxtetiaSettingPublishAddressBinding binding = (IxtetiaSettingPublishAddressBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            // Clearing the group leaves no radio checked, so the next updateCheckedState call
            // disables the button.
            binding.radioGroup.clearCheck();
        }
    }

    @Override
    public boolean canShowDialog() {
        // Always returns false, after the selection has been reset.
        clearSelection();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cache is cleared after the superclass has torn the view down.
        this.savedViews.clear();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        IxtetiaTutorial tutorial;
        boolean isConfirmOnly;
        // Runs only when the page becomes visible and tutorial state exists: isAddressPrivate true
        // checks the second radio, false checks the first.
        if (visible) {
            tutorial = (this.getUpdateInfoViewModel().getTutorialStep().getValue());
            if (tutorial != null) {
                isConfirmOnly = tutorial.isAddressPrivate;
                ((IxtetiaSettingPublishAddressBinding) this.binding).secondRadioButton.setChecked(isConfirmOnly);
                ((IxtetiaSettingPublishAddressBinding) this.binding).firstRadioButton.setChecked(!isConfirmOnly);
            }
        }

    }

}
