/*
 * Hosts the conversation search list. When the binding is created it builds the paging adapter,
 * wires row clicks and load-state handling, and listens on the parent fragment manager for
 * keywords, each of which restarts a lifecycle-scoped collection of search pages. The adapter
 * field is shared by the listener, the cloud callback and the keyword handler and is null once the
 * view is destroyed, so each checks it first.
 */
package app.conversation.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagingDataAdapter;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseException;
import bolts.CancellationTokenSource;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.message.ImprovedConversation;
import jp.co.calralix.sybetix.model.gson.message.LiteUser;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.booking.data.AccountType;
import app.booking.data.CloudApi;
import app.booking.data.RecordStatus;
import app.data.model.BindingFragment;
import app.ui.binding2.FragmentSearchConversationBinding;
import app.util2.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

/**
 * Searches conversations by a keyword that arrives as a fragment result. Each new keyword cancels
 * the previous token and search and reloads the list.
 */
public final class SearchConversationFragment extends BindingFragment {
    /**
     * Set in onBindingCreated and cleared in onDestroyView.
     */
    public ConversationAdapter adapter;
    /**
     * Lazily created SearchViewModel kept in this fragment's own store, because the owner producer
     * returns this fragment.
     */
    public final Lazy viewModel;

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSearchConversationBinding> getBindingInflater() {
        return BindingInflater.instance;
    }

    @Override
    public final void onBindingCreated(ViewBinding binding) {
        FragmentSearchConversationBinding searchBinding = (FragmentSearchConversationBinding)binding;
        Intrinsics.checkNotNullParameter(searchBinding, "binding");

        ConversationAdapter adapter = new ConversationAdapter();
        // The handlers are static and take the fragment explicitly; the lambdas supply this.
        adapter.onSenderClick = v -> onSenderClicked(this, v);
        adapter.onConversationClick = v -> onConversationClicked(this, v);
        PagingDataAdapter pdAdapter = adapter;
        adapter.addLoadStateListener(new LoadStateListener(searchBinding, this));
        this.adapter = (ConversationAdapter) pdAdapter;
        searchBinding.conversationList.setAdapter((ConversationAdapter) pdAdapter);
        ViewUtils.configureRootView(searchBinding.getRoot(), false);

        // Registered with the view lifecycle owner, so it is dropped with the view and registered
        // again for each new binding.
        getParentFragmentManager().setFragmentResultListener("extra_search_keyword", getViewLifecycleOwner(), (r, bundle)-> onSearchKeywordResult(this, r, bundle));
    }

    /**
     * The adapter is detached from the RecyclerView before the field is cleared, so later
     * callbacks find null rather than an adapter still attached to a dead view.
     */
    public final void onDestroyView() {
        ((FragmentSearchConversationBinding) this.binding).conversationList.setAdapter((ConversationAdapter) null);
        this.adapter = null;
        super.onDestroyView();
        this.viewCache.clear();
    }

    public SearchConversationFragment() {
        // The factory comes from this initializer, which builds it from the app component's
        // conversation repository.
        Function0 initializer = ViewModelFactoryInitializer.instance;
        OwnerFragmentProducer ownerProducer = new OwnerFragmentProducer(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, initializer == null ? new ViewModelFactoryProducer(ownerProducer, this) : initializer);
    }

    public CancellationTokenSource searchCancellation = new CancellationTokenSource();

    /** The collection of the current keyword's pages; replaced for every new keyword. */
    public Job searchJob;

    /**
     * Opens the sender's profile for an avatar click. Nothing happens when the tag is not a
     * conversation, the sender is null, or the sender's role equals the Operation account type's
     * string; an inactive sender gets a message instead.
     */
    static public final void onSenderClicked(SearchConversationFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object tag = v.getTag();
        ImprovedConversation conversation = (ImprovedConversation)(tag instanceof ImprovedConversation ? tag : null);
        if (conversation != null)  {
            LiteUser lUser = conversation.getSender();

           if (lUser != null && !Intrinsics.areEqual(lUser.getRole(), AccountType.Operation.toString())) {

               if (lUser.getUserStatus() == RecordStatus.INACTIVE) {
                   fragment.showMessageRes(R.string.this_user_has_been_deactive);
               } else {
                   BindingAdapters.openUserProfile(fragment.getActivity(), conversation.getSenderId(), lUser.getUsername(), lUser.getRole(), null);
               }
            }
        }

    }

    /**
     * Opens a chat for a clicked row with the conversation's user ids as members and the sender's
     * username, or null without a sender. A positive unread count first sends the cloud request;
     * the list update happens in its callback.
     */
    static public final void onConversationClicked(SearchConversationFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImprovedConversation conversation = null;
        Object tagVal = v.getTag();
        LiteUser lUser = null;
        if (tagVal instanceof ImprovedConversation) {
            conversation = (ImprovedConversation)tagVal;
        }
        if (conversation != null)  {
            if (conversation.getUserUnread() > 0) {
                CloudApi.readMessage(conversation.getSenderId(), new ConversationCallback(fragment, conversation));
            }
            List userIds = conversation.getUserIds();
            FragmentActivity activity = fragment.getActivity();
            // Copied into a new ArrayList so the chat receives its own list, not the
            // conversation's.
            ArrayList memberIds = new ArrayList(userIds);
            lUser = conversation.getSender();
            BindingAdapters.openChat(activity, null, memberIds, null, lUser != null ? lUser.getUsername() : null);
        }
    }

    /**
     * Runs after the cloud request: on success it finds the conversation in the adapter's current
     * snapshot by indexOf, calls markRead on that item and redraws only that position. An error, a
     * destroyed view or an item no longer loaded (index -1) leaves the list unchanged.
     */
    static public final void markConversationRead(SearchConversationFragment fragment, ImprovedConversation conversation, Object result, ParseException parseException) {
        ConversationAdapter conversationAdapter;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(conversation, "$conversation");
        if (parseException == null && (conversationAdapter = fragment.adapter) != null) {
            List<ImprovedConversation> currentList = ((PagingDataAdapter<ImprovedConversation, ?>)conversationAdapter).snapshot().getItems();
            int position = currentList.indexOf(conversation);
            if (position >= 0) {
                currentList.get(position).markRead();
                conversationAdapter.notifyItemChanged(position);
            }
        }
    }

    static public final void onSearchKeywordResult(SearchConversationFragment fragment, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "key");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The keyword is stored under the request key itself, "extra_search_keyword"; a missing
        // value is ignored and nothing is cancelled.
        String keyword = bundle.getString(requestKey);
        if (keyword != null) {
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            // The old token and the old search's collection are cancelled before fresh ones
            // replace them.
            fragment.searchCancellation.cancel();
            fragment.searchCancellation = new CancellationTokenSource();
            if (fragment.searchJob != null) {
                fragment.searchJob.cancel((java.util.concurrent.CancellationException) null);
            }
            ConversationAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // Reloads the list before the new collection is launched.
                adapter.refresh();
            }
            // Runs in the lifecycle scope, which cancels it when the fragment is destroyed; the
            // Job is kept so the next keyword can cancel it.
            fragment.searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SearchPagingLambda(fragment, keyword).invoke(cont));
        }
    }

    /**
     * Lets the listener report errors through the fragment, passing errRes through unchanged.
     */
    public static final void handleLoadError(SearchConversationFragment fragment, Exception err, boolean errRes) {
        fragment.showErrorOptional(err, errRes);
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap();
}
