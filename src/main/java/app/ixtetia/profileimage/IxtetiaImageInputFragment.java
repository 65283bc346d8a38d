/*
 * Wires a tutorial screen's image pickers to uploads and keeps an IxtetiaTutorial held by
 * IxtetiaUpdateInfoViewModel in step with the results. Click streams on FlagViewModel start
 * GalleryMultiSelectActivity through one of two result launchers. The first picked File is
 * uploaded by a coroutine wrapped in BindingAdapters.resourceLiveData, and each observed Resource
 * drives a progress view, the error display, the image preview and the tutorial's id and path
 * fields. updateCompletionState turns those four fields into FlagViewModel's second flag. The
 * navigation back stream submits the tutorial and moves it to step 12, while the close stream or
 * canShowDialog rewinds it to step 10.
 */
package app.ixtetia.profileimage;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.booking.data.IxtetiaTutorial;
import app.type.ScreenField;
import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.ui.binding2.FragmentIxtetiaInputImageBinding;
import app.util2.AppUtils;
import app.sybetix.viewmodel.coroutines.UpdateSalonProfileAndImageContinuation;
import app.sybetix.viewmodel.coroutines.UpdateUserImageContinuation;
import app.sybetix.viewmodel.coroutines.UploadAvatarContinuation;
import app.sybetix.viewmodel.coroutines.UploadProfileContinuation;

/**
 * Tutorial screen where the user picks an avatar and a cover image. Each pick is uploaded at once
 * and the returned id and path go into the current IxtetiaTutorial. The screen counts as complete
 * only when all four values are non-empty.
 */
public final class IxtetiaImageInputFragment extends BindingFragment<FragmentIxtetiaInputImageBinding> {
    /**
     * Store and factory come from ActivityViewModelStore and ActivityViewModelFactory, unlike the
     * other two view models, which resolve against this fragment's own store.
     */
    public final Lazy ixtetiaViewModelLazy;
    /**
     * Scoped to this fragment through FragmentGetter, ViewModelStoreGetter and
     * ViewModelFactoryGetter.
     */
    public final Lazy navigationViewModelLazy;
    /**
     * Starts the avatar picker; its result goes to onUserImagePicked.
     */
    public final ActivityResultLauncher<Intent> userImageLauncher;
    /**
     * Scoped to this fragment through OwnerFragment, OwnerViewModelStore and
     * OwnerViewModelFactory; holds the click streams and the flags that mark missing images.
     */
    public final Lazy inputViewModelLazy;
    /**
     * Starts the cover picker; its result goes to onCoverImagePicked.
     */
    public final ActivityResultLauncher<Intent> coverImageLauncher;
    /**
     * Starts true and is overwritten with isFirstRun in onBindingCreated. While true,
     * canShowDialog resets the tutorial.
     */
    public boolean tutorialActive;
    /**
     * Emptied by clearViewCache and onDestroyView, so it keeps no views once the view is gone.
     */
    public Map<Integer, View> viewCache;

    /**
     * Each Lazy fetches its view model only on the first getValue, so nothing is resolved while
     * the fragment is being constructed.
     */
    public IxtetiaImageInputFragment() {
        this.ixtetiaViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class), new ActivityViewModelStore(this), this::getDefaultViewModelCreationExtras, new ActivityViewModelFactory(this));
        OwnerFragment ownerFragment = new OwnerFragment(this);
        this.inputViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FlagViewModel.class), new OwnerViewModelStore(ownerFragment), this::getDefaultViewModelCreationExtras, new OwnerViewModelFactory(ownerFragment, this));
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        this.navigationViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class), new ViewModelStoreGetter(fragmentGetter), this::getDefaultViewModelCreationExtras, new ViewModelFactoryGetter(fragmentGetter, this));
        this.tutorialActive = true;
        // Both launchers are registered during construction because the activity result API only
        // accepts registration before the fragment is created. Each callback receives this
        // fragment and the ActivityResult.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onUserImagePicked(this, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026}\n            }\n        }");
        this.userImageLauncher = registerForActivityResult;
        ActivityResultLauncher<Intent> registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCoverImagePicked(this, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResul\u2026}\n            }\n        }");
        this.coverImageLauncher = registerForActivityResult2;
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Each of these getters forces its Lazy; the first call creates the view model or fetches it
     * from its store, and later calls return the same instance.
     */
    public final FlagViewModel getInputViewModel() {
        return (FlagViewModel) this.inputViewModelLazy.getValue();
    }

    public final NavigationEventProcessor getNavigationViewModel() {
        return (NavigationEventProcessor) this.navigationViewModelLazy.getValue();
    }

    public final IxtetiaUpdateInfoViewModel getIxtetiaViewModel() {
        return (IxtetiaUpdateInfoViewModel) this.ixtetiaViewModelLazy.getValue();
    }

    /**
     * Does nothing when no tutorial is loaded. Otherwise it rewinds the step to 10 and blanks all
     * four image values, which makes updateCompletionState report incomplete, then saves the same
     * object back through the view model.
     */
    public final void resetTutorial() {
        IxtetiaTutorial ixtetiaTutorial = getIxtetiaViewModel().getTutorialStep().getValue();
        if (ixtetiaTutorial != null) {
            ScreenField screenField = ScreenField.SELECT_PROFILE_PICTURE;
            ixtetiaTutorial.step = 10;
            ixtetiaTutorial.avatarId = "";
            ixtetiaTutorial.avatarPath = "";
            ixtetiaTutorial.profileId = "";
            ixtetiaTutorial.profilePath = "";
            getIxtetiaViewModel().saveCurrentTutorialStep(ixtetiaTutorial);
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentIxtetiaInputImageBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentIxtetiaInputImageBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.setIxtetiaInput(getInputViewModel());
        binding.setNavigationEventProcessor(getNavigationViewModel());
        View btnSalonManager = binding.imageSelectContainer.btnSalonManager;
        Intrinsics.checkNotNullExpressionValue(btnSalonManager, "layoutNavigation.btnSalonManager");
        // This screen never shows the salon manager button.
        btnSalonManager.setVisibility(View.GONE);
        // Navigation is shown only outside a first run. The same first-run value then decides
        // whether canShowDialog resets the tutorial.
        getNavigationViewModel().getNavigationVisible().setValue(Boolean.valueOf(!getIxtetiaViewModel().isFirstRun()));
        this.tutorialActive = getIxtetiaViewModel().isFirstRun();
        // Every tutorial change re-renders both previews and recomputes completion through
        // onTutorialUpdated.
        getIxtetiaViewModel().getTutorialStep().observe(getViewLifecycleOwner(), tutorial -> onTutorialUpdated(this, (IxtetiaTutorial) tutorial));
        FlagViewModel inputViewModel = getInputViewModel();
        // eventsB opens the cover picker and eventsA opens the avatar picker. The Integer payload
        // of each click is ignored.
        ClickEventSource clickEventSource = inputViewModel.eventsB;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        clickEventSource.observeClicks(viewLifecycleOwner, num -> launchCoverPicker(this, num));
        ClickEventSource clickEventSource2 = inputViewModel.eventsA;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        clickEventSource2.observeClicks(viewLifecycleOwner2, num -> launchUserPicker(this, num));
        NavigationEventProcessor navigationViewModel = getNavigationViewModel();
        // A back click submits the tutorial through onTutorialEvent, and a close click rewinds it
        // through onResetEvent.
        ClickEventSource clickEventSource3 = navigationViewModel.getBackEvents();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        clickEventSource3.observeClicks(viewLifecycleOwner3, num -> onTutorialEvent(this, num));
        ClickEventSource clickEventSource4 = navigationViewModel.getCloseEvents();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        clickEventSource4.observeClicks(viewLifecycleOwner4, num -> onResetEvent(this, num));
    }

    /**
     * Ignores results that are not RESULT_OK and file lists that are missing, not an ArrayList or
     * empty. Only the first File is used, which matches the picker limit of one. The upload's
     * Resource stream is observed on the view lifecycle, and each status is handled by
     * onProfileImageUploaded with the same File.
     */
    public static final void onUserImagePicked(IxtetiaImageInputFragment fragment, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // The key must match the one the picker activity uses to return its selected files;
            // otherwise the result reads as empty.
            Serializable serializable = data == null ? null : data.getSerializableExtra("extra_file_list");
            ArrayList files = serializable instanceof ArrayList ? (ArrayList) serializable : null;
            if (files != null && files.size() > 0) {
                File file = (File) files.get(0);
                IxtetiaUpdateInfoViewModel ixtetiaViewModel = fragment.getIxtetiaViewModel();
                if (ixtetiaViewModel == null) {
                    throw null;
                }
                BindingAdapters.<kotlin.Pair<String, String>>resourceLiveData(ixtetiaViewModel, (sink, continuation) -> new UploadAvatarContinuation(ixtetiaViewModel, file).invoke(sink, continuation)).observe(fragment.getViewLifecycleOwner(), resource -> onProfileImageUploaded(fragment, file, (Resource) resource));
            }
        }
    }

    /**
     * Same steps as onUserImagePicked, but the upload runs through UploadProfileContinuation and
     * reports to onBackgroundImageUploaded, which fills profileId and profilePath.
     */
    public static final void onCoverImagePicked(IxtetiaImageInputFragment fragment, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Serializable serializable = data == null ? null : data.getSerializableExtra("extra_file_list");
            ArrayList files = serializable instanceof ArrayList ? (ArrayList) serializable : null;
            if (files != null && files.size() > 0) {
                File file = (File) files.get(0);
                IxtetiaUpdateInfoViewModel ixtetiaViewModel = fragment.getIxtetiaViewModel();
                if (ixtetiaViewModel == null) {
                    throw null;
                }
                BindingAdapters.<kotlin.Pair<String, String>>resourceLiveData(ixtetiaViewModel, (sink, continuation) -> new UploadProfileContinuation(ixtetiaViewModel, file).invoke(sink, continuation)).observe(fragment.getViewLifecycleOwner(), resource -> onBackgroundImageUploaded(fragment, file, (Resource) resource));
            }
        }
    }

    /**
     * Extras set the initial file number to 0, the maximum selection to 1, forced multiple
     * selection to false and the screen type to USER_IMAGE. The result returns through
     * userImageLauncher.
     */
    public static final void launchUserPicker(IxtetiaImageInputFragment fragment, Integer num) {
        Intent intent = new Intent(fragment.getActivity(), GalleryMultiSelectActivity.class);
        intent.putExtras(BundleKt.bundleOf(new Pair<>("EXTRA_INIT_FILE_NUMBER", 0), new Pair<>("EXTRA_MAX_SELECT_IMAGE_NUMBER", 1), new Pair<>("EXTRA_FORCE_SELECT_MULTIPLE_IMAGES", Boolean.FALSE), new Pair<>("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE)));
        fragment.userImageLauncher.launch(intent);
    }

    /**
     * Same extras as launchUserPicker except the screen type COVER_PHOTO. The result returns
     * through coverImageLauncher.
     */
    public static final void launchCoverPicker(IxtetiaImageInputFragment fragment, Integer num) {
        Intent intent = new Intent(fragment.getActivity(), GalleryMultiSelectActivity.class);
        intent.putExtras(BundleKt.bundleOf(new Pair<>("EXTRA_INIT_FILE_NUMBER", 0), new Pair<>("EXTRA_MAX_SELECT_IMAGE_NUMBER", 1), new Pair<>("EXTRA_FORCE_SELECT_MULTIPLE_IMAGES", Boolean.FALSE), new Pair<>("TYPE_SCREEN_PHOTO_PICKER", PhotoPickerActivity.PhotoPickerScreen.COVER_PHOTO)));
        fragment.coverImageLauncher.launch(intent);
    }

    /**
     * Chooses the save path. If staffRegistered is not TRUE (null counts as not registered) or
     * this is a first run, UpdateSalonProfileAndImageContinuation sends the tutorial. Only TRUE
     * together with a non-first run takes the UpdateUserImageContinuation path. For example, TRUE
     * with isFirstRun true still takes the first path. Either path does nothing when no tutorial
     * is loaded.
     */
    public static final void onTutorialEvent(IxtetiaImageInputFragment fragment, Integer num) {
        if (!Intrinsics.areEqual(fragment.getIxtetiaViewModel().getStaffRegistered().getValue(), Boolean.TRUE) || fragment.getIxtetiaViewModel().isFirstRun()) {
            IxtetiaTutorial tutorial = fragment.getIxtetiaViewModel().getTutorialStep().getValue();
            if (tutorial != null) {
                IxtetiaUpdateInfoViewModel ixtetiaViewModel = fragment.getIxtetiaViewModel();
                if (ixtetiaViewModel == null) {
                    throw null;
                }
                BindingAdapters.<Boolean>resourceLiveData(ixtetiaViewModel, (sink, continuation) -> new UpdateSalonProfileAndImageContinuation(ixtetiaViewModel, tutorial).invoke(sink, continuation)).observe(fragment.getViewLifecycleOwner(), resource -> onSalonProfileAndImageUpdated(fragment, tutorial, (Resource) resource));
            }
        } else {
            IxtetiaTutorial tutorial = fragment.getIxtetiaViewModel().getTutorialStep().getValue();
            if (tutorial != null) {
                IxtetiaUpdateInfoViewModel ixtetiaViewModel = fragment.getIxtetiaViewModel();
                if (ixtetiaViewModel == null) {
                    throw null;
                }
                BindingAdapters.<Boolean>resourceLiveData(ixtetiaViewModel, (sink, continuation) -> new UpdateUserImageContinuation(ixtetiaViewModel, tutorial).invoke(sink, continuation)).observe(fragment.getViewLifecycleOwner(), resource -> onUserImageUpdated(fragment, tutorial, (Resource) resource));
            }
        }
    }

    /**
     * The click payload is ignored; every close click resets.
     */
    public static final void onResetEvent(IxtetiaImageInputFragment fragment, Integer num) {
        fragment.resetTutorial();
    }

    /**
     * A value counts as missing when it is null or empty. For example, with avatarId, avatarPath
     * and profileId set but profilePath empty, the flag becomes false. With no tutorial loaded the
     * flag is left unchanged.
     */
    public final void updateCompletionState() {
        IxtetiaTutorial ixtetiaTutorial = getIxtetiaViewModel().getTutorialStep().getValue();
        if (ixtetiaTutorial != null) {
            FlagViewModel inputViewModel = getInputViewModel();
            boolean allImagesSelected = false;
            if (!(ixtetiaTutorial.avatarId == null || ixtetiaTutorial.avatarId.length() == 0)
                    && !(ixtetiaTutorial.avatarPath == null || ixtetiaTutorial.avatarPath.length() == 0)
                    && !(ixtetiaTutorial.profileId == null || ixtetiaTutorial.profileId.length() == 0)
                    && !(ixtetiaTutorial.profilePath == null || ixtetiaTutorial.profilePath.length() == 0)) {
                allImagesSelected = true;
            }
            inputViewModel.mutableSecondFlag.setValue(allImagesSelected);
        }
    }

    /**
     * Ordinal 0 shows the spinner. Ordinal 1 shows the error,
     * and 2 moves the tutorial to step 12 and saves it. Reordering the status enum would change
     * which branch runs.
     */
    public static final void onSalonProfileAndImageUpdated(IxtetiaImageInputFragment fragment, IxtetiaTutorial tutorial, Resource resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.VISIBLE);
        } else if (ordinal == 1) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.GONE);
            // The progress view is hidden before the error is shown, so a failed submit does not
            // leave it visible.
            fragment.showError(resource.exception);
        } else if (ordinal == 2) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.GONE);
            ScreenField screenField = ScreenField.SELECT_PROFILE_PICTURE;
            // The tutorial captured when the submit started is advanced and saved, not a fresh
            // read from the view model.
            tutorial.step = 12;
            fragment.getIxtetiaViewModel().saveCurrentTutorialStep(tutorial);
        }
    }

    /**
     * Handles statuses exactly as onSalonProfileAndImageUpdated: ordinal 0 shows dividerView, 1
     * hides it and shows the error, and 2 hides it and saves the captured tutorial at step 12.
     * Other ordinals do nothing.
     */
    public static final void onUserImageUpdated(IxtetiaImageInputFragment fragment, IxtetiaTutorial tutorial, Resource resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.VISIBLE);
        } else if (ordinal == 1) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.GONE);
            fragment.showError(resource.exception);
        } else if (ordinal == 2) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.GONE);
            ScreenField screenField = ScreenField.SELECT_PROFILE_PICTURE;
            tutorial.step = 12;
            fragment.getIxtetiaViewModel().saveCurrentTutorialStep(tutorial);
        }
    }

    /**
     * On failure it sets the first flag to true, which matches onTutorialUpdated, where that flag
     * is true exactly when avatarPath is empty. On success it shows the local file at once, clears
     * the flag and copies the Pair's first and second values into avatarId and avatarPath of the
     * current tutorial, in place and without saving it. A null Pair stores null in both, and
     * updateCompletionState then counts them as missing.
     */
    public static final void onProfileImageUploaded(IxtetiaImageInputFragment fragment, File file, Resource resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.VISIBLE);
        } else if (ordinal == 1) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.GONE);
            fragment.showError(resource.exception);
            fragment.getInputViewModel().setFirstFlag(true);
        } else if (ordinal == 2) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.GONE);
            AppUtils.loadImageUncached(file.getAbsolutePath(), ((FragmentIxtetiaInputImageBinding) fragment.binding).ixtetiaImage);
            fragment.getInputViewModel().setFirstFlag(false);
            IxtetiaTutorial ixtetiaTutorial = fragment.getIxtetiaViewModel().getTutorialStep().getValue();
            if (ixtetiaTutorial != null) {
                Pair data = (Pair) resource.data;
                ixtetiaTutorial.avatarId = data == null ? null : (String) data.getFirst();
                Pair data2 = (Pair) resource.data;
                ixtetiaTutorial.avatarPath = data2 != null ? (String) data2.getSecond() : null;
                fragment.updateCompletionState();
            }
        }
    }

    /**
     * Mirrors onProfileImageUploaded for the cover: failure sets the flag that onTutorialUpdated
     * ties to an empty profilePath. Success previews the file in imagePreview and fills profileId
     * and profilePath from the Pair, leaving the tutorial unsaved.
     */
    public static final void onBackgroundImageUploaded(IxtetiaImageInputFragment fragment, File file, Resource resource) {
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.VISIBLE);
        } else if (ordinal == 1) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.GONE);
            fragment.showError(resource.exception);
            fragment.getInputViewModel().setFlag(true);
        } else if (ordinal == 2) {
            ((FragmentIxtetiaInputImageBinding) fragment.binding).dividerView.setVisibility(View.GONE);
            AppUtils.loadImageUncached(file.getAbsolutePath(), ((FragmentIxtetiaInputImageBinding) fragment.binding).imagePreview);
            fragment.getInputViewModel().setFlag(false);
            IxtetiaTutorial ixtetiaTutorial = fragment.getIxtetiaViewModel().getTutorialStep().getValue();
            if (ixtetiaTutorial != null) {
                Pair data = (Pair) resource.data;
                ixtetiaTutorial.profileId = data == null ? null : (String) data.getFirst();
                Pair data2 = (Pair) resource.data;
                ixtetiaTutorial.profilePath = data2 != null ? (String) data2.getSecond() : null;
                fragment.updateCompletionState();
            }
        }
    }

    /**
     * Each image is handled only when the tutorial and that path are non-null. A non-empty path is
     * loaded into its preview, and an empty one shows a placeholder drawable and sets the matching
     * flag to true. For example, an empty avatarPath with a non-empty profilePath gives the grey
     * avatar, a first flag of true, the loaded cover and a flag of false. A null path leaves its
     * preview and flag untouched. updateCompletionState runs in every case.
     */
    public static final void onTutorialUpdated(IxtetiaImageInputFragment fragment, IxtetiaTutorial ixtetiaTutorial) {
        String profilePath;
        String avatarPath;
        if (!(ixtetiaTutorial == null || (avatarPath = ixtetiaTutorial.avatarPath) == null)) {
            if (!(avatarPath.length() == 0)) {
                AppUtils.loadImageUncached(avatarPath, ((FragmentIxtetiaInputImageBinding) fragment.binding).ixtetiaImage);
            } else {
                AppUtils.loadDrawableRes(R.drawable.ic_avatar_gray_no_line, ((FragmentIxtetiaInputImageBinding) fragment.binding).ixtetiaImage);
            }
            fragment.getInputViewModel().setFirstFlag(avatarPath.length() == 0);
        }
        if (!(ixtetiaTutorial == null || (profilePath = ixtetiaTutorial.profilePath) == null)) {
            if (!(profilePath.length() == 0)) {
                AppUtils.loadImageUncached(profilePath, ((FragmentIxtetiaInputImageBinding) fragment.binding).imagePreview);
            } else {
                AppUtils.loadDrawableRes(R.drawable.bg_shape_bottom_radius_30, ((FragmentIxtetiaInputImageBinding) fragment.binding).imagePreview);
            }
            fragment.getInputViewModel().setFlag(profilePath.length() == 0);
        }
        fragment.updateCompletionState();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public boolean canShowDialog() {
        // Always returns false. While tutorialActive is true, it first rewinds the tutorial to
        // step 10 with all image values blank.
        if (this.tutorialActive) {
            resetTutorial();
        }
        return false;
    }
}
