/*
 * Screen for a salon invitation, bound to a lazily created SalonInvitationViewModel. When the
 * binding is created it hands the view model to the layout, lets the message text take link taps,
 * and subscribes three click events for the lifetime of the view. It then starts a Parse config
 * fetch whose callback stores a location string in the view model. The exit event loads the latest
 * invitation, and each Resource state it yields shows loading, shows an error, or starts
 * CustomActivity for a result with the invitation's id and params.
 */
package app.model.salon;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.ui.binding2.WaitSalonInvitationBinding;

import com.parse.ParseConfig;
import com.parse.ParseException;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.TimelineWrapper;

import app.util.BindingAdapters;

import org.json.JSONObject;

public final class SalonInvitationFragment extends BindingFragment<WaitSalonInvitationBinding> {
    /**
     * Resolved on the first getViewModel call and reused after that.
     */
    public final Lazy salonViewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public SalonInvitationFragment() {
        Function0 repositoryProvider = RepositoryProvider.INSTANCE;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model lives in the fragment's own store (through FragmentProvider) and takes
        // the fragment's default creation extras. Its factory comes from RepositoryProvider, and
        // FactoryProducer takes that role only when the provider is null.
        this.salonViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalonInvitationViewModel.class), new StoreProducer(fragmentProvider), this::getDefaultViewModelCreationExtras, repositoryProvider == null ? new FactoryProducer(fragmentProvider, this) : repositoryProvider);
    }

    /**
     * Runs as the Parse callback. Nothing happens when the fetch failed or the config has no guide
     * entry. Otherwise the entry's location string is stored in the view model's invitationCode,
     * and a non-empty value sets the loading flag to true.
     */
    public static final void applyConfig(SalonInvitationFragment salonInvitationFragment, ParseConfig parseConfig, ParseException parseException) {
        try {
            Intrinsics.checkNotNullParameter(salonInvitationFragment, "this$0");
            if (parseException == null) {
                Intrinsics.checkNotNullParameter(parseConfig, "config");
                JSONObject guideUrl = parseConfig.getJSONObject("salonBoardInvitationGuideUrl");
                if (!(guideUrl == null)) {
                    SalonInvitationViewModel viewModel = salonInvitationFragment.getViewModel();
                    // getString throws JSONException if the entry has no location key; that
                    // exception is caught below and rethrown as is.
                    String location = guideUrl.getString("location");
                    Intrinsics.checkNotNullExpressionValue(location, "jsonObject.getString(Par…ants.PARSE_LINK_LOCATION)");
                    viewModel.invitationCode = location;
                    String invitationCode = salonInvitationFragment.getViewModel().invitationCode;
                    // An empty location still gets stored but leaves the loading flag untouched.
                    if (!(invitationCode == null || invitationCode.length() == 0)) {
                        salonInvitationFragment.getViewModel().mutableLoading.setValue(Boolean.TRUE);
                    }
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws the original throwable itself, so the outer throw is never
            // reached and only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handler for the reload event; it performs a back press on the activity and ignores the event
     * value.
     */
    public static final void onBackRequested(SalonInvitationFragment salonInvitationFragment, Integer num) {
        Intrinsics.checkNotNullParameter(salonInvitationFragment, "this$0");
        salonInvitationFragment.requireActivity().onBackPressed();
    }

    /**
     * Handler for the join event; it opens whatever invitationCode applyConfig last stored.
     */
    public static final void onCopyCodeRequested(SalonInvitationFragment salonInvitationFragment, Integer num) {
        Intrinsics.checkNotNullParameter(salonInvitationFragment, "this$0");
        BindingAdapters.openUrl(salonInvitationFragment.requireContext(), salonInvitationFragment.getViewModel().invitationCode, false);
    }

    public static final void onInvitationRequested(SalonInvitationFragment salonInvitationFragment, Integer num) {
        Intrinsics.checkNotNullParameter(salonInvitationFragment, "this$0");
        // Each exit click starts a new load and adds a new observer tied to the view's lifecycle,
        // so LiveData drops it when the view is destroyed.
        salonInvitationFragment.getViewModel().loadLatestInvitation().observe(salonInvitationFragment.getViewLifecycleOwner(), resource -> onInvitationState(salonInvitationFragment, resource));
    }

    public static final void onInvitationState(SalonInvitationFragment salonInvitationFragment, Resource resource) {
        Intrinsics.checkNotNullParameter(salonInvitationFragment, "this$0");
        // The branches use the status enum's declaration order: 0 means in progress, 1 failure, 2
        // success; any other ordinal is ignored.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            salonInvitationFragment.showLoading();
        } else if (ordinal == 1) {
            salonInvitationFragment.hideLoading();
            salonInvitationFragment.showError(resource.exception);
        } else if (ordinal == 2) {
            salonInvitationFragment.hideLoading();
            Bundle arguments = salonInvitationFragment.getArguments();
            // Without fragment arguments nothing is launched, even on success.
            if (arguments != null) {
                boolean isFromTutorial = arguments.getBoolean("extra_is_from_tutorial", false);
                Intent intent = new Intent(salonInvitationFragment.getActivity(), CustomActivity.class);
                Pair[] pairArr = new Pair[4];
                CustomActivity.ScreenType screenType = CustomActivity.ScreenType.ACCEPT_SALON_INVITATION;
                TimelineWrapper timelineWrapper = (TimelineWrapper) resource.data;
                pairArr[0] = new Pair("TYPE_SCREEN_TRANSPARENT", screenType);
                // Null data leaves both the object id and params extras null.
                pairArr[1] = new Pair("EXTRA_OBJECT_ID", timelineWrapper == null ? null : timelineWrapper.getObjectId());
                TimelineWrapper timelineWrapper2 = (TimelineWrapper) resource.data;
                pairArr[2] = new Pair("extra_notify_params", timelineWrapper2 == null ? null : timelineWrapper2.getParams());
                pairArr[3] = new Pair("extra_is_from_tutorial", Boolean.valueOf(isFromTutorial));
                intent.putExtras(BundleKt.bundleOf(pairArr));
                ComponentActivity activity = salonInvitationFragment.getActivity();
                if (activity != null) {
                    // Started from the activity, so the result with request code 1000 reaches the
                    // activity's onActivityResult, not this fragment's.
                    activity.startActivityForResult(intent, 1000);
                }
            }
        }
    }

    @Override // app.data.model.BindingFragment
    public Function3<LayoutInflater, ViewGroup, Boolean, WaitSalonInvitationBinding> getBindingInflater() {
        return ViewBindingInflater.INSTANCE;
    }

    public final SalonInvitationViewModel getViewModel() {
        return (SalonInvitationViewModel) this.salonViewModel.getValue();
    }

    @Override // app.data.model.BindingFragment
    public void onBindingCreated(WaitSalonInvitationBinding waitSalonInvitationBinding) {
        WaitSalonInvitationBinding waitSalonInvitationBinding2 = waitSalonInvitationBinding;
        Intrinsics.checkNotNullParameter(waitSalonInvitationBinding2, "binding");
        waitSalonInvitationBinding2.setSalonInvitation(getViewModel());
        // Without LinkMovementMethod, clickable spans in the message text would not react to taps.
        waitSalonInvitationBinding2.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        SalonInvitationViewModel viewModel = getViewModel();
        ClickEventSource clickEventSource = viewModel.reloadEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Event wiring: reloadEvent leads to a back press, joinEvent opens the stored code, and
        // exitEvent loads the latest invitation.
        clickEventSource.observeClicks(viewLifecycleOwner, num -> onBackRequested(this, num));
        ClickEventSource clickEventSource2 = viewModel.joinEvent;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        clickEventSource2.observeClicks(viewLifecycleOwner2, num -> onCopyCodeRequested(this, num));
        ClickEventSource clickEventSource3 = viewModel.exitEvent;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        clickEventSource3.observeClicks(viewLifecycleOwner3, num -> onInvitationRequested(this, num));
        // The fetch is asynchronous, so invitationCode stays unset until the callback arrives.
        ParseConfig.getInBackground(new InvitationConfigCallback(this));
    }

    @Override // app.data.model.BindingFragment
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override // app.data.model.BindingFragment
    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast at run time, so the original throwable, checked or not,
        // leaves this method unchanged.
        throw (T) thrown;
    }
}
