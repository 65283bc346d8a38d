/*
 * Fragment that runs one processor request and, on its emissions, a second whose string result
 * picks which detail fragment replaces the activity's content container. Its processor comes from
 * the host activity's ViewModelStore, so it is shared across that activity, while
 * CustomerPageViewModel lives in this fragment's own store and is built only when the coupon click
 * first needs it. Three click sources on the processor trigger sharing, copying and coupon
 * loading. Each observer is tied to the view lifecycle, so delivery stops when the view is
 * destroyed.
 */
package app.hilt.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.parse.ParseUser;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CouponListActivity;
import jp.co.calralix.sybetix.model.gson.CustomerModel;
import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;

import app.util.BindingAdapters;

import app.ui.binding2.InviteFriendBinding;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.di.AppComponent;
import app.di.Graph;
import app.repository.CustomerLoader;
import app.repository.CustomerRepository;
import app.customer.page.CustomerPageViewModel;
import app.util2.AppUtils;

public final class InviteFriendFragment extends HiltBindingFragment<InviteFriendBinding> {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Both delegates are lazy: nothing is created until getValue, and the processor's getters need
     * an attached activity at that moment.
     */
    public final Lazy processorDelegate;
    public final Lazy viewModelDelegate;

    public InviteFriendFragment() {
        // Activity store plus activity factory means every fragment of the same activity that
        // requests InviteFriendProcessor this way receives the same instance.
        processorDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(InviteFriendProcessor.class), new ActivityViewModelStoreGetter(this), this::getDefaultViewModelCreationExtras, new ActivityFactoryGetter(this));
        final class ComponentFactoryGetter extends Lambda implements Function0 {

            @Override
            public final Object invoke() {
                // getActivityComponent ignores its fragment argument and returns the app-wide
                // component, whose createProfileRepo result serves as this view model's factory.
                return ((AppComponent) InviteFriendFragment.getActivityComponent(InviteFriendFragment.this)).createProfileRepo();
            }

            public ComponentFactoryGetter() {
                super(0);
            }
        }
        final ComponentFactoryGetter componentFactory = new ComponentFactoryGetter();
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        // FragmentGetter yields this fragment, so CustomerPageViewModel is kept in this fragment's
        // store and cleared with it, not with the activity.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CustomerPageViewModel.class), new ViewModelStoreGetter(fragmentGetter), this::getDefaultViewModelCreationExtras, componentFactory);
    }

    public static final Graph getActivityComponent(InviteFriendFragment fragment) {
        return AppComponent.getInstance();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, InviteFriendBinding> getBindingInflater() {
        return BindingInflaterReference.INSTANCE;
    }

    @Override
    public void onBindingCreated(InviteFriendBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");

        InviteFriendProcessor processor = getProcessor();
        // The emitted value is ignored; each emission of this request, whatever its status, makes
        // observeInviteState start the second request with a new observer.
        LiveData<Resource<String>> liveData = BindingAdapters.resourceLiveData(
                processor,
                new FetchInvitationCodeCoroutine(processor, null)
        );
        liveData.observe(getViewLifecycleOwner(), data -> observeInviteState(InviteFriendFragment.this, (Resource) data));

        final InviteFriendProcessor clickProcessor = getProcessor();

        // Each click source is observed with the view lifecycle owner, so clicks are delivered
        // only while the view exists.
        ClickEventSource clickEventSource = clickProcessor.getSentInvites();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        clickEventSource.observeClicks(viewLifecycleOwner, data -> shareInviteCode(clickProcessor, InviteFriendFragment.this, (Integer) data));

        ClickEventSource clickEventSource1 = clickProcessor.getPendingInvites();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner1, "viewLifecycleOwner");
        clickEventSource1.observeClicks(viewLifecycleOwner1, data -> copyInviteCode(clickProcessor, InviteFriendFragment.this, (Integer) data));

        ClickEventSource clickEventSource2 = clickProcessor.getFailedInvites();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        clickEventSource2.observeClicks(viewLifecycleOwner2, data -> loadCustomerCoupons(InviteFriendFragment.this, (Integer) data));
    }

    public final InviteFriendProcessor getProcessor() {
        return (InviteFriendProcessor) processorDelegate.getValue();
    }

    public static final void observeInviteState(InviteFriendFragment fragment, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        InviteFriendProcessor processor = fragment.getProcessor();
        LiveData<Resource<String>> liveData = BindingAdapters.resourceLiveData(
                processor,
                new InvitationConfigCoroutine(processor, null)
        );
        // The result observer is bound to the current view lifecycle and stops with the view.
        liveData.observe(fragment.getViewLifecycleOwner(), data -> handleInviteResult(fragment, (Resource) data));

    }

    public static final void handleInviteResult(InviteFriendFragment fragment, Resource resource) {
        Object data;
        Fragment scope;
        String tag;
        String url;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Dispatch is by enum ordinal: 0 only dismisses the keyboard, 1 shows the error, 2
        // navigates, and any other ordinal does nothing; reordering the status enum's constants
        // changes this mapping.
        int i = resource.status.ordinal();
        if (i == 0) {
            fragment.dismissKeyboard();
        } else if (i == 1) {
            fragment.dismissLoading();
            fragment.showError(resource.exception);
        } else if (i == 2) {
            fragment.dismissLoading();
            data = resource.data;
            // A status-2 result with null data dismisses loading but replaces nothing.
            if (data != null) {
                // An empty invite URL falls back to the old detail screen
                boolean isEmpty = ((String) data).toString().length() == 0;
                if (isEmpty) {
                    scope = new InviteFriendFragment2();
                    tag = "TAG_INVITE_FRIEND_DETAIL_OLD";
                } else {
                    url = (String) resource.data;
                    Intrinsics.checkNotNullParameter(url, "url");
                    scope = new InviteUrlFragment();
                    // Example: data "abc" yields an InviteUrlFragment whose arguments hold "abc"
                    // under extra_url_invite_friend, added with the URL tag.
                    scope.setArguments(BundleKt.bundleOf(new Pair<>("extra_url_invite_friend", url)));
                    tag = "TAG_INVITE_FRIEND_DETAIL_URL";
                }
                // Uses the activity's fragment manager, not a child manager; if the fragment has
                // lost its activity, nothing is replaced.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        if (fragmentTransaction != null) {
                            FragmentTransaction replaceTransaction = fragmentTransaction
                                    .replace(jp.sybetix.app.android.R.id.flInviteFriendContent, 
                                            scope, 
                                            tag);
                            if (replaceTransaction != null) {
                                // commitAllowingStateLoss does not throw after the activity has
                                // saved its state, but the replacement may then be lost on
                                // restore.
                                replaceTransaction.commitAllowingStateLoss();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public static final void shareInviteCode(
            InviteFriendProcessor processor,
            InviteFriendFragment fragment,
            Integer index
    ) {
        Intrinsics.checkNotNullParameter(processor, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Both live values must already be set; if either is null the click is dropped silently.
        String inviteMessage = processor.getInviteStatusMessageData().getValue();
        if (inviteMessage == null) {
            return;
        }

        String inviteCode = processor.getShareMessageData().getValue();
        if (inviteCode == null) {
            return;
        }

        // Replaces every occurrence of the placeholder, case-sensitively. Example: "Use
        // {INVITATION_CODE}" with code "K7" becomes "Use K7".
        String shareableText = StringsKt.replace(inviteMessage, "{INVITATION_CODE}", inviteCode, false);
        // Copied to the clipboard before the chooser opens, so the text stays copied even if the
        // user cancels sharing.
        AppUtils.copyToClipboard(fragment.requireActivity(), shareableText, false);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareableText);
        shareIntent.setType("text/plain");

        Intent chooserIntent = Intent.createChooser(shareIntent, "Share To:");
        fragment.startActivity(chooserIntent);

    }

    public static final void copyInviteCode(
            InviteFriendProcessor processor,
            InviteFriendFragment fragment,
            Integer index
    ) {
        Intrinsics.checkNotNullParameter(processor, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Null or empty share text skips the copy without any message.
        String inviteMessage = processor.getShareMessageData().getValue();
        if (inviteMessage != null) {
            boolean shouldCopy = inviteMessage.length() > 0;
            if (shouldCopy) {
                AppUtils.copyToClipboard(fragment.requireActivity(), inviteMessage, true);
            }
        }
    }

    public static final void loadCustomerCoupons(
            InviteFriendFragment fragment,
            Integer index
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The first access here creates CustomerPageViewModel through the lazy delegate.
        CustomerPageViewModel customerPageViewModel = (CustomerPageViewModel)fragment.viewModelDelegate.getValue();
        // Needs a logged-in Parse user: getCurrentUser returns null otherwise and this call
        // throws, and a null objectId fails the check below.
        String objectId = ParseUser.getCurrentUser().getObjectId();
        Intrinsics.checkNotNullExpressionValue(objectId, "getCurrentUser().objectId");

        CustomerRepository customerRepository = customerPageViewModel.getCustomerRepository();
        // Each click starts a fresh load and adds one more observer on the view lifecycle.
        LiveData<Resource<CustomerModel>> liveData = BindingAdapters.liveResource(
                new CustomerLoader(customerRepository, objectId)
        );
        liveData.observe(fragment.getViewLifecycleOwner(), data -> handleCouponResult(fragment, (Resource) data));

    }

    public static final void handleCouponResult(InviteFriendFragment fragment, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Same ordinal dispatch as handleInviteResult; a status-2 result carrying a CustomerModel
        // opens the coupon list with that model's coupons.
        int i = resource.status.ordinal();
        if (i == 0) {
            fragment.dismissKeyboard();
        } else if (i == 1) {
            fragment.dismissLoading();
            fragment.showError(resource.exception);
        } else if (i == 2) {
            fragment.dismissLoading();
            Object data = resource.data;
            if (data != null) {
                CustomerModel modelData = (CustomerModel) data;
                CouponListActivity.Companion.startFromFragment(fragment, modelData.getCouponlist());
            }
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
