/*
 * Controls the screen where the user joins a salon by entering an invitation code. A click reaches
 * onSubmitClicked through the view model's navigate event; empty input joins at once, input
 * shorter than the configured minimum only shows a warning, and longer input is first verified
 * with the cloud API, with onSubmitStateChanged joining only on a true result. Joining runs
 * through submitInvitationCode and onJoinStateChanged, which on success refetches the current
 * user; onJoinResult then sets progressEvent, whose observer finishes the host activity. Each
 * request gets its own LiveData, observed with the view lifecycle owner.
 */
package p.invitation.code;

import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.booking.data.CloudApi;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.repository.PhoneAuthRepository;
import app.util.CommonUtils;
import app.util2.AppPreferences;
import app.forceupdate.phone.PhoneVerifyBottomSheet;
import app.ui.binding2.AddInvitationCodeBinding;

/**
 * サロンへ参加（招待コード入力）画面の画面制御クラス
 */
public final class InvitationCodeFragment extends BindingFragment {
    /**
     * Resolved on the first getViewModel; the ViewModel is kept in this fragment's own
     * ViewModelStore, so it outlives view recreation while the fragment lives.
     */
    public final Lazy viewModelLazy;
    /**
     * Emptied both in onDestroyView and in clearViewCache.
     */
    public Map<Integer, View> savedViews;
    public final Function3<LayoutInflater, ViewGroup, Boolean, AddInvitationCodeBinding> bindingInflater;

    public InvitationCodeFragment() {
        super();
        // INSTANCE is a non-null static, so the factory normally comes from
        // InvitationCodeFactoryProvider; ViewModelFactoryProvider is built only when
        // factoryProducer is null.
        final Function0 factoryProducer = InvitationCodeFactoryProvider.INSTANCE;
        final var ownerProducer = new FragmentProvider(this);
        // Nothing is created here; the lazy combines the store from FragmentProvider(this), the
        // fragment's default creation extras and the factory producer when first read.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(InvitationCodeViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                factoryProducer == null ? new ViewModelFactoryProvider(ownerProducer, this) : factoryProducer
        );
        this.bindingInflater = InvitationCodeBindingInflater.INSTANCE;
        this.savedViews = new LinkedHashMap();
    }

    /**
     * Runs on each navigate event; the Integer value is not used. With a minimum of 6, "" joins
     * immediately, "AB12" shows the length warning and "AB1234" is verified first. The length test
     * uses the untrimmed text, so " AB12 " counts as 6 characters, while verification sends the
     * trimmed "AB12".
     */
    public static final void onSubmitClicked(InvitationCodeViewModel viewModel, InvitationCodeFragment fragment, Integer event) {
        // 空の場合は検証せずにそのまま参加する
        if ((viewModel.searchTextLive.getValue() == null) || (Boolean.valueOf(viewModel.searchTextLive.getValue().length() == 0).booleanValue())) {
            fragment.submitInvitationCode();
        } else {

            final var threshold = fragment.getResources().getInteger(R.integer.min_length_invitation_code);
            if ((viewModel.searchTextLive.getValue().length() < threshold )) {
                // 最小文字数未満はサーバーで検証しない
                fragment.showMessageRes(R.string.warn_invitation_code_length);
            } else {
                // searchText and searchTextLive are the same object, so the value checked above is
                // non-null here and checkNotNull passes.
                final var search = viewModel.searchText.getValue();
                final var trimmed = (search == null ? null : StringsKt.trim(search).toString());
                Intrinsics.checkNotNull(trimmed);
                // A fresh LiveData per attempt; because LiveData hands its latest value to a new
                // active observer, the result is seen even if the callback posts before observe
                // runs.
                final MutableLiveData checkedLiveData = CommonUtils.createCheckedLiveData(trimmed, "invitationCode");
                checkedLiveData.setValue(new Resource(ResultStatus.LOADING, null, null, 0));
                CloudApi.verifyInvitationCode(trimmed, (result, e) -> {
                    PhoneAuthRepository.handleBooleanLinkResult(checkedLiveData, result, e);
                });
                // Tied to the view lifecycle owner, so it stops receiving once the view is
                // destroyed; each click registers an observer on that click's own LiveData.
                checkedLiveData.observe(fragment.getViewLifecycleOwner(), (Observer<Resource>) (resource) -> {
                    onSubmitStateChanged(viewModel, fragment, resource);
                });

            }
        }
    }

    /**
     * Called after the user refetch; the button is disabled and progressEvent is set whether or
     * not the fetch failed, and since onFinishRequested ignores the value the activity finishes in
     * both cases.
     */
    public static final void onJoinResult(InvitationCodeViewModel viewModel, InvitationCodeFragment fragment, ParseUser user, ParseException e) {
        viewModel.setButtonEnabled(false);
        if (e != null) fragment.showError(e);
        viewModel.progressEvent.setValue(false);
    }

    /**
     * Branches on the status ordinal, so the order of ResultStatus constants decides the branch: 0
     * re-enables the button and hides loading, 2 refetches the current user before finishing, 1
     * shows the exception's message and refocuses the code field; any other ordinal does nothing.
     */
    public static final void onJoinStateChanged(InvitationCodeViewModel viewModel, InvitationCodeFragment fragment, Resource resource) {
        switch (resource.status.ordinal()) {
            case 0:
                viewModel.setButtonEnabled(true);
                fragment.dismissLoading();
                return;
            case 2:
                final var currentUser = ParseUser.getCurrentUser();
                GetCallback<ParseUser> callback = (GetCallback<ParseUser>) (user, e) -> {
                    onJoinResult(viewModel, fragment, user, e);
                };
                // Reloads the current user's fields from the server in the background; currentUser
                // must be non-null here or the call throws NullPointerException.
                currentUser.fetchInBackground((GetCallback) callback);
                return;
            case 1:
                viewModel.setButtonEnabled(false);
                Exception exception = resource.exception;
                // With no exception attached, null is passed as the message.
                fragment.showMessage((exception == null ? null : exception.getMessage()));
                final ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Returning focus and the keyboard to the code field lets the user correct it at
                // once; the binding must still exist, which checkNotNull enforces.
                fragment.focusAndShowKeyboard(((AddInvitationCodeBinding) binding).codeInput);
                return;
            default:
                return;
        }
    }

    /**
     * Mirrors the ordinal mapping of onJoinStateChanged for verification: ordinal 1 and a false
     * result both show the invalid-code warning, and only data equal to true continues to
     * submitInvitationCode. With no default branch, other ordinals are ignored.
     */
    public static final void onSubmitStateChanged(InvitationCodeViewModel viewModel, InvitationCodeFragment fragment, Resource resource) {
        final var state = resource.status.ordinal();
        switch (state) {
            case 0: {
                viewModel.setButtonEnabled(true);
                fragment.dismissLoading();
                break;
            }

            case 1: {
                viewModel.setButtonEnabled(false);
                fragment.showMessageRes(R.string.warn_invitation_code_invalid);
                final ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                fragment.focusAndShowKeyboard(((AddInvitationCodeBinding) binding).codeInput);
                break;
            }

            case 2: {
                // Data must be a non-null Boolean here; null makes checkNotNull throw and any
                // other type fails the cast.
                Object isValid = resource.data;
                Intrinsics.checkNotNull(isValid);
                if ((((Boolean) isValid))) {
                    fragment.submitInvitationCode();
                } else {
                    viewModel.setButtonEnabled(false);
                    fragment.showMessageRes(R.string.warn_invitation_code_invalid);
                    final ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    fragment.focusAndShowKeyboard(((AddInvitationCodeBinding) binding).codeInput);
                }
                break;
            }
        }
    }

    /**
     * The Boolean is ignored, so any value emitted on progressEvent finishes the activity; once
     * the fragment is detached getActivity is null and nothing happens.
     */
    public static final void onFinishRequested(InvitationCodeFragment fragment, Boolean aBoolean) {
        final var activity = fragment.getActivity();
        if ((activity != null)) activity.finish();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, AddInvitationCodeBinding> getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public void onBindingCreated(final ViewBinding binding) {
        // Binds the view model for the layout's expressions and forces typed letters to upper
        // case, so typing "ab12" enters "AB12".
        Intrinsics.checkNotNullParameter(binding, "binding");
        ((AddInvitationCodeBinding) binding).setData(this.getViewModel());
        ((AddInvitationCodeBinding) binding).codeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        final var viewModel = this.getViewModel();
        viewModel.navigate.observe(this.getViewLifecycleOwner(), (event) -> {
            onSubmitClicked(viewModel, this, event);
        });
        viewModel.progressEvent.observe(this.getViewLifecycleOwner(), (aBoolean) -> {
            onFinishRequested(this, aBoolean);
        });
        // The phone verification sheet appears only when isActivityBusy is true and the tutorial
        // flag is stored as false; the flag defaults to true, so a missing preference skips it.
        // The sheet can't be dismissed by the user and lives in the child fragment manager.
        if ((this.isActivityBusy() && !AppPreferences.getBooleanOrDefault("setting_show_turorial", true))) {
            final var sheet = new PhoneVerifyBottomSheet();
            sheet.setCancelable(false);
            final var fragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            sheet.show(fragmentManager, null);
        }
    }

    /**
     * Sends the trimmed code through the update-user-info call and reports through
     * onJoinStateChanged. Reached with empty input too, in which case "" is sent; searchText must
     * be non-null or checkNotNull throws.
     */
    public final void submitInvitationCode() {
        final var viewModel = this.getViewModel();
        final var search = viewModel.searchText.getValue();
        final var trimmed = (search == null ? null : StringsKt.trim(search).toString());
        Intrinsics.checkNotNull(trimmed);
        final MutableLiveData checkedLiveData = CommonUtils.createCheckedLiveData(trimmed, "invitationCode");
        checkedLiveData.setValue(new Resource(ResultStatus.LOADING, null, null, 0));
        CloudApi.updateUserInfo(CloudApi.buildInvitationParams(trimmed), (result, e) -> PhoneAuthRepository.handleBooleanResult(checkedLiveData, result, e));
        // As in verification, the observer is tied to the view lifecycle and still receives a
        // result posted before it attached.
        checkedLiveData.observe(this.getViewLifecycleOwner(), (Observer<Resource>) (resource) -> onJoinStateChanged(viewModel, this, resource));
    }

    public final InvitationCodeViewModel getViewModel() {
        // The first call creates or fetches the ViewModel, so it must come after the fragment is
        // attached, since the store is the fragment's own.
        return (InvitationCodeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views after the superclass has torn down the view.
        this.savedViews.clear();
    }

    @Override
    public void clearViewCache() {
        this.savedViews.clear();
    }
}
