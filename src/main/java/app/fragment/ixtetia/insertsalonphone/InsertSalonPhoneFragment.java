/*
 * Shows an EditText for the salon phone number and keeps it in step with the tutorial state held
 * by IxtetiaUpdateInfoViewModel. Four view models are created lazily: the update-info view model
 * and the salon processor come from stores resolved through CommonUtils, while the phone and
 * navigation processors live in this fragment's own store. onBindingCreated puts them into the
 * binding, mirrors each tutorial change into the field, and routes back clicks to onSubmit and
 * close clicks to onReset. Those handlers and canShowDialog edit the current tutorial value and
 * save it back through the view model.
 */
package app.fragment.ixtetia.insertsalonphone;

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

import java.util.LinkedHashMap;
import java.util.Map;

import app.booking.data.IxtetiaTutorial;
import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.type.ScreenField;
import app.ui.binding2.IxtetiaInsertSalonPhoneBinding;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.phone.IxtetiaInsertSalonPhoneProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

public final class InsertSalonPhoneFragment extends BindingFragment {
    /**
     * Nothing is created until the first getValue, which happens through getViewModel.
     */
    public final Lazy updateInfoViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class),
            new UpdateInfoStoreProvider(this), this::getDefaultViewModelCreationExtras, new UpdateInfoFactoryProvider(this)
    );

    /**
     * Owner, store and factory all derive from this fragment, so this processor is scoped to the
     * fragment's own ViewModelStore.
     */
    public final Lazy insertProcessorLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(IxtetiaInsertSalonPhoneProcessor.class),
            new InsertProcessorStoreProvider(new InsertProcessorOwnerProvider(this)), this::getDefaultViewModelCreationExtras,
            new InsertProcessorFactoryProvider(new InsertProcessorOwnerProvider(this), this)
    );

    public final Lazy navigationProcessorLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class),
            new NavigationStoreProvider(new NavigationOwnerProvider(this)), this::getDefaultViewModelCreationExtras,
            new NavigationFactoryProvider(new NavigationOwnerProvider(this), this)
    );

    public final Lazy salonProcessorLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SalonEventProcessor.class),
            new SalonEventStoreProvider(this), this::getDefaultViewModelCreationExtras,
            new SalonEventFactoryProvider(this)
    );

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaInsertSalonPhoneBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        IxtetiaInsertSalonPhoneBinding phoneBinding = (IxtetiaInsertSalonPhoneBinding) binding;
        Intrinsics.checkNotNullParameter(phoneBinding, "binding");
        // The binding variables are set once the view exists; each getValue builds its view model
        // on first use.
        phoneBinding.setViewModel(getViewModel());
        phoneBinding.setPhoneProcessor((IxtetiaInsertSalonPhoneProcessor) insertProcessorLazy.getValue());
        phoneBinding.setNavigationProcessor((NavigationEventProcessor) navigationProcessorLazy.getValue());
        phoneBinding.setSalonProcessor((SalonEventProcessor) salonProcessorLazy.getValue());
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so
        // updates are tied to the current view's binding.
        getViewModel().getTutorialStep().observe(getViewLifecycleOwner(),
                tutorial -> onInputUpdated(this, tutorial));
        NavigationEventProcessor navigationProcessor = (NavigationEventProcessor) navigationProcessorLazy.getValue();
        ClickEventSource clickEventSource = navigationProcessor.getBackEvents();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // A back click commits the typed number and moves the tutorial to step 3.
        clickEventSource.observeClicks(viewLifecycleOwner, value-> onSubmit(this, value));
        clickEventSource = navigationProcessor.getCloseEvents();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // A close click clears the number and returns the tutorial to step 1.
        clickEventSource.observeClicks(viewLifecycleOwner, value-> onReset(this, value));
    }

    public final IxtetiaUpdateInfoViewModel getViewModel() {
        return (IxtetiaUpdateInfoViewModel) updateInfoViewModelLazy.getValue();
    }

    /**
     * Does nothing while the tutorial LiveData holds no value; otherwise it changes the held
     * tutorial object in place before passing it to saveCurrentTutorialStep.
     */
    public final void resetInput() {
        IxtetiaTutorial tutorial = getViewModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField screenField = ScreenField.INPUT_SALON_PHONE;
            tutorial.step = 1;
            tutorial.salonPhoneNumber = "";
            getViewModel().saveCurrentTutorialStep(tutorial);
        }
    }

    @Override
    public boolean canShowDialog() {
        // Returning false means no dialog is shown; clearing the input happens as a side effect of
        // the query.
        resetInput();
        return false;
    }

    /**
     * Cleared in onDestroyView so cached views do not outlive the view they came from.
     */
    public Map<Integer, View> viewCache114 = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache114.clear();
    }

    /**
     * Runs for each tutorial emission. A null tutorial or an empty number clears the field; any
     * other number is written into it, so a saved "12345" replaces whatever is typed.
     */
    public static final void onInputUpdated(InsertSalonPhoneFragment fragment, IxtetiaTutorial tutorial) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String phoneNumber = tutorial == null
                ? null
                : tutorial.salonPhoneNumber;
        if (phoneNumber == null || phoneNumber.length() == 0) {
            // Flag the processor before the field is cleared
            ((IxtetiaInsertSalonPhoneProcessor) fragment.insertProcessorLazy.getValue()).setSuppressChange(true);
            ViewBinding viewBinding = fragment.binding;
            // checkNotNull throws NullPointerException if the binding field is null when the
            // update arrives.
            Intrinsics.checkNotNull(viewBinding);
            ((IxtetiaInsertSalonPhoneBinding) viewBinding).phoneInput.setText("");
        }
        else {
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            EditText phoneInput = ((IxtetiaInsertSalonPhoneBinding) viewBinding).phoneInput;
            String savedNumber = null;
            if(tutorial!=null){
                savedNumber = tutorial.salonPhoneNumber;
            }
            phoneInput.setText(savedNumber != null ? savedNumber : "");
        }
    }

    public static final void onSubmit(InsertSalonPhoneFragment fragment, Integer event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reads the current tutorial once without observing; a null value means the click is
        // ignored.
        IxtetiaTutorial tutorial = fragment.getViewModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField screenField = ScreenField.INPUT_SALON_PHONE;
            tutorial.step = 3;
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            // String.valueOf turns the Editable into a plain String snapshot of the field.
            tutorial.salonPhoneNumber = String.valueOf(((IxtetiaInsertSalonPhoneBinding) viewBinding).phoneInput.getText());
            fragment.getViewModel().saveCurrentTutorialStep(tutorial);
        }
    }

    public static final void onReset(InsertSalonPhoneFragment fragment, Integer event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The click payload is unused; every close click performs the same reset.
        fragment.resetInput();
    }
}
