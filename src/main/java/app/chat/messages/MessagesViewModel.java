/*
 * Holds the state behind a message list screen: one-shot click and search events exposed as
 * read-only LiveData, event sources for retry, paging, errors and refresh, and paging values from
 * the server. Refresh and page results pass through onMessagesRefresh or onMessagesPage. Both
 * return the resource unchanged and give the meta of a successful result to updateMeta, which
 * keeps the paging values and publishes hasMore.
 */
package app.chat.messages;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.message.ListMessagesMeta;
import jp.co.calralix.sybetix.model.gson.message.ListMessagesResponse;

import app.util.BindingAdapters;

import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.core.livedata.SingleEventLiveData;
import app.repository.MessageRepository;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MessagesViewModel extends ViewModel {
    public MessageRepository repository;
    public final ClickEventSource retryHandler = new ClickEventSource();
    public final SingleEventLiveData<Unit> clickEvent = new SingleEventLiveData<>();
    // Read-only view of clickEvent; clickListener posts Unit to it on each click.
    public final LiveData<Unit> clickEvents = clickEvent;
    // the trailing 1 lets the first argument take its default value
    public final View.OnClickListener clickListener = BindingAdapters.createClickListener(0, v -> {
        clickEvent.setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }, 1);

    public final SingleEventLiveData<Integer> searchChangedEvent = new SingleEventLiveData();
    public final LiveData<Integer> searchChanges = searchChangedEvent;
    public final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emits the constant 1 on every text change, so observers react to the event itself,
            // not to its value or to the text.
            searchChangedEvent.setValue(1);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public List<String> collectionIds = new ArrayList<>();

    public final ClickEventSource pagingHelper = new ClickEventSource();
    public final ClickEventSource errorHelper = new ClickEventSource();
    public final ClickEventSource refreshHelper = new ClickEventSource();
    public final SingleEventLiveData<Boolean> hasMoreEvent = new SingleEventLiveData<>();
    public final LiveData<Boolean> hasMore = hasMoreEvent;

    // Set from the last meta that reported more data; null until then.
    public Date messageRemovedAt;
    public Date latestSentAt;
    public String inCollection;
    public String cursor = "";

    public MessagesViewModel(@NonNull MessageRepository repository) {
        this.repository = repository;
    }

    // A non-success status, or a null body or meta, returns the resource without touching any
    // state.
    public Resource<ListMessagesResponse> onMessagesRefresh(Resource<ListMessagesResponse> resource) {
        if (resource.status == ResultStatus.SUCCESS) {
            final ListMessagesResponse response = resource.data;
            if (response == null) {
                return resource;
            }

            final ListMessagesMeta meta = response.getMeta();
            if (meta == null) {
                return resource;
            }

            updateMeta(meta);
        }
        return resource;
    }

    // Same meta handling as onMessagesRefresh, applied to page results.
    public Resource<ListMessagesResponse> onMessagesPage(Resource<ListMessagesResponse> resource) {
        if (resource.status == ResultStatus.SUCCESS) {
            final ListMessagesResponse response = resource.data;
            if (response == null) {
                return resource;
            }

            final ListMessagesMeta meta = response.getMeta();
            if (meta == null) {
                return resource;
            }

            updateMeta(meta);
        }
        return resource;
    }

    public final void updateMeta(ListMessagesMeta meta) {
        // For example, hasMore false leaves the three fields at the previous page's values and
        // only emits false. With hasMore true all three are replaced, even by null.
        if (meta.getHasMore()) {
            latestSentAt = meta.getLatestSentAt();
            messageRemovedAt = meta.getMessageRemovedAt();
            inCollection = meta.getInCollection();
        }

        // Published after the fields, so they are already current when hasMore changes.
        hasMoreEvent.setValue(meta.getHasMore());
    }
}
