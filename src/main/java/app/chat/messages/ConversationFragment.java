package app.chat.messages;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import jp.co.calralix.sybetix.model.gson.message.ListMessagesResponse;
import jp.co.calralix.sybetix.model.gson.message.LiteUser;
import jp.co.calralix.sybetix.model.gson.message.Message;
import jp.co.calralix.sybetix.model.gson.message.User;

import app.account.AppBaseActivity;
import app.booking.data.AppConstants;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.data.model.ResultLiveData;
import app.data.model.ResultStatus;
import app.di.AppComponent;
import app.dialog.ConfirmSendImageDialog;
import app.dialog.LocationGuideListener;
import app.parse.model.Message2;
import app.repository.LiveDataMessageCallback;
import app.repository.MessageRepository;
import app.ui.binding2.MessengerBinding;

/**
 * The chat room with one other user (MessengerActivity). The partner is the member of
 * "extra_user_ids" that is not the signed-in user; "extra_user_name" is the title. Messages are
 * listed newest first in a reversed list, so position 0 sits at the bottom; older pages
 * (GetMessageList with the view model's paging markers) load when the list is scrolled to its end.
 * A LiveQuery subscription on Message reloads the newest page when the partner sends one, and a
 * load that ends in an unread message from the partner marks the conversation read (ReadMessage).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConversationFragment extends BindingFragment<MessengerBinding> {

    public static final String TAG = "ConversationFragment";

    /** Messages asked for per GetMessageList page. */
    public static final int PAGE_SIZE = 20;

    public MessagesViewModel viewModel;
    /** Null outside the view lifecycle. */
    public MessageAdapter mAdapter;
    public ChatScrollListener scrollListener;
    /** The other member of the conversation; null until its user record is fetched. */
    public ParseUser partnerUser;
    public String partnerId;
    /** Set by ChatLiveQueryCallbacks whenever the socket drops; onStart then reconnects. */
    public boolean shouldReconnect;

    public ParseLiveQueryClient liveQueryClient;
    public ChatLiveQueryCallbacks liveQueryCallbacks;
    public ParseQuery<Message2> messageQuery;

    /** The newest page (refresh) and older pages, as the repository posts them. */
    public final MutableLiveData<Resource<ListMessagesResponse>> refreshResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<ListMessagesResponse>> pageResult = new MutableLiveData<>();
    public LiveData refreshedMessages;
    public LiveData pagedMessages;
    public final ResultLiveData<Object> sendResult = new ResultLiveData<>();
    /** The text being sent; the input is cleared when the send succeeds and still shows it. */
    public String sentText;
    public ActivityResultLauncher<String> imagePicker;

    public static ConversationFragment newInstance(Bundle args) {
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, MessengerBinding> getBindingInflater() {
        return (inflater, parent, attach) -> MessengerBinding.inflate(inflater, parent, attach);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new MessagesViewModelFactory(
                AppComponent.getInstance().messageRepository.get())).get(MessagesViewModel.class);
        refreshedMessages = Transformations.map(refreshResult, new ChatMessagesRemoveFunction(viewModel)::apply);
        pagedMessages = Transformations.map(pageResult, new ChatMessagesAddFunction(viewModel)::apply);

        Bundle args = getArguments();
        ArrayList<String> userIds = args == null ? null : args.getStringArrayList("extra_user_ids");
        ParseUser me = ParseUser.getCurrentUser();
        String myId = me == null ? null : me.getObjectId();
        if (userIds != null) {
            for (String id : userIds) {
                if (!TextUtils.equals(id, myId)) {
                    partnerId = id;
                }
            }
        }
        imagePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
    }

    @Override
    public void onBindingCreated(@NonNull MessengerBinding binding) {
        binding.setViewModel(viewModel);
        Bundle args = getArguments();
        setToolbarTitle(args == null ? null : args.getString("extra_user_name"));

        mAdapter = new MessageAdapter(requireContext());
        mAdapter.listener = new ChatActionHandler(this);
        ParseUser me = ParseUser.getCurrentUser();
        if (me != null) {
            mAdapter.myUser = toUser(me);
        }
        if (partnerUser != null) {
            mAdapter.operatorUser = toUser(partnerUser);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true);
        binding.messageList.setLayoutManager(layoutManager);
        binding.messageList.setAdapter(mAdapter);
        scrollListener = new ChatScrollListener(this, layoutManager);
        binding.messageList.addOnScrollListener(scrollListener);

        binding.emptyText.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.GONE);
        binding.sendingBar.setVisibility(View.GONE);
        binding.sendButton.setEnabled(false);
        binding.contentLayout.setOnClickListener(v -> imagePicker.launch("image/*"));

        // The layout binds the send button, the text watcher and the retry text to these.
        viewModel.clickEvents.observe(getViewLifecycleOwner(), unit -> sendText());
        viewModel.searchChanges.observe(getViewLifecycleOwner(), changed -> onInputChanged());
        viewModel.retryHandler.observeClicks(getViewLifecycleOwner(), click -> reconnect());
        viewModel.hasMore.observe(getViewLifecycleOwner(), this::onHasMoreChanged);
        refreshedMessages.observe(getViewLifecycleOwner(), resource -> onMessagesRefreshed((Resource<ListMessagesResponse>) resource));
        pagedMessages.observe(getViewLifecycleOwner(), resource -> onMessagesPaged((Resource<ListMessagesResponse>) resource));
        sendResult.observe(getViewLifecycleOwner(), this::onSendResult);

        if (partnerId == null) {
            return;
        }
        if (partnerUser == null) {
            ParseUser.getQuery().getInBackground(partnerId, (GetCallback<ParseUser>) this::onPartnerFetched);
        }
        refreshMessages();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (partnerId == null) {
            return;
        }
        if (liveQueryClient == null) {
            liveQueryClient = ParseLiveQueryClient.Factory.getClient(URI.create(new String(AppConstants.WEB_SOCKET_URL)));
            liveQueryCallbacks = new ChatLiveQueryCallbacks(this);
            liveQueryClient.registerListener(liveQueryCallbacks);
        } else if (shouldReconnect) {
            liveQueryClient.reconnect();
            refreshMessages();
        }
        ParseUser me = ParseUser.getCurrentUser();
        messageQuery = Message2.getQuery();
        messageQuery.whereEqualTo("senderId", partnerId);
        messageQuery.whereEqualTo("receiverId", me == null ? null : me.getObjectId());
        SubscriptionHandling<Message2> handling = liveQueryClient.subscribe(messageQuery);
        // Events arrive on the socket's thread; the reload runs on the UI thread.
        handling.handleEvent(SubscriptionHandling.Event.CREATE, (query, message) -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::refreshMessages);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (liveQueryClient != null && messageQuery != null) {
            liveQueryClient.unsubscribe(messageQuery);
            messageQuery = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.messageList.removeOnScrollListener(scrollListener);
            binding.messageList.setAdapter(null);
        }
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (liveQueryClient != null) {
            liveQueryClient.unregisterListener(liveQueryCallbacks);
            liveQueryClient.disconnect();
            liveQueryClient = null;
        }
        super.onDestroy();
    }

    /** Loads the newest page; it is merged in front of the messages already shown. */
    public void refreshMessages() {
        if (partnerId == null) {
            return;
        }
        MessageRepository repository = viewModel.repository;
        repository.messageApi.getRecentMessages(partnerId, PAGE_SIZE).runCallback((FunctionCallback<ListMessagesResponse>) (response, e) ->
                MessageRepository.onMessagesLoaded(refreshResult, repository, true, response, e));
    }

    /**
     * Called by ChatScrollListener at the end of the list. Does nothing once the last page said
     * there is no more; the listener stays in its loading state until a refresh reports more.
     */
    public void loadOlderMessages() {
        if (partnerId == null || !Boolean.TRUE.equals(viewModel.hasMore.getValue())) {
            return;
        }
        MessageRepository repository = viewModel.repository;
        repository.messageApi.getMessageList(partnerId, PAGE_SIZE, viewModel.latestSentAt, viewModel.messageRemovedAt,
                viewModel.inCollection).runCallback((FunctionCallback<ListMessagesResponse>) (response, e) ->
                MessageRepository.onMoreMessagesLoaded(pageResult, repository, true, response, e));
    }

    public void onMessagesRefreshed(Resource<ListMessagesResponse> resource) {
        if (resource == null || mAdapter == null) {
            return;
        }
        if (resource.status == ResultStatus.ERROR) {
            showError(resource.exception);
            showRetryButton(this);
            return;
        }
        if (resource.status != ResultStatus.SUCCESS || resource.data == null) {
            return;
        }
        // The newest page goes first; messages shown before keep their place after it.
        Map<String, Message> messages = new LinkedHashMap<>();
        for (Message message : resource.data.getMessages()) {
            messages.put(message.getMessageId(), message);
        }
        for (Message message : mAdapter.getCurrentList()) {
            if (!messages.containsKey(message.getMessageId())) {
                messages.put(message.getMessageId(), message);
            }
        }
        // The first image to load scrolls the list back to the newest message once.
        mAdapter.imageLoadListener = new MessageScrollCallback(this);
        mAdapter.submitList(new ArrayList<>(messages.values()), () -> {
            if (binding != null) {
                binding.messageList.scrollToPosition(0);
            }
        });
        scrollListener.loading = false;
        markReadIfNeeded(resource.data.getMessages());
    }

    public void onMessagesPaged(Resource<ListMessagesResponse> resource) {
        if (resource == null || mAdapter == null) {
            return;
        }
        scrollListener.loading = false;
        if (resource.status == ResultStatus.ERROR) {
            showError(resource.exception);
            return;
        }
        if (resource.status != ResultStatus.SUCCESS || resource.data == null) {
            return;
        }
        // Older messages go after those shown; any already shown is not added twice.
        List<Message> messages = new ArrayList<>(mAdapter.getCurrentList());
        Map<String, Message> shown = new LinkedHashMap<>();
        for (Message message : messages) {
            shown.put(message.getMessageId(), message);
        }
        for (Message message : resource.data.getMessages()) {
            if (!shown.containsKey(message.getMessageId())) {
                messages.add(message);
            }
        }
        mAdapter.submitList(messages);
    }

    /** The footer row ("load more") is shown while the server has older pages. */
    public void onHasMoreChanged(Boolean hasMore) {
        if (mAdapter != null && mAdapter.showFooter != Boolean.TRUE.equals(hasMore)) {
            mAdapter.showFooter = Boolean.TRUE.equals(hasMore);
            mAdapter.notifyDataSetChanged();
        }
    }

    /** ReadMessage is sent only when the newest message is the partner's and still unread. */
    public void markReadIfNeeded(List<Message> page) {
        if (page.isEmpty()) {
            return;
        }
        Message newest = page.get(0);
        if (TextUtils.equals(newest.getSenderId(), partnerId) && !newest.isRead()) {
            viewModel.repository.messageApi.readMessage(partnerId).runCallback((FunctionCallback<Object>) (result, e) -> { });
        }
    }

    public void onInputChanged() {
        if (binding != null) {
            Editable text = binding.searchInput.getText();
            binding.sendButton.setEnabled(text != null && !TextUtils.isEmpty(text.toString().trim()));
        }
    }

    public void sendText() {
        Editable text = binding.searchInput.getText();
        String message = text == null ? "" : text.toString().trim();
        if (message.isEmpty() || partnerId == null || sendResult.getValue() != null
                && sendResult.getValue().status == ResultStatus.LOADING) {
            return;
        }
        sentText = text.toString();
        binding.sendButton.setVisibility(View.INVISIBLE);
        binding.loadingBar.setVisibility(View.VISIBLE);
        sendResult.setLoading(0);
        viewModel.repository.messageApi.sendMessage(partnerId, message).runCallback(new LiveDataMessageCallback(sendResult));
    }

    public void onImagePicked(Uri uri) {
        if (uri == null || partnerId == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("extra_uri", uri);
        ConfirmSendImageDialog dialog = new ConfirmSendImageDialog();
        dialog.setArguments(args);
        dialog.listener = new LocationGuideListener() {
            @Override
            public void onConfirm(String tag, boolean send, Bundle data) {
                if (send) {
                    sendImage(uri);
                }
            }

            @Override
            public void onSkip(String tag) {
            }
        };
        dialog.show(getChildFragmentManager(), ConfirmSendImageDialog.class.getSimpleName());
    }

    /** Copies the picked image into the cache and uploads it with SendImageMessage, off the UI thread. */
    public void sendImage(Uri uri) {
        if (binding != null) {
            binding.contentLayout.setVisibility(View.INVISIBLE);
            binding.sendingBar.setVisibility(View.VISIBLE);
        }
        sendResult.setLoading(0);
        Context context = requireContext().getApplicationContext();
        MessagesViewModel messagesViewModel = viewModel;
        String receiverId = partnerId;
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> {
            File file;
            try {
                file = copyToCache(context, uri);
            } catch (IOException e) {
                sendResult.postValue(new Resource<>(ResultStatus.ERROR, null, e, null));
                return Unit.INSTANCE;
            }
            return new SendImageMessage(messagesViewModel, receiverId, sendResult, file).invoke(continuation);
        };
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    public static File copyToCache(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), "chat_image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    public void onSendResult(Resource<?> resource) {
        if (resource == null || resource.status == ResultStatus.LOADING || binding == null) {
            return;
        }
        binding.loadingBar.setVisibility(View.GONE);
        binding.sendingBar.setVisibility(View.GONE);
        binding.sendButton.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        if (resource.status == ResultStatus.SUCCESS) {
            Editable text = binding.searchInput.getText();
            if (sentText != null && text != null && sentText.equals(text.toString())) {
                binding.searchInput.setText("");
            }
            sentText = null;
            refreshMessages();
        } else {
            sentText = null;
            showError(resource.exception);
        }
    }

    public void onPartnerFetched(ParseUser user, com.parse.ParseException e) {
        if (e != null || user == null) {
            return;
        }
        partnerUser = user;
        if (mAdapter != null) {
            mAdapter.operatorUser = toUser(user);
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Reconnects the LiveQuery socket and reloads, after the retry text was tapped. */
    public void reconnect() {
        if (binding != null) {
            binding.emptyText.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.VISIBLE);
        }
        if (liveQueryClient != null) {
            liveQueryClient.reconnect();
        }
        refreshMessages();
    }

    /** Shows the retry text; the input row has been hidden (ChatLiveQueryCallbacks) or stays. */
    public static void showRetryButton(ConversationFragment fragment) {
        if (fragment.binding != null) {
            fragment.binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    public void showMessageResource(int messageRes) {
        showMessageRes(messageRes);
    }

    public void showDialogResource(int messageRes) {
        FragmentActivity activity = getActivity();
        if (activity instanceof AppBaseActivity) {
            ((AppBaseActivity) activity).showMessageDialog(messageRes);
        }
    }

    /** The adapter's form of a user; the avatar is the user's active avatar, or none. */
    public static User toUser(ParseUser user) {
        LiteUser lite = LiteUser.from(user);
        return new User(lite.getObjectId(), lite.getUsername(), lite.getAvatar(), lite.getRole(), lite.getUserStatus());
    }
}
