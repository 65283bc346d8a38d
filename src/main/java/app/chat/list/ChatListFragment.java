/*
 * Shows the paged conversation list with a search field. onBindingCreated wires the view model, a
 * Parse LiveQuery subscription, a keyboard listener and LiveData observers, and onDestroyView
 * undoes them. Typed text passes a 300 ms debounce into the view model's keyword; that observer
 * reveals the search container and hands the keyword to child fragments as a fragment result.
 * Visibility and start/stop drive the LiveQuery connection: becoming visible cancels a pending
 * timeout job and reconnects unless busy, and onStop arms a disconnect timer that onStart cancels.
 * Many events end in notifyMainActivity, so the host refreshes its notification counts.
 */
package app.chat.list;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.ExperimentalPagingApi;

import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.account.AppBaseActivity;
import app.booking.data.AccountType;
import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.data.RecordStatus;
import app.parse.model.Conversation;
import app.conversation.search.ConversationAdapter;
import app.conversation.search.SearchConversationFragment;
import app.contact.paging.ProgressLoadStateAdapter;
import app.data.model.BindingFragment;
import app.ui.binding2.FragmentChatListBinding;
import app.util2.AnalyticsTracker;
import app.util2.ViewUtils;

import app.util.BindingAdapters;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import jp.co.calralix.sybetix.model.gson.message.LiteUser;
import jp.sybetix.app.android.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.LazyKt;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

@ExperimentalPagingApi
public final class ChatListFragment extends BindingFragment<FragmentChatListBinding> {

    /**
     * Created on first use and cleared in onDestroyView, so subscriptions added in onViewBound
     * last only as long as the view.
     */
    public final Lazy disposables = LazyKt.lazy(DisposablesFactory.INSTANCE);
    /**
     * Resolved on first getValue from this fragment's own ViewModelStore, so the view model
     * outlives view recreation but not the fragment; read it through getViewModel.
     */
    public final Lazy viewModel;
    /**
     * Lets only the first non-empty keyword of a search session be logged; the close button sets
     * it back to true.
     */
    public boolean firstSearch = true;
    /**
     * Assigned in onBindingCreated and nulled in onDestroyView, so readers such as the refresh
     * listener and LoadStateHandler check it for null.
     */
    public ConversationAdapter adapter;

    /**
     * Scroll state handed to the list when conversations are inserted at the top or moved.
     */
    public Parcelable layoutState;

    /**
     * Non-null only between subscribing in onBindingCreated and unsubscribing in onDestroyView, so
     * teardown unsubscribes at most once.
     */
    private SubscriptionHandling<Conversation> liveQueryHandling;

    /**
     * Handle for the keyboard listener; it is released and nulled in onDestroyView.
     */
    private net.yslibrary.android.keyboardvisibilityevent.Unregistrar keyboardUnregistrar;

    public ChatListFragment() {
        super();
        // INSTANCE is a static final object, so the DefaultViewModelFactoryProducer fallback below
        // is not taken.
        Function0<ViewModelProvider.Factory> factoryProducer = ViewModelFactoryProducer.INSTANCE;
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // The owner producer returns this fragment, so the store and default creation extras both
        // come from the fragment.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ConversationsViewModel.class),
                new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                factoryProducer == null ? new DefaultViewModelFactoryProducer(ownerProducer, this) : factoryProducer);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentChatListBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentChatListBinding binding) {
        // Adds the search fragment only when the container is empty, so a view rebuilt after a
        // state restore does not get a second copy.
        if (getChildFragmentManager().findFragmentById(R.id.fl_search_convervation) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_search_convervation, new SearchConversationFragment())
                    .commitAllowingStateLoss();
        }

        ViewUtils.setupRootView(binding.getRoot(), false);

        // Created on first access here and cleared in onDestroyView, so the debounced search
        // subscription ends with the view.
        io.reactivex.disposables.CompositeDisposable disposableSet = (io.reactivex.disposables.CompositeDisposable) disposables.getValue();
        ConversationsViewModel searchViewModel = getViewModel();
        // Debounced search keyword from the search field
        disposableSet.add(BindingAdapters.fromEditTextView(binding.searchEdit, binding.closeButton)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(keyword -> searchViewModel.setKeyword(keyword),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));

        // The cursor starts hidden; the loading observer turns it on while the keyboard is open.
        binding.searchEdit.setCursorVisible(false);

        binding.swipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner is dismissed at once, and the adapter's load states drive the
            // progress UI instead.
            binding.swipeRefresh.setRefreshing(false);

            if (adapter != null)
                adapter.refresh();

            notifyMainActivity();
        });

        binding.closeButton.setOnClickListener(v -> {
            // Clearing the text flows through the debounce as an empty keyword, which hides the
            // close button and the search container.
            binding.searchEdit.setText("");
            firstSearch = true;
        });

        ConversationsViewModel liveQueryViewModel = getViewModel();
        // The view model's lazily built query is subscribed, and its events are routed to
        // onLiveQueryEvent. The connection listener then feeds connect, disconnect and error
        // states into the view model's LiveData.
        SubscriptionHandling<Conversation> handling = liveQueryViewModel.getClient()
                .subscribe((ParseQuery<Conversation>) liveQueryViewModel.getQueryLazy().getValue());
        liveQueryHandling = handling;
        handling.handleEvents((query, event, conversation) ->
                liveQueryViewModel.onLiveQueryEvent(query, event, conversation));
        liveQueryViewModel.getClient()
                .registerListener((LiveQueryCallbacks) liveQueryViewModel.getListenerLazy().getValue());

        ConversationAdapter adapter = new ConversationAdapter();

        // The clicked view's tag carries the conversation, and views without one are ignored. A
        // missing sender or a sender with the Operation role opens nothing, and an inactive sender
        // gets a message instead of a profile.
        adapter.onSenderClick = v -> {
            Object tag = v.getTag();
            if (tag instanceof ImprovedConversation) {
                ImprovedConversation conversation = (ImprovedConversation) tag;

                LiteUser user = conversation.getSender();

                if (user == null || Intrinsics.areEqual(
                        user.getRole(),
                        AccountType.Operation.toString()))
                    return;

                if (user.getUserStatus() == RecordStatus.INACTIVE) {
                    showMessageRes(R.string.this_user_has_been_deactive);
                } else {
                    BindingAdapters.openProfile(getActivity(), conversation.getSenderId(),
                            user.getUsername(), user.getRole(), null);
                }
            }
        };

        adapter.onConversationClick = v -> {
            Object tag = v.getTag();
            if (tag instanceof ImprovedConversation) {
                ImprovedConversation conversation = (ImprovedConversation) tag;
                // The server read call is made only when the conversation has unread messages, and
                // its result goes to CloudFunctionCallback.
                if (conversation.getUserUnread() > 0) {
                    CloudApi.readMessage(conversation.getSenderId(), CloudFunctionCallback.INSTANCE);
                }
                AnalyticsTracker
                        .getInstance(getContext())
                        .trackOpenActivity(null, "message_list", conversation.getObjectId());
                LiteUser sender = conversation.getSender();
                // The chat opens with a copy of the participant ids, and the sender's username is
                // passed only when a sender is present.
                BindingAdapters.openChat(getActivity(), null,
                        new ArrayList<>(conversation.getUserIds()),
                        null, sender == null ? null : sender.getUsername());
            }
        };

        // The load-state handler toggles the loading, empty and error UI. The data observer
        // restores the scroll position when rows arrive at the top or one row moves.
        adapter.addLoadStateListener(new LoadStateHandler(this));
        adapter.registerAdapterDataObserver(new ScrollToTopObserver(this));
        this.adapter = adapter;

        // The footer adapter shows progress for pages loaded after the first.
        binding.recyclerView.setAdapter(this.adapter == null ? null
                : this.adapter.withLoadStateFooter(new ProgressLoadStateAdapter()));

        ConversationsViewModel viewModel = getViewModel();

        // Keyboard open or closed is written to the loading LiveData, and the observer below turns
        // that into cursor visibility.
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(requireActivity(), isOpen -> viewModel.getMutableLoading().setValue(isOpen));

        // All observers are bound to the view lifecycle, so they stop delivering when
        // onDestroyView runs.
        viewModel.getKeyword().observe(getViewLifecycleOwner(), this::onSearchTextChanged);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onCursorVisibilityChanged);
        viewModel.getConversation().observe(getViewLifecycleOwner(), this::onConversationChanged);
        viewModel.getSelectedConversation().observe(getViewLifecycleOwner(), this::onUnreadConversation);
        viewModel.getBusy().observe(getViewLifecycleOwner(), this::onConnectionChanged);
        viewModel.getException().observe(getViewLifecycleOwner(), this::onError);
        viewModel.getError().observe(getViewLifecycleOwner(), this::onNetworkError);
        viewModel.getUnread().observe(getViewLifecycleOwner(), this::onVisibleChanged);

        // Child fragments report a deleted conversation under this key, passing its object id in
        // the result bundle.
        getChildFragmentManager().setFragmentResultListener(
                "extra_delete_conversation", getViewLifecycleOwner(),
                this::onDeleteResult
        );

        // Loads the list once the adapter is attached, then starts GetConversationsJob in the
        // fragment's lifecycle scope.
        if (adapter != null)
            adapter.refresh();

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new GetConversationsJob(this).execute(cont));
    }

    private void onDeleteResult(
            String requestKey,
            Bundle result
    ) {
        // Without an id the cache is left alone, but the notification counts are still refreshed.
        String id = result.getString("EXTRA_OBJECT_ID");
        if (id != null) {
            ConversationsViewModel viewModel = getViewModel();
            // The cache removal runs on the IO dispatcher in the view model's scope, so it is not
            // cancelled when this view is destroyed.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, cont) -> new RemoveCachedConversationJob(viewModel, id).execute(cont));
        }

        notifyMainActivity();
    }

    public void notifyMainActivity() {
        // Does nothing unless the host activity is a MainActivity.
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.fetchNotificationCounts();
        }
    }

    private void onSearchTextChanged(
            String keyword
    ) {
        // An empty keyword hides the search container as INVISIBLE rather than GONE, so its layout
        // space is kept.
        if (TextUtils.isEmpty(keyword)) {
            binding.closeButton.setVisibility(View.GONE);
            binding.fragmentContainer.setVisibility(View.INVISIBLE);
        } else {
            // The analytics event fires once per search session, for example once while typing
            // "ab", and again only after the close button resets the flag.
            if (firstSearch) {
                AnalyticsTracker.getInstance(getContext()).logEvent(
                        AnalyticsEvent.SearchMessage);
                firstSearch = false;
            }
            binding.closeButton.setVisibility(View.VISIBLE);
            FragmentContainerView fl = binding.fragmentContainer;
            if (fl.getVisibility() == View.INVISIBLE) {
                fl.setVisibility(View.VISIBLE);
            }
            // Child fragments listening on this key receive the keyword in a bundle stored under
            // the same key.
            getChildFragmentManager().setFragmentResult(
                    "extra_search_keyword",
                    BundleKt.bundleOf(
                            new Pair<>("extra_search_keyword", keyword)
                    )
            );
        }
    }

    private void onCursorVisibilityChanged(
            Boolean show
    ) {
        binding.searchEdit.setCursorVisible(show);
    }

    private void onConversationChanged(
            ImprovedConversation conversation
    ) {
        notifyMainActivity();
    }

    private void onUnreadConversation(
            ImprovedConversation conversation
    ) {
        // Counts are refreshed only for a selected conversation whose unread count is nonzero.
        if (conversation.getUserUnread() != 0) {
            notifyMainActivity();
        }
    }

    private void onConnectionChanged(
            Boolean connected
    ) {
        // LiveQueryCallbacks posts true on connect and false on disconnect. While disconnected,
        // the title is shown and doubles as a retry button.
        if (connected) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setOnClickListener(this::onRetryClicked);
        }
    }

    private void onRetryClicked(View view) {
        getViewModel().reconnectClient();
    }

    private void onError(Exception exception) {
        showError(exception);
    }

    private void onNetworkError(Exception exception) {
        // A network error replaces the title text with a prompt to check the network.
        binding.titleText.setText(R.string.please_check_network);
    }

    private void onVisibleChanged(
            Boolean visible
    ) {
        // The activity's done-confirm control is hidden while the list is visible and shown
        // otherwise, but only for an AppBaseActivity host.
        FragmentActivity activity = getActivity();
        AppBaseActivity appActivity = null;
        if (activity instanceof AppBaseActivity) {
            appActivity = (AppBaseActivity) activity;
        }
        if (appActivity != null) {
            appActivity.setDoneConfirmVisible(!visible);
        }

        // While visible the pending disconnect is cancelled; otherwise one is scheduled
        if (visible) {
            ConversationsViewModel viewModel = getViewModel();

            kotlinx.coroutines.Job timeoutJob = viewModel.getTimeoutJob();
            if (timeoutJob != null) {
                // Cancelling the timeout job keeps a scheduled disconnect from dropping the
                // connection while the list is on screen.
                timeoutJob.cancel((java.util.concurrent.CancellationException) null);
            }

            Boolean isBusy = viewModel.getMutableBusy().getValue();

            // The client reconnects unless busy is exactly TRUE, so a busy value that was never
            // posted (null) also triggers a reconnect.
            if (!Intrinsics.areEqual(isBusy, Boolean.TRUE)) {
                viewModel.reconnectClient();
            }
        } else {
            ConversationsViewModel viewModel = getViewModel();

            kotlinx.coroutines.Job timeoutJob = viewModel.getTimeoutJob();
            // A disconnect is requested only when no timeout job is still active, so it is not
            // duplicated while one is pending.
            boolean hasTimeoutJob = timeoutJob != null && timeoutJob.isActive();

            if (!hasTimeoutJob) {
                viewModel.disconnectIfUnused();
            }
        }
    }

    @Override
    public void runPendingAction() {
        getViewModel().reconnectClient();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The unread LiveData is written here, and its observer then runs onVisibleChanged while
        // the view exists.
        getViewModel().getMutableUnread().setValue(visible);
    }

    @Override
    public void onDestroyView() {
        ((io.reactivex.disposables.CompositeDisposable) disposables.getValue()).clear();
        ConversationsViewModel liveQueryViewModel = getViewModel();
        if (liveQueryHandling != null) {
            liveQueryViewModel.getClient().unsubscribe(
                    (ParseQuery<Conversation>) liveQueryViewModel.getQueryLazy().getValue());
            liveQueryHandling = null;
        }
        liveQueryViewModel.getClient()
                .unregisterListener((LiveQueryCallbacks) liveQueryViewModel.getListenerLazy().getValue());
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        // Detaching the adapter lets the RecyclerView release it before the adapter field is
        // dropped.
        binding.recyclerView.setAdapter(null);
        adapter = null;

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        ConversationsViewModel viewModel = getViewModel();
        // Returning to the foreground cancels a pending disconnect timer and clears the reference,
        // so onStop always starts from none.
        CountDownTimer timer = viewModel.getCountDownTimer();
        if (timer != null) {
            timer.cancel();
        }
        viewModel.setCountDownTimer(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        ConversationsViewModel viewModel = getViewModel();
        CountDownTimer timer = viewModel.getCountDownTimer();
        // Any earlier timer is cancelled first, so only one disconnect countdown runs at a time.
        if (timer != null) {
            timer.cancel();
        }
        long delay = viewModel.getDisconnectDelayMillis();
        // The countdown length comes from the view model; DisconnectTimer receives the view model
        // along with it.
        CountDownTimer disconnectTimer = new DisconnectTimer(viewModel, delay);
        viewModel.setCountDownTimer(disconnectTimer);
        disconnectTimer.start();
    }

    public static void ignoreParseError(Object result, com.parse.ParseException e) {
    }

    public ConversationsViewModel getViewModel() {
        // The first call creates the view model through the lazy set up in the constructor, and
        // later calls return that same instance.
        return (ConversationsViewModel) viewModel.getValue();
    }
}
