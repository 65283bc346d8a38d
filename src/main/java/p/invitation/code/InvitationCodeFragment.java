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
     * The view model is created the first time getViewModel() runs, in this fragment's
     * ViewModelStore.
     */
    public final Lazy viewModel$delegate;
    public Map<Integer, View> savedViews;
    public final Function3<LayoutInflater, ViewGroup, Boolean, AddInvitationCodeBinding> bindingInflater;

    public InvitationCodeFragment() {
        super();
        // INSTANCE is a non-null static, so the view model always comes from
        // InvitationCodeViewModelFactory.
        final Function0 factoryProducer = InvitationCodeFactoryProvider.INSTANCE;
        final var ownerProducer = new FragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(InvitationCodeViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                factoryProducer == null ? new ViewModelFactoryProvider(ownerProducer, this) : factoryProducer
        );
        this.bindingInflater = InvitationCodeBindingInflater.INSTANCE;
        this.savedViews = new LinkedHashMap();
    }

    /**
     * Runs for each submit click. Empty input joins without a check. Input shorter than
     * min_length_invitation_code shows a warning and makes no server call. Any other input is
     * verified by the server first and joined only if it is valid.
     */
    public static final void onSubmitClicked(InvitationCodeViewModel $this_apply, InvitationCodeFragment this$0, Integer integer) {
        // 空の場合は検証せずにそのまま参加する
        if (($this_apply.searchTextLive.getValue() == null) || (Boolean.valueOf($this_apply.searchTextLive.getValue().length() == 0).booleanValue())) {
            this$0.submitInvitationCode();
        } else {

            final var threshold = this$0.getResources().getInteger(R.integer.min_length_invitation_code);
            if (($this_apply.searchTextLive.getValue().length() < threshold )) {
                // 最小文字数未満はサーバーで検証しない
                this$0.showMessageRes(R.string.warn_invitation_code_length);
            } else {
                // The length check above reads searchTextLive, while the request reads a value
                // derived from searchText. Both fields hold the same LiveData.
                final var search = $this_apply.searchText.getValue();
                final var trimmed = (search == null ? null : StringsKt.trim(search).toString());
                Intrinsics.checkNotNull(trimmed);
                // Each submit gets its own LiveData and observer. The observer is removed when the
                // view lifecycle ends.
                final MutableLiveData checkedLiveData = CommonUtils.createCheckedLiveData(trimmed, "invitationCode");
                // LOADING is set before the call, so the observer first receives the loading
                // state.
                checkedLiveData.setValue(new Resource(ResultStatus.LOADING, null, null, 0));
                CloudApi.verifyInvitationCode(trimmed, (result, e) -> {
                    PhoneAuthRepository.handleBooleanLinkResult(checkedLiveData, result, e);
                });
                checkedLiveData.observe(this$0.getViewLifecycleOwner(), (Observer<Resource>) (resource) -> {
                    onSubmitStateChanged($this_apply, this$0, resource);
                });

            }
        }
    }

    /**
     * Runs after the current user has been refetched. The button stays disabled and any error is
     * shown. Posting progressEvent then finishes the activity whatever its value, even after an
     * error.
     */
    public static final void onJoinResult(InvitationCodeViewModel $this_apply, InvitationCodeFragment this$0, ParseUser user, ParseException e) {
        $this_apply.setButtonEnabled(false);
        if (e != null) this$0.showError(e);
        $this_apply.progressEvent.setValue(false);
    }

    /**
     * Handles the result of updateUserInfo. The cases follow ResultStatus declaration order, so
     * reordering that enum changes which branch runs.
     */
    public static final void onJoinStateChanged(InvitationCodeViewModel $this_apply, InvitationCodeFragment this$0, Resource resource) {
        switch (resource.status.ordinal()) {
            case 0:
                $this_apply.setButtonEnabled(true);
                this$0.dismissLoading();
                return;
            case 2:
                final var it = ParseUser.getCurrentUser();
                GetCallback<ParseUser> $this$fetchCurrentUserInBackground_u24default = (GetCallback<ParseUser>) (user, e) -> {
                    onJoinResult($this_apply, this$0, user, e);
                };
                // The callback runs on the main thread, which onJoinResult needs because it calls
                // setValue on LiveData.
                it.fetchInBackground((GetCallback) $this$fetchCurrentUserInBackground_u24default);
                return;
            case 1:
                $this_apply.setButtonEnabled(false);
                Exception exception = resource.exception;
                this$0.showMessage((exception == null ? null : exception.getMessage()));
                final ViewBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                // Puts focus back on the input so the user can correct the code.
                this$0.focusAndShowKeyboard(((AddInvitationCodeBinding) binding).codeInput);
                return;
            default:
                return;
        }
    }

    /**
     * Handles the result of verifyInvitationCode. For ordinal 2, data must be a non-null Boolean.
     */
    public static final void onSubmitStateChanged(InvitationCodeViewModel $this_apply, InvitationCodeFragment this$0, Resource it) {
        final var state = it.status.ordinal();
        switch (state) {
            case 0: {
                $this_apply.setButtonEnabled(true);
                this$0.dismissLoading();
                break;
            }

            case 1: {
                $this_apply.setButtonEnabled(false);
                this$0.showMessageRes(R.string.warn_invitation_code_invalid);
                final ViewBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                this$0.focusAndShowKeyboard(((AddInvitationCodeBinding) binding).codeInput);
                break;
            }

            case 2: {
                Object isValid = it.data;
                Intrinsics.checkNotNull(isValid);
                if ((((Boolean) isValid))) {
                    this$0.submitInvitationCode();
                } else {
                    $this_apply.setButtonEnabled(false);
                    this$0.showMessageRes(R.string.warn_invitation_code_invalid);
                    final ViewBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    this$0.focusAndShowKeyboard(((AddInvitationCodeBinding) binding).codeInput);
                }
                break;
            }
        }
    }

    /**
     * Finishes the host activity for any value, including false. Does nothing once the fragment is
     * detached.
     */
    public static final void onFinishRequested(InvitationCodeFragment this$0, Boolean aBoolean) {
        final var activity = this$0.getActivity();
        if ((activity != null)) activity.finish();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, AddInvitationCodeBinding> getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public void onBindingCreated(final ViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ((AddInvitationCodeBinding) binding).setData(this.getViewModel());
        ((AddInvitationCodeBinding) binding).codeInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        final var it = this.getViewModel();
        it.navigate.observe(this.getViewLifecycleOwner(), (integer) -> {
            onSubmitClicked(it, this, integer);
        });
        it.progressEvent.observe(this.getViewLifecycleOwner(), (aBoolean) -> {
            onFinishRequested(this, aBoolean);
        });
        // The preference key must match exactly as spelled. It defaults to true, so if the key is
        // absent no sheet is shown. The sheet cannot be cancelled.
        if ((this.isActivityBusy() && !AppPreferences.getBooleanOrDefault("setting_show_turorial", true))) {
            final var $this$showActiveState_u24default = new PhoneVerifyBottomSheet();
            $this$showActiveState_u24default.setCancelable(false);
            final var fragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            $this$showActiveState_u24default.show(fragmentManager, null);
        }
    }

    /**
     * Saves the invitation code to the user. An empty string is sent as is when the input is
     * empty.
     */
    public final void submitInvitationCode() {
        final var it = this.getViewModel();
        final var search = it.searchText.getValue();
        final var trimmed = (search == null ? null : StringsKt.trim(search).toString());
        Intrinsics.checkNotNull(trimmed);
        final MutableLiveData checkedLiveData = CommonUtils.createCheckedLiveData(trimmed, "invitationCode");
        checkedLiveData.setValue(new Resource(ResultStatus.LOADING, null, null, 0));
        CloudApi.updateUserInfo(CloudApi.buildInvitationParams(trimmed), (result, e) -> PhoneAuthRepository.handleBooleanResult(checkedLiveData, result, e));
        checkedLiveData.observe(this.getViewLifecycleOwner(), (Observer<Resource>) (resource) -> onJoinStateChanged(it, this, resource));
    }

    public final InvitationCodeViewModel getViewModel() {
        return (InvitationCodeViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops cached views from outliving the destroyed view.
        this.savedViews.clear();
    }

    @Override
    public void clearViewCache() {
        this.savedViews.clear();
    }
}
