/*
 * Fragment with two text inputs that mirror the name and phonetic fields of an IxtetiaTutorial
 * step. Three view models are resolved lazily: an update-info model holding the tutorial step,
 * plus a name processor and a navigation processor scoped to this fragment. Once the binding is
 * created, the models are handed to it, a name-validation collector starts while resumed, each
 * tutorial-step change fills or clears the inputs, and back clicks copy the inputs into the step
 * and save it.
 */
package app.ixtetia.name.insert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import app.booking.data.IxtetiaTutorial;
import app.data.model.ClickEventSource;
import app.type.ScreenField;
import app.ui.binding2.FragmentIxtetiaInsertNameBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.name.IxtetiaInsertNameProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class IxtetiaInsertNameFragment extends HiltBindingFragment {
    /**
     * Store and factory come from CommonUtils helpers rather than from this fragment, unlike the
     * two lazies built in the constructor; nothing is created until getValue is first called.
     */
    public final Lazy updateInfoViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class), () -> app.util.CommonUtils.getActivityViewModelStore(this, "requireActivity().viewModelStore"), this::getDefaultViewModelCreationExtras, () -> app.util.CommonUtils.getDefaultViewModelFactory(this, "requireActivity().defaultViewModelProviderFactory"));
    public final Lazy insertNameProcessorLazy;
    public final Lazy navigationEventProcessorLazy;
    /**
     * Cleared both by clearViewCache and after the view is destroyed.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public IxtetiaInsertNameFragment() {
        // The owner producer returns this fragment, so the processor lives in the fragment's own
        // ViewModelStore and is cleared with the fragment rather than the activity.
        Function0<Fragment> ownerProducer = () -> this;
        this.insertNameProcessorLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaInsertNameProcessor.class), () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }, this::getDefaultViewModelCreationExtras, () -> {
            Object owner = ownerProducer.invoke();
            HasDefaultViewModelProviderFactory ownerFactory;
            // The owner is this Fragment, which implements HasDefaultViewModelProviderFactory, so
            // this branch is taken and the factory is the Hilt-aware one from HiltBindingFragment;
            // the fallback below applies only if that returns null.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                ownerFactory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                ownerFactory = null;
            }

            ViewModelProvider.Factory factory;
            if (ownerFactory != null) {
                factory = ownerFactory.getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }

            if (factory == null) {
                factory = this.getDefaultViewModelProviderFactory();
            }

            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        });
        // Same store and factory resolution as above, for the navigation processor.
        Function0<Fragment> navigationOwnerProducer = () -> this;
        this.navigationEventProcessorLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class), () -> {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) navigationOwnerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }, this::getDefaultViewModelCreationExtras, () -> {
            Object owner = navigationOwnerProducer.invoke();
            HasDefaultViewModelProviderFactory ownerFactory;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                ownerFactory = (HasDefaultViewModelProviderFactory) owner;
            } else {
                ownerFactory = null;
            }

            ViewModelProvider.Factory factory;
            if (ownerFactory != null) {
                factory = ownerFactory.getDefaultViewModelProviderFactory();
            } else {
                factory = null;
            }

            if (factory == null) {
                factory = this.getDefaultViewModelProviderFactory();
            }

            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        });
    }

    /**
     * Observer body for tutorial-step changes; a null step leaves the inputs untouched. The two
     * fields are handled independently: a non-empty value is written into its input, while a null
     * or empty value locks that field on the name processor and clears the input. Example:
     * fullName "Ana" with phonetic "" leaves "Ana" in firstNameInput, calls
     * setPhoneticLocked(true) and empties lastNameInput.
     */
    public static final void onTutorialStepChanged(IxtetiaInsertNameFragment fragment, IxtetiaTutorial tutorial) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (tutorial != null) {
            String fullName = tutorial.fullName;
            if (fullName != null && fullName.length() != 0) {
                ViewBinding binding = fragment.binding;
                // Throws if the binding is missing; the observer is tied to the view lifecycle
                // owner, which stops delivery once the view is destroyed.
                Intrinsics.checkNotNull(binding);
                EditText firstNameInput = ((FragmentIxtetiaInsertNameBinding) binding).firstNameInput;
                String currentName = tutorial.fullName;
                firstNameInput.setText(currentName == null ? "" : currentName);
            } else {
                fragment.getInsertNameProcessor().setNameLocked(true);
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentIxtetiaInsertNameBinding) binding).firstNameInput.setText("");
            }

            String phonetic = tutorial.phonetic;
            if (phonetic != null && phonetic.length() != 0) {
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText lastNameInput = ((FragmentIxtetiaInsertNameBinding) binding).lastNameInput;
                String currentPhonetic = tutorial.phonetic;
                lastNameInput.setText(currentPhonetic != null ? currentPhonetic : "");
            } else {
                fragment.getInsertNameProcessor().setPhoneticLocked(true);
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentIxtetiaInsertNameBinding) binding).lastNameInput.setText("");
            }
        }

    }

    /**
     * Back-click handler: if a tutorial step is loaded, marks it initialized, resets its step to
     * 0, copies both inputs into fullName and phonetic, then passes it to the view model to save;
     * with no step loaded nothing happens.
     */
    public static final void onNavigationEvent(IxtetiaInsertNameFragment fragment, Integer it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        IxtetiaTutorial tutorialStep = fragment.getUpdateInfoViewModel().getTutorialStep().getValue();
        if (tutorialStep != null) {
            // The step object held by the LiveData is mutated in place rather than copied.
            tutorialStep.isInitialized = true;
            ScreenField screenField = ScreenField.INPUT_FULL_NAME;
            tutorialStep.step = 0;
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            // String.valueOf turns the Editable into a plain String, so the step keeps a snapshot
            // of the text instead of a live reference.
            tutorialStep.fullName = String.valueOf(((FragmentIxtetiaInsertNameBinding) binding).firstNameInput.getText());
            ViewBinding currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            tutorialStep.phonetic = String.valueOf(((FragmentIxtetiaInsertNameBinding) currentBinding).lastNameInput.getText());
            fragment.getUpdateInfoViewModel().saveCurrentTutorialStep(tutorialStep);
        }

    }

    /**
     * The first call creates or fetches the processor through the lazy, which needs the fragment
     * to be attached because it reads the fragment's ViewModelStore.
     */
    public final IxtetiaInsertNameProcessor getInsertNameProcessor() {
        return (IxtetiaInsertNameProcessor)this.insertNameProcessorLazy.getValue();
    }

    public final IxtetiaUpdateInfoViewModel getUpdateInfoViewModel() {
        return (IxtetiaUpdateInfoViewModel)this.updateInfoViewModelLazy.getValue();
    }

    @Override
    public void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentIxtetiaInsertNameBinding> getBindingInflater() {
        // Supplies the singleton inflate reference below as this screen's binding factory.
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        FragmentIxtetiaInsertNameBinding insertNameBinding = (FragmentIxtetiaInsertNameBinding) binding;
        // Hands the three models to the binding so its layout expressions can read and call them.
        insertNameBinding.setUpdateInfoViewModel(getUpdateInfoViewModel());
        insertNameBinding.setInsertNameProcessor(this.getInsertNameProcessor());
        insertNameBinding.setNavigationEvent((NavigationEventProcessor)this.navigationEventProcessorLazy.getValue());
        View btnBack = insertNameBinding.inputBinding.iconView;
        Intrinsics.checkNotNullExpressionValue(btnBack, "layoutNavigation.btnBack");
        // INVISIBLE hides the back icon but keeps its space in the layout; GONE below also removes
        // the salon-manager button's space.
        btnBack.setVisibility(View.INVISIBLE);
        View btnSalonManager = insertNameBinding.inputBinding.btnSalonManager;
        Intrinsics.checkNotNullExpressionValue(btnSalonManager, "layoutNavigation.btnSalonManager");
        btnSalonManager.setVisibility(View.GONE);
        IxtetiaInsertNameProcessor processor = this.getInsertNameProcessor();
        // The collector is tied to the fragment's own lifecycle, not the view's: it is suspended
        // whenever the fragment drops below resumed and cancelled when the fragment is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed((scope, continuation) -> new NameValidationCollector(processor, this).observe(continuation));
        // Observed with the view lifecycle owner, so each recreated view registers a fresh
        // observer and old ones are removed when their view is destroyed.
        this.getUpdateInfoViewModel().getTutorialStep().observe(this.getViewLifecycleOwner(), (value) -> {
            onTutorialStepChanged(this, value);
        });
        ClickEventSource backEvents = ((NavigationEventProcessor)this.navigationEventProcessorLazy.getValue()).getBackEvents();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Back clicks are also scoped to the view lifecycle, so they are no longer received after
        // the view is destroyed.
        backEvents.observeClicks(viewLifecycleOwner, (value) -> {
            onNavigationEvent(this, value);
        });
    }

    // Reference to FragmentIxtetiaInsertNameBinding.inflate used as the binding inflater.
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        /**
         * Single instance returned by every getBindingInflater call.
         */
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            // Arity 3 plus the JVM signature describe the referenced static inflate method for
            // Kotlin function-reference reflection.
            super(3, FragmentIxtetiaInsertNameBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaInsertNameBinding;",
                    0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Generic entry point that casts the erased arguments; a null attachToParent would
            // throw when unboxed in the typed overload.
            return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
        }

        public FragmentIxtetiaInsertNameBinding invoke(LayoutInflater inflater, ViewGroup group, Boolean attachToParent) {
            boolean booleanValue = attachToParent;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // The parent group may be null; only the inflater is checked as non-null.
            return FragmentIxtetiaInsertNameBinding.inflate(inflater, group, booleanValue);
        }
    }
}
