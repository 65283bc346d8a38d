/*
 * Keeps a three-field address form in step with a tutorial record held by
 * IxtetiaUpdateInfoViewModel. The constructor creates four lazy view models, and onBindingCreated
 * sets them on the binding before subscribing to the tutorial step and to back and close clicks,
 * all tied to the view lifecycle. Each step that arrives is copied into the fields and the
 * insert-address processor by onTutorialStepChanged. A back click writes the trimmed fields back
 * and saves step 5, while close clicks and canShowDialog both go through resetInputs, which
 * rewinds the saved step to 3.
 */
package app.ixtetia.salonaddress.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.booking.data.IxtetiaTutorial;
import app.type.ScreenField;
import app.ui.binding2.IxtetiaInsertSalonAddressBinding;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.address.IxtetiaInsertSalonAddressProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

public final class IxtetiaInsertSalonAddressFragment extends BindingFragment {
    /**
     * None of these view models exists until getValue is first called on its Lazy;
     * onBindingCreated does that for all four.
     */
    public final Lazy insertAddressProcessor;
    public final Lazy navigationEventProcessor;
    public final Lazy salonEventProcessor;
    public final Lazy updateInfoViewModel;
    /**
     * Emptied by clearViewCache on every onDestroyView.
     */
    public Map<Integer, View> viewCache108;

    public IxtetiaInsertSalonAddressFragment() {
        // One owner producer is shared by the store and factory producers, so both resolve the
        // same owner, this fragment.
        InsertAddressOwnerProducer insertAddressOwnerProducer = new InsertAddressOwnerProducer(this);
        this.insertAddressProcessor = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaInsertSalonAddressProcessor.class), new InsertAddressStoreProducer(insertAddressOwnerProducer), this::getDefaultViewModelCreationExtras, new InsertAddressFactoryProducer(insertAddressOwnerProducer, this));
        NavigationOwnerProducer navigationOwnerProducer = new NavigationOwnerProducer(this);
        this.navigationEventProcessor = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class), new NavigationStoreProducer(navigationOwnerProducer), this::getDefaultViewModelCreationExtras, new NavigationFactoryProducer(navigationOwnerProducer, this));
        // These two use the CommonUtils-based producers instead of an owner producer, so their
        // store and factory come from that helper.
        this.updateInfoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class), new UpdateInfoStoreProducer(this), this::getDefaultViewModelCreationExtras, new UpdateInfoFactoryProducer(this));
        this.salonEventProcessor = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalonEventProcessor.class), new SalonEventStoreProducer(this), this::getDefaultViewModelCreationExtras, new SalonEventFactoryProducer(this));
        this.viewCache108 = new LinkedHashMap();
    }

    // Fills the inputs from the saved step and publishes the detected area and town.
    public static void onTutorialStepChanged(IxtetiaInsertSalonAddressFragment ixtetiaInsertSalonAddressFragment, IxtetiaTutorial ixtetiaTutorial) {
        String value;
        String salonTown;
        String fieldText;
        String addressOne;
        // A null step is accepted and acts like one whose fields are all null. The first and third
        // fields then clear, the second keeps its text, and area and town both post as "".
        Intrinsics.checkNotNullParameter(ixtetiaInsertSalonAddressFragment, "this$0");
        if (ixtetiaTutorial == null) {
            value = null;
        } else {
            value = ixtetiaTutorial.address;
        }
        boolean hasText = true;
        // Null and "" are handled the same way here, and again for salonTown and building below.
        if (value == null || value.length() == 0) {
            hasText = false;
        }
        String addressNumber = "";
        if (!hasText) {
            // The ignore flag is set on the processor before the field is blanked and addressOne
            // is set to "". The branch below, which fills a real address, does not set this flag.
            IxtetiaInsertSalonAddressProcessor insertAddressProcessor = ixtetiaInsertSalonAddressFragment.getInsertAddressProcessor();
            insertAddressProcessor.setIgnoreAddressOneChange(true);
            IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding = (IxtetiaInsertSalonAddressBinding) ixtetiaInsertSalonAddressFragment.binding;
            Intrinsics.checkNotNull(inputFragmentIxtetiaInsertSalonAddressBinding);
            inputFragmentIxtetiaInsertSalonAddressBinding.firstEditText.setText("");
            ixtetiaInsertSalonAddressFragment.getInsertAddressProcessor().setAddressOne("");
        } else {
            IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding2 = (IxtetiaInsertSalonAddressBinding) ixtetiaInsertSalonAddressFragment.binding;
            Intrinsics.checkNotNull(inputFragmentIxtetiaInsertSalonAddressBinding2);
            EditText editText = inputFragmentIxtetiaInsertSalonAddressBinding2.firstEditText;
            if (ixtetiaTutorial == null) {
                fieldText = null;
            } else {
                fieldText = ixtetiaTutorial.address;
            }
            if (fieldText == null) {
                fieldText = "";
            }
            editText.setText(fieldText);
            IxtetiaInsertSalonAddressProcessor insertAddressProcessor2 = ixtetiaInsertSalonAddressFragment.getInsertAddressProcessor();
            if (ixtetiaTutorial == null) {
                addressOne = null;
            } else {
                addressOne = ixtetiaTutorial.address;
            }
            if (addressOne == null) {
                addressOne = "";
            }
            insertAddressProcessor2.setAddressOne(addressOne);
        }
        if (ixtetiaTutorial == null) {
            value = null;
        } else {
            value = ixtetiaTutorial.salonTown;
        }
        hasText = true;
        if (value == null || value.length() == 0) {
            hasText = false;
        }
        if (!hasText) {
            // This mirrors the address case: setIgnoreAddressTwoChange comes before thirdEditText
            // is blanked and addressTwo is set to "".
            IxtetiaInsertSalonAddressProcessor insertAddressProcessor3 = ixtetiaInsertSalonAddressFragment.getInsertAddressProcessor();
            insertAddressProcessor3.setIgnoreAddressTwoChange(true);
            IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding3 = (IxtetiaInsertSalonAddressBinding) ixtetiaInsertSalonAddressFragment.binding;
            Intrinsics.checkNotNull(inputFragmentIxtetiaInsertSalonAddressBinding3);
            inputFragmentIxtetiaInsertSalonAddressBinding3.thirdEditText.setText("");
            ixtetiaInsertSalonAddressFragment.getInsertAddressProcessor().setAddressTwo("");
        } else {
            IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding4 = (IxtetiaInsertSalonAddressBinding) ixtetiaInsertSalonAddressFragment.binding;
            Intrinsics.checkNotNull(inputFragmentIxtetiaInsertSalonAddressBinding4);
            EditText editText2 = inputFragmentIxtetiaInsertSalonAddressBinding4.thirdEditText;
            if (ixtetiaTutorial == null) {
                salonTown = null;
            } else {
                salonTown = ixtetiaTutorial.salonTown;
            }
            if (salonTown == null) {
                salonTown = "";
            }
            editText2.setText(salonTown);
            ixtetiaInsertSalonAddressFragment.getInsertAddressProcessor().setAddressTwo(ixtetiaTutorial == null || ixtetiaTutorial.salonTown == null ? "" : ixtetiaTutorial.salonTown);
        }
        if (ixtetiaTutorial == null) {
            value = null;
        } else {
            value = ixtetiaTutorial.building;
        }
        hasText = true;
        if (value == null || value.length() == 0) {
            hasText = false;
        }
        // Unlike address and salonTown, an empty building leaves secondEditText untouched, so it
        // keeps its earlier text. The building value is never passed to the processor.
        if (hasText) {
            IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding5 = (IxtetiaInsertSalonAddressBinding) ixtetiaInsertSalonAddressFragment.binding;
            Intrinsics.checkNotNull(inputFragmentIxtetiaInsertSalonAddressBinding5);
            EditText editText3 = inputFragmentIxtetiaInsertSalonAddressBinding5.secondEditText;
            if (ixtetiaTutorial == null) {
                fieldText = null;
            } else {
                fieldText = ixtetiaTutorial.building;
            }
            if (fieldText == null) {
                fieldText = "";
            }
            editText3.setText(fieldText);
        }
        // The area is only posted to addressOneText and is not written into any field. With
        // postValue, observers receive it on a later main-thread pass, after the setText calls
        // above.
        IxtetiaInsertSalonAddressProcessor insertAddressProcessor4 = ixtetiaInsertSalonAddressFragment.getInsertAddressProcessor();
        if (ixtetiaTutorial == null) {
            addressOne = null;
        } else {
            addressOne = ixtetiaTutorial.area;
        }
        if (addressOne == null) {
            addressOne = "";
        }
        Intrinsics.checkNotNullParameter(addressOne, "detectedArea");
        insertAddressProcessor4.getAddressOneText().postValue(addressOne);
        IxtetiaInsertSalonAddressProcessor insertAddressProcessor5 = ixtetiaInsertSalonAddressFragment.getInsertAddressProcessor();
        // Town is salonTown and salonAddressNumber joined by a space, then trimmed. For example, "A"
        // and "B" give "A B", "A" and null give "A", and both empty give "".
        StringBuilder sb = new StringBuilder();
        String savedAddressNumber = null;
        if (ixtetiaTutorial == null) {
            salonTown = null;
        } else {
            salonTown = ixtetiaTutorial.salonTown;
        }
        if (salonTown == null) {
            salonTown = "";
        }
        sb.append(salonTown);
        sb.append(' ');
        if (ixtetiaTutorial != null) {
            savedAddressNumber = ixtetiaTutorial.salonAddressNumber;
        }
        if (savedAddressNumber != null) {
            addressNumber = savedAddressNumber;
        }
        sb.append(addressNumber);
        String town = StringsKt.trim(sb.toString()).toString();
        Intrinsics.checkNotNullParameter(town, "detectedTown");
        // The third field shows salonTown alone, while addressTwoText receives salonTown plus
        // salonAddressNumber. For example, "A" and "3" show "A" in the field but post "A 3".
        insertAddressProcessor5.getAddressTwoText().postValue(town);
    }

    /**
     * Copies the trimmed field texts into the current step and saves it. Nothing happens when no
     * step is loaded. The field mapping matches onTutorialStepChanged: first is address, third
     * is salonTown, second is building.
     */
    public static void onBackEvent(IxtetiaInsertSalonAddressFragment ixtetiaInsertSalonAddressFragment, Integer event) {
        Intrinsics.checkNotNullParameter(ixtetiaInsertSalonAddressFragment, "this$0");
        // The held step object is changed in place, and that same instance is then passed to
        // saveCurrentTutorialStep.
        IxtetiaTutorial value = ixtetiaInsertSalonAddressFragment.getUpdateInfoViewModel().getTutorialStep().getValue();
        if (value != null) {
            ScreenField screenField = ScreenField.INPUT_SALON_ADDRESS;
            // Step 5 is written on every back click while a step is loaded, even when all three
            // fields are empty.
            value.step = 5;
            IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding = (IxtetiaInsertSalonAddressBinding) ixtetiaInsertSalonAddressFragment.binding;
            Intrinsics.checkNotNull(inputFragmentIxtetiaInsertSalonAddressBinding);
            // Each field is trimmed before storing, so " Main St " becomes "Main St" and input
            // made only of spaces becomes "".
            String salonTown = StringsKt.trim(String.valueOf(inputFragmentIxtetiaInsertSalonAddressBinding.thirdEditText.getText())).toString();
            value.salonTown = salonTown;
            // Cleared so that a later load builds the town from salonTown alone.
            value.salonAddressNumber = "";
            IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding2 = (IxtetiaInsertSalonAddressBinding) ixtetiaInsertSalonAddressFragment.binding;
            Intrinsics.checkNotNull(inputFragmentIxtetiaInsertSalonAddressBinding2);
            String address = StringsKt.trim(String.valueOf(inputFragmentIxtetiaInsertSalonAddressBinding2.firstEditText.getText())).toString();
            value.address = address;
            IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding3 = (IxtetiaInsertSalonAddressBinding) ixtetiaInsertSalonAddressFragment.binding;
            Intrinsics.checkNotNull(inputFragmentIxtetiaInsertSalonAddressBinding3);
            String building = StringsKt.trim(String.valueOf(inputFragmentIxtetiaInsertSalonAddressBinding3.secondEditText.getText())).toString();
            value.building = building;
            ixtetiaInsertSalonAddressFragment.getUpdateInfoViewModel().saveCurrentTutorialStep(value);
        }
    }

    public static void onCloseEvent(IxtetiaInsertSalonAddressFragment ixtetiaInsertSalonAddressFragment, Integer event) {
        // The click value is ignored; a close click only discards the inputs through resetInputs.
        Intrinsics.checkNotNullParameter(ixtetiaInsertSalonAddressFragment, "this$0");
        ixtetiaInsertSalonAddressFragment.resetInputs();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaInsertSalonAddressBinding> getBindingInflater() {
        // The same shared INSTANCE is returned on every call, not a new function object.
        return InflateBindingFunction.INSTANCE;
    }

    public final IxtetiaInsertSalonAddressProcessor getInsertAddressProcessor() {
        // The processor is built on the first call through the Lazy and reused after that.
        return (IxtetiaInsertSalonAddressProcessor) this.insertAddressProcessor.getValue();
    }

    public final IxtetiaUpdateInfoViewModel getUpdateInfoViewModel() {
        return (IxtetiaUpdateInfoViewModel) this.updateInfoViewModel.getValue();
    }

    /**
     * Rewinds the step to 3 and blanks address, salonTown and building. It leaves area and
     * salonAddressNumber as they are. Nothing happens when no step is loaded.
     */
    public final void resetInputs() {
        IxtetiaTutorial ixtetiaTutorial = getUpdateInfoViewModel().getTutorialStep().getValue();
        if (ixtetiaTutorial != null) {
            ScreenField screenField = ScreenField.INPUT_SALON_ADDRESS;
            ixtetiaTutorial.step = 3;
            ixtetiaTutorial.address = "";
            ixtetiaTutorial.salonTown = "";
            ixtetiaTutorial.building = "";
            // The fields on screen are not cleared here directly. Only the saved step is changed.
            getUpdateInfoViewModel().saveCurrentTutorialStep(ixtetiaTutorial);
        }
    }

    @Override
    public boolean canShowDialog() {
        // Every call clears the saved inputs and rewinds the step, and the method returns false
        // each time.
        resetInputs();
        return false;
    }

    @Override
    public void clearViewCache() {
        this.viewCache108.clear();
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the map is emptied so it holds no views from the destroyed
        // layout.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        IxtetiaInsertSalonAddressBinding inputFragmentIxtetiaInsertSalonAddressBinding = (IxtetiaInsertSalonAddressBinding) viewBinding;
        Intrinsics.checkNotNullParameter(inputFragmentIxtetiaInsertSalonAddressBinding, "binding");
        // All four view models are set on the binding before any observer is registered below.
        inputFragmentIxtetiaInsertSalonAddressBinding.setUpdateInfoViewModel(getUpdateInfoViewModel());
        inputFragmentIxtetiaInsertSalonAddressBinding.setInsertSalonAddressProcessor(getInsertAddressProcessor());
        inputFragmentIxtetiaInsertSalonAddressBinding.setNavigationEventProcessor((NavigationEventProcessor) this.navigationEventProcessor.getValue());
        inputFragmentIxtetiaInsertSalonAddressBinding.setSalonEventProcessor((SalonEventProcessor) this.salonEventProcessor.getValue());
        // Observers use getViewLifecycleOwner, so they are bound to this view's lifetime and are
        // registered again for each new binding.
        getUpdateInfoViewModel().getTutorialStep().observe(getViewLifecycleOwner(), tutorial -> onTutorialStepChanged(this, tutorial));
        // Back and close both come from the same navigation processor. Back saves the fields into
        // the step, while close discards them through resetInputs.
        NavigationEventProcessor navigationEventProcessor2 = (NavigationEventProcessor) this.navigationEventProcessor.getValue();
        ClickEventSource clickEventSource = navigationEventProcessor2.getBackEvents();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        clickEventSource.observeClicks(viewLifecycleOwner, event -> onBackEvent(this, event));
        ClickEventSource clickEventSource2 = navigationEventProcessor2.getCloseEvents();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        clickEventSource2.observeClicks(viewLifecycleOwner2, event -> onCloseEvent(this, event));
    }
}
