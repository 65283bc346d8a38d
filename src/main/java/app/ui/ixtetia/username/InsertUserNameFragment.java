/*
 * Lets the user edit and save a user name for a step of the IxtetiaTutorial held by
 * IxtetiaUpdateInfoViewModel. onBindingCreated wires the binding to three lazily created
 * ViewModels. On the view lifecycle it subscribes to the tutorial step, which fills the input, to
 * back events, which save, and to close events, which reset. Saving sends a BasicProfile through
 * UpdateBasicProfileContinuation, and handleSaveResult drives the progress view, shows errors, and
 * on success records step 1 with the saved name. Resetting records step -1 with an empty name.
 */
package app.ui.ixtetia.username;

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

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

import app.util.BindingAdapters;

import app.booking.data.BasicProfile;
import app.booking.data.IxtetiaTutorial;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.sybetix.viewmodel.coroutines.UpdateBasicProfileContinuation;
import app.type.ScreenField;
import app.ui.binding2.IxtetiaInsertUserNameBinding;

public final class InsertUserNameFragment extends HiltViewBindingFragment {

    /**
     * IxtetiaUpdateInfoViewModel, created on first getValue with the store and factory supplied by
     * the CommonUtils helpers rather than by this fragment.
     */
    public final Lazy viewModelLazy;

    /**
     * This lazy and navigationViewModelLazy both use this fragment itself as owner, because
     * FragmentOwnerGetter and ParentFragmentGetter return the fragment passed in here. Their
     * factory therefore comes from HiltViewBindingFragment.getDefaultViewModelProviderFactory.
     */
    public final Lazy inputViewModelLazy;

    public final Lazy navigationViewModelLazy;

    /**
     * Emptied in clearViewCache and again in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public InsertUserNameFragment() {
        super();
        // The lazies are built in the constructor but resolve nothing yet; the first getValue
        // needs the fragment to be attached.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class), new ActivityViewModelStoreGetter(this), this::getDefaultViewModelCreationExtras, new ActivityViewModelFactoryGetter(this));
        FragmentOwnerGetter fragmentOwnerGetter = new FragmentOwnerGetter(this);
        this.inputViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserNameInputViewModel.class), new OwnerViewModelStoreGetter(fragmentOwnerGetter), this::getDefaultViewModelCreationExtras, new OwnerViewModelFactoryGetter(fragmentOwnerGetter, this));
        ParentFragmentGetter parentFragmentGetter = new ParentFragmentGetter(this);
        this.navigationViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class), new ParentViewModelStoreGetter(parentFragmentGetter), this::getDefaultViewModelCreationExtras, new ParentViewModelFactoryGetter(parentFragmentGetter, this));
    }

    public static final void updateUserNameText(InsertUserNameFragment fragment, IxtetiaTutorial it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // True when there is no step, or when its userName is null or has length 0; a
        // whitespace-only name counts as present.
        boolean isNullOrBlack = it == null || !(it.userName != null && it.userName.length() != 0) ? true : false;
        String userName = null;
        if (isNullOrBlack) {
            ((UserNameInputViewModel) fragment.inputViewModelLazy.getValue()).nameEdited = true;
            IxtetiaInsertUserNameBinding binding = (IxtetiaInsertUserNameBinding) fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.userNameInput.setText("");
        } else {
            IxtetiaInsertUserNameBinding binding = (IxtetiaInsertUserNameBinding) fragment.binding;
            Intrinsics.checkNotNull(binding);
            EditText editText = binding.userNameInput;
            if (it != null) {
                userName = it.userName;
            }
            if (userName == null) {
                userName = "";
            }
            editText.setText(userName);
        }

    }

    public static final void onSaveClicked(InsertUserNameFragment fragment, Integer it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With no tutorial step loaded, the click does nothing.
        IxtetiaTutorial tutorialStep = fragment.getViewModel().getTutorialStep().getValue();
        if (tutorialStep != null) {
            String fullName = tutorialStep.fullName;
            String phonetic = tutorialStep.phonetic;
            IxtetiaInsertUserNameBinding binding = (IxtetiaInsertUserNameBinding) fragment.binding;
            Intrinsics.checkNotNull(binding);
            // The name is read from the field at click time and captured for handleSaveResult, so
            // a later edit does not change what is recorded on success.
            String userName = String.valueOf(binding.userNameInput.getText());
            BasicProfile basicProfile = new BasicProfile();
            basicProfile.fullName = fullName;
            basicProfile.phonetic = phonetic;
            basicProfile.username = userName;
            IxtetiaUpdateInfoViewModel viewModel = fragment.getViewModel();
            Intrinsics.checkNotNullParameter(basicProfile, "profile");
            UpdateBasicProfileContinuation updateBasicProfile = new UpdateBasicProfileContinuation(viewModel, basicProfile);
            // Each click creates a new LiveData and an observer tied to the view lifecycle. Each
            // status it delivers reaches handleSaveResult with the captured name.
            BindingAdapters.<Object>launchLiveData(viewModel, updateBasicProfile::invoke).observe(fragment.getViewLifecycleOwner(), result -> handleSaveResult(fragment, userName, (Resource) result));
        }
    }

    public static final void onResetClicked(InsertUserNameFragment fragment, Integer it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.resetUserName();
    }

    public static final void handleSaveResult(InsertUserNameFragment fragment,
                                              String userName,
                                              Resource result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(userName, "$userName");
        // Branches on the enum ordinal, so reordering the status constants changes behavior.
        // Ordinal 0 shows pbLoading, 1 hides it and shows the exception, and 2 hides it and
        // records the step; any other ordinal does nothing.
        int ordinal = result.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    IxtetiaInsertUserNameBinding binding = (IxtetiaInsertUserNameBinding) fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View view = binding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.pbLoading");
                    view.setVisibility(View.GONE);
                    IxtetiaTutorial tutorialStep = fragment.getViewModel().getTutorialStep().getValue();
                    if (tutorialStep != null) {
                        ScreenField screenField = ScreenField.INPUT_USER_NAME;
                        // On success the step advances to 1 with the saved name; for example,
                        // saving "abc" stores step 1 and userName "abc" through
                        // saveCurrentTutorialStep.
                        tutorialStep.step = 1;
                        tutorialStep.userName = userName;
                        fragment.getViewModel().saveCurrentTutorialStep(tutorialStep);
                    }
                }
            } else {
                IxtetiaInsertUserNameBinding binding = (IxtetiaInsertUserNameBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                View view = binding.pbLoading;
                Intrinsics.checkNotNullExpressionValue(view, "binding.pbLoading");
                view.setVisibility(View.GONE);
                fragment.showError(result.exception);
            }
        } else {
            IxtetiaInsertUserNameBinding binding = (IxtetiaInsertUserNameBinding) fragment.binding;
            Intrinsics.checkNotNull(binding);
            View view = binding.pbLoading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.pbLoading");
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaInsertUserNameBinding> getBindingInflater() {
        // Returns the shared InsertUserNameInflater, which calls
        // IxtetiaInsertUserNameBinding.inflate.
        return  InsertUserNameInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        IxtetiaInsertUserNameBinding ixtetiaInsertUserNameBinding = (IxtetiaInsertUserNameBinding) binding;
        // Setting the ViewModels on the binding forces all three lazies to resolve if they have
        // not done so yet.
        ixtetiaInsertUserNameBinding.setIxtetiaUpdateInfoViewModel(getViewModel());
        ixtetiaInsertUserNameBinding.setSearchResult((UserNameInputViewModel) inputViewModelLazy.getValue());
        ixtetiaInsertUserNameBinding.setNavigationEventProcessor((NavigationEventProcessor) navigationViewModelLazy.getValue());
        View btnSalonManager = ixtetiaInsertUserNameBinding.includedLayout.btnSalonManager;
        Intrinsics.checkNotNullExpressionValue(btnSalonManager, "layoutNavigation.btnSalonManager");
        // The salon-manager button in the included navigation layout is hidden on this screen.
        btnSalonManager.setVisibility(View.GONE);
        // The observers use getViewLifecycleOwner, so they stop when the view is destroyed and are
        // added again with the next binding.
        getViewModel().getTutorialStep().observe(getViewLifecycleOwner(), e -> updateUserNameText(this, e));
        NavigationEventProcessor navigationViewModel = (NavigationEventProcessor) navigationViewModelLazy.getValue();
        ClickEventSource backEvents = navigationViewModel.getBackEvents();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Back events save the entered name, while close events reset the tutorial step instead.
        backEvents.observeClicks(viewLifecycleOwner, e -> onSaveClicked(this, e));
        ClickEventSource closeEvents = navigationViewModel.getCloseEvents();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        closeEvents.observeClicks(viewLifecycleOwner2, e -> onResetClicked(this, e));
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public final IxtetiaUpdateInfoViewModel getViewModel() {
        return (IxtetiaUpdateInfoViewModel)this.viewModelLazy.getValue();
    }

    public final void resetUserName() {
        IxtetiaTutorial tutorialStep = this.getViewModel().getTutorialStep().getValue();
        if (tutorialStep != null) {
            ScreenField screenField = ScreenField.INPUT_USER_NAME;
            // Reset marks the step -1 with an empty name and saves it; it does nothing when no
            // step is loaded.
            tutorialStep.step = -1;
            tutorialStep.userName = "";
            this.getViewModel().saveCurrentTutorialStep(tutorialStep);
        }
    }

    @Override
    public boolean canShowDialog() {
        // Reset runs as a side effect every time canShowDialog is asked, and false is always
        // returned.
        this.resetUserName();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
