/*
 * Shows a paged list of users found by a keyword search and opens a profile when a row is tapped.
 * loadPeople fetches the page held in loadState through CloudApi.searchUsers, converts the
 * returned maps into SearchPeopleEntity items and then replaces or appends them; search and
 * pull-to-refresh restart it from page one. Keywords that found no users are remembered, so longer
 * keywords containing them show the empty state without a request. EventBus events either flag a
 * reload for the next resume or patch the follow state and count of one listed user.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import bolts.CancellationTokenSource;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.SearchPeopleEntity;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.booking.data.AnalyticsEvent;
import app.booking.data.CloudApi;
import app.booking.data.PlaceholderModel;
import app.event.AmountEventBus;
import app.event.PhoneEventBus;
import app.ui.list.SearchPeopleAdapter;
import app.util2.AnalyticsTracker;
import app.util2.ViewUtils;

public class SearchPeopleFragment extends BaseListFragment<SearchPeopleEntity> {
    public SwipeRefreshLayout refreshLayout;

    /**
     * An empty keyword stands for the default listing, which changes the analytics event logged on
     * tap and keeps it out of emptyKeywords.
     */
    public String keyword = "";
    /**
     * Keywords whose search returned no users; created in onViewCreated, so it starts empty with
     * each new view.
     */
    public ArrayList<String> emptyKeywords;
    /**
     * Source of the token for the request in flight; replaced on every load so the previous
     * request can be cancelled.
     */
    public CancellationTokenSource cancellationSource;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onLoadMore() {
        // loadState is the page number sent to the search; it is advanced before fetching the next
        // page.
        loadState++;
        loadPeople();
    }

    @Override
    public void onItemClick(View view) {
        if (TextUtils.isEmpty(keyword)) {
            AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.TapDefaultPeople);
        } else {
            AnalyticsTracker.getInstance(getContext()).logEvent(AnalyticsEvent.TapPeopleResult);
        }

        // The clicked row's tag must hold its SearchPeopleEntity.
        SearchPeopleEntity user = (SearchPeopleEntity) view.getTag();
        BindingAdapters.openProfile(
                getActivity(),
                user.getObjectId(),
                user.getName(),
                user.getRole(),
                null);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    public void loadPeople() {
        // Cancel the previous request before starting a new one, so only the latest token stays
        // live.
        if (cancellationSource != null) {
            cancellationSource.cancel();
        }
        cancellationSource = new CancellationTokenSource();
        CloudApi.searchUsers(keyword, loadState, 1, cancellationSource.getToken(), task -> {
            refreshLayout.setRefreshing(false);
            ViewUtils.setProgressVisible(rootView, false);
            ViewUtils.setEmptyVisible(rootView, false, "");
            if (task.isCompleted() && task.getError() == null) {
                // A successful result is a map whose userList entry holds one map per user.
                HashMap model = (HashMap) task.getResult();
                ArrayList users = (ArrayList) model.get("userList");
                Gson converter = new Gson();
                ArrayList<SearchPeopleEntity> result = new ArrayList<>();
                for (Object item : users) {
                    // Each user map is serialized to JSON and parsed back, so Gson can fill a
                    // SearchPeopleEntity from it.
                    result.add(converter.fromJson(converter.toJson((HashMap) item), SearchPeopleEntity.class));
                }

                if (users.isEmpty()) {
                    // With no users: when isEmptyStateVisible() holds (the same case that replaces
                    // items below), the no-data message is shown; otherwise paging just ends by
                    // resetting the loading flag and dropping the load-more footer.
                    if (isEmptyStateVisible()) {
                        // An empty keyword is never cached, because every string contains the
                        // empty string and search would then short-circuit every later query.
                        if (!TextUtils.isEmpty(keyword)) {
                            emptyKeywords.add(keyword);
                        }
                        ViewUtils.setEmptyVisible(rootView, true, getString(R.string.common_no_data));
                    } else {
                        resetLoadingFlag();
                        removeLoadMoreFooter();
                    }
                } else if (isEmptyStateVisible()) {
                    replaceItems(result);
                } else {
                    appendItems(result);
                }
            } else {
                showError(task.getError());
            }
            return null;
        });
    }

    public void search(String keyword) {
        if (emptyKeywords != null) {
            // A keyword containing one that already returned no users shows the empty state without a request.
            for (String k : emptyKeywords) {
                // For example, if "ann" found nobody, a search for "anne" matches here and clears
                // the list without contacting the server.
                if (keyword.contains(k)) {
                    // The keyword is still stored, so a refresh or a resume-triggered search
                    // reuses it.
                    this.keyword = keyword;
                    if (cancellationSource != null) {
                        cancellationSource.cancel();
                    }
                    refreshLayout.setRefreshing(false);
                    ViewUtils.setProgressVisible(rootView, false);
                    items.clear();
                    adapter.notifyDataSetChanged();
                    ViewUtils.setEmptyVisible(rootView, true, getString(R.string.common_no_data));
                    return;
                }
            }
        }
        // A real search resets to page one and empties the list before loading.
        ViewUtils.setProgressVisible(rootView, true);
        ViewUtils.setEmptyVisible(rootView, false, "");
        this.keyword = keyword;
        loadState = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadPeople();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancellationSource != null) {
            cancellationSource.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PlaceholderModel event) {
        // The reload is deferred: this flag makes the next onResume rerun the current search.
        pendingAction = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingAction) {
            pendingAction = false;
            search(keyword);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in a fragment's life, so registration is guarded against
        // duplicates.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.emptyKeywords = new ArrayList<>();
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page one for the current keyword and leaves
                // emptyKeywords as it is.
                loadState = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                loadPeople();
            }
        });
        adapter = new SearchPeopleAdapter(getContext(), items, layoutManager);
        setupAdapter();
        ViewUtils.setProgressVisible(rootView, true);

        loadPeople();
    }

    @Subscribe
    public void onEvent(AmountEventBus event){
        // Events that arrive while the fragment has no activity are ignored.
        if (getActivity() != null) {
            SearchPeopleAdapter newAdapter = (SearchPeopleAdapter) adapter;
            for (int i = 0; i < newAdapter.items.size(); i++) {
                // The event's name is matched against each user's object id; only the first match
                // is updated, then the loop stops.
                if (TextUtils.equals(event.name, newAdapter.items.get(i).getObjectId())) {
                    // A follow marks the user as followed and takes the new followee count from
                    // event.amount.
                    newAdapter.items.get(i).setIsFollowing(true);
                    newAdapter.items.get(i).setFolloweeCount(event.amount);
                    newAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }


    @Subscribe
    public void onEvent(PhoneEventBus event){
        if (getActivity() != null) {
            SearchPeopleAdapter newAdapter = (SearchPeopleAdapter) adapter;
            for (int i = 0; i < newAdapter.items.size(); i++) {
                if (TextUtils.equals(event.name, newAdapter.items.get(i).getObjectId())) {
                    // The reverse case clears the follow flag and takes the count from
                    // event.count.
                    newAdapter.items.get(i).setIsFollowing(false);
                    newAdapter.items.get(i).setFolloweeCount(event.count);
                    newAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
