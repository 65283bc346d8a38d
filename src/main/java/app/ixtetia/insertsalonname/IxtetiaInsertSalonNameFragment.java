/*
 * Shows a single salon-name text field for a tutorial and writes the typed name back when a back
 * event arrives. The constructor sets up four lazy view models: the update-info and salon-event
 * ones live in the activity's store, and the salon-name and navigation ones belong to this
 * fragment. onBindingCreated hands all four to the binding, makes navigation visible, and
 * subscribes two observers tied to the view's lifecycle. Tutorial changes refill the field through
 * updateSalonNameText, and back clicks run onSaveRequested, which stamps step 2 and the current
 * text on the tutorial and saves it.
 */
package app.ixtetia.insertsalonname;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingFragment;
import app.booking.data.IxtetiaTutorial;
import app.type.ScreenField;
import app.ui.binding2.FragmentIxtetiaInsertSalonNameBinding;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

public final class IxtetiaInsertSalonNameFragment extends BindingFragment {

    /**
     * Resolved on first getValue through IxtetiaStoreProvider and IxtetiaFactoryProvider, so it
     * comes from the activity's store rather than this fragment's.
     */
    public final Lazy ixtetiaViewModel;

    /**
     * Fragment-scoped and holds the programmaticEdit flag that updateSalonNameText sets before
     * clearing the field.
     */
    public final Lazy salonNameViewModel;

    public final Lazy navigationViewModel;

    public final Lazy salonEventViewModel;

    /**
     * Emptied in onDestroyView and clearViewCache so entries do not outlive the view they belong
     * to.
     */
    public Map<Integer, View> viewCache;

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentIxtetiaInsertSalonNameBinding> getBindingInflater() {
        // One stateless reference serves every instance of this fragment.
        return BindingInflater.INSTANCE;
    }

    public IxtetiaInsertSalonNameFragment() {
        ixtetiaViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class),
                new IxtetiaStoreProvider(this), this::getDefaultViewModelCreationExtras,
                new IxtetiaFactoryProvider(this)
        );
        // One producer feeds both the store lambda and the factory lambda, so both resolve against
        // the same owner, this fragment.
        ViewModelOwnerProducer salonOwnerProducer = new ViewModelOwnerProducer(this);
        salonNameViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SalonNameViewModel.class),
                new ViewModelOwnerStore(salonOwnerProducer), this::getDefaultViewModelCreationExtras,
                new ViewModelFactoryResolver(salonOwnerProducer, this)
        );
        // Same pattern as the salon-name model: the navigation model is scoped to this fragment,
        // not the activity.
        NavigationOwnerProducer navigationOwnerProducer = new NavigationOwnerProducer(this);
        navigationViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class),
                new NavigationOwnerStore(navigationOwnerProducer), this::getDefaultViewModelCreationExtras,
                new NavigationFactoryResolver(navigationOwnerProducer, this)
        );
        // This one is activity-scoped like the ixtetia view model, so its events can reach other
        // fragments of the activity.
        salonEventViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SalonEventProcessor.class),
                new SalonStoreProvider(this), this::getDefaultViewModelCreationExtras,
                new SalonFactoryProvider(this)
        );
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        FragmentIxtetiaInsertSalonNameBinding binding = (FragmentIxtetiaInsertSalonNameBinding) viewBinding;
        binding.setIxtetiaUpdateViewModel(getIxtetiaViewModel());
        binding.setSalonInputState((SalonNameViewModel) salonNameViewModel.getValue());
        binding.setNavigationEventProcessor(getNavigationViewModel());
        binding.setSalonEventProcessor((SalonEventProcessor) salonEventViewModel.getValue());
        // Each time a view binding is created for this screen, navigation is switched to visible.
        getNavigationViewModel().getNavigationVisible().setValue(Boolean.TRUE);
        // Uses the view's lifecycle owner, so the subscription ends with the view rather than the
        // fragment, and a new view gets a new observer.
        getIxtetiaViewModel().getTutorialStep().observe(getViewLifecycleOwner(), tutorial ->
                updateSalonNameText(this, tutorial));
        getNavigationViewModel().getBackEvents().observeClicks(
                getViewLifecycleOwner(),
                ignored -> onSaveRequested(this, ignored)
        );
    }

    public final NavigationEventProcessor getNavigationViewModel() {
        return (NavigationEventProcessor) navigationViewModel.getValue();
    }

    public final IxtetiaUpdateInfoViewModel getIxtetiaViewModel() {
        return (IxtetiaUpdateInfoViewModel) ixtetiaViewModel.getValue();
    }

    public static void updateSalonNameText(
            IxtetiaInsertSalonNameFragment fragment,
            IxtetiaTutorial tutorial
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Example: a null tutorial, a null name and "" all take the first branch and clear the
        // field, while "Salon A" takes the second and is written as is.
        String salonName = tutorial == null ? null : tutorial.salonName;
        if (salonName == null || salonName.length() == 0) {
            // Clearing the field is not a user edit; let the text watcher know.
            ((SalonNameViewModel) fragment.salonNameViewModel.getValue()).programmaticEdit = true;
            ((FragmentIxtetiaInsertSalonNameBinding) fragment.binding).salonNameInput.setText("");
        } else {
            EditText editText = ((FragmentIxtetiaInsertSalonNameBinding) fragment.binding).salonNameInput;
            // In this branch salonName is already known to be non-null, so the field receives the
            // tutorial's name.
            editText.setText((tutorial == null ? null : tutorial.salonName) != null ? tutorial.salonName : "");
        }
    }

    public static void onSaveRequested(
            IxtetiaInsertSalonNameFragment fragment,
            Integer event
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reads the current value without observing; if no tutorial has been emitted yet, the back
        // event saves nothing.
        IxtetiaTutorial tutorial = fragment.getIxtetiaViewModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField field = ScreenField.INPUT_SALON_NAME;
            // The tutorial is changed in place before the save, so anything holding the same
            // instance sees step 2 and the new name.
            tutorial.step = 2;
            EditText input = ((FragmentIxtetiaInsertSalonNameBinding) fragment.binding).salonNameInput;
            // Copies the field's current text into a plain string at the moment of the back event.
            tutorial.salonName = String.valueOf(input.getText());
            fragment.getIxtetiaViewModel().saveCurrentTutorialStep(tutorial);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the cache is emptied once the view is torn down.
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
