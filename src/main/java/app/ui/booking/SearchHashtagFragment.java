/*
 * Shows hashtag search results as a paged list. loadSearchResults calls a cloud function with the
 * current keyword and page, and onSearchResult turns the reply into history rows followed by
 * suggested hashtags. A new keyword, a swipe refresh or a pending event each restart at page 1,
 * while onLoadMore moves to the next page. Tapping a tag logs an analytics event, stores the tag
 * in the saved filter, moves it to the front of a capped history kept in preferences and on the
 * server, and closes the screen with RESULT_OK.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseConfig;
import com.parse.ParseException;
import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.adapter.SearchTagAdapter;
import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.FilterModel;
import jp.sybetix.app.android.R;

import app.booking.data.AnalyticsEvent;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.HashMapReplyCallback;
import app.booking.data.NailSummary;
import app.booking.data.PlaceholderModel;
import com.parse.ParseCloud;
import app.util2.AnalyticsTracker;
import app.util2.AppPreferences;
import app.util2.ViewUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchHashtagFragment extends BaseListFragment<NailSummary> {

    /**
     * Filled from the last successful reply, or from preferences when that left it empty, and then
     * edited by onItemClick.
     */
    public ArrayList<NailSummary> historyTags = new ArrayList<>();
    /**
     * Caps the saved history, counting the newly tapped tag. It stays 5 unless the config supplies
     * a positive maximumHistorySearchIxtetia.
     */
    public int maxHistoryCount = 5;
    public SwipeRefreshLayout swipeRefresh;
    public String keyword = "";
    /**
     * Replaced on every load, so only the newest request keeps a live token.
     */
    public CancellationTokenSource searchTokenSource;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The starting keyword comes from the extra_key_word argument, and without it the empty
        // default stays.
        if (getArguments() != null && getArguments().containsKey("extra_key_word")) {
            keyword = getArguments().getString("extra_key_word");
        }

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(() -> {
            loadState = 1;
            items.clear();
            adapter.notifyDataSetChanged();
            loadSearchResults();
        });

        adapter = new SearchTagAdapter(getContext(), items, layoutManager);
        setupAdapter();

        ViewUtils.showProgress(rootView, true);
        loadSearchResults();

        ParseConfig.getInBackground(new ConfigDoneCallback(this));
    }

    public void onConfigLoaded(ParseConfig config, ParseException e) {
            // A failed fetch, or a value of zero or less, keeps the current limit. A config value
            // of 8 raises the cap to 8.
            if (e == null) {
                int maxHistory = config.getInt("maximumHistorySearchIxtetia");
                if (maxHistory > 0) {
                    maxHistoryCount = maxHistory;
                }
            }
    }

    /**
     * Loads search tags API
     */
    public final void loadSearchResults() {
        // Cancelling the old token keeps its continuation from running, so a slow earlier reply
        // cannot overwrite newer results.
        if (searchTokenSource != null) {
            searchTokenSource.cancel();
        }

        searchTokenSource = new CancellationTokenSource();
        final CancellationToken token = searchTokenSource.getToken();

        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("keyword", keyword);
        // loadState is the page number, starting at 1. The limit matches getPageSize, so each page
        // asks for 16 tags.
        params.put("page", loadState);
        params.put("limit", 16);

        // onSearchResult runs on the UI thread because it updates views.
        ParseCloud.callFunctionInBackground(ApiFunction.SearchPostByHashtag.toString(), params).continueWith(this::onSearchResult, Task.UI_THREAD_EXECUTOR, token);
    }

    public Void onSearchResult(Task task) {
        // The spinners and the empty message are cleared first, so they go away after every
        // request that finishes, whether it failed or not.
        swipeRefresh.setRefreshing(false);
        ViewUtils.showEmptyMessage(rootView, false, "");
        ViewUtils.showProgress(rootView, false);
        if (task.isCompleted() && task.getError() == null) {
            HashMap<String, Object> result = (HashMap<String, Object>) task.getResult();

            ArrayList<HashMap<String, Object>> tags = (ArrayList<HashMap<String, Object>>) result.get("historyHashtags");
            ArrayList<HashMap<String, Object>> suggestions = (ArrayList<HashMap<String, Object>>) result.get("hashtags");
            ArrayList<NailSummary> searchResults = new ArrayList<>();
            // The in-memory history is rebuilt from each successful reply and written back to
            // preferences.
            historyTags.clear();
            if (tags != null && !tags.isEmpty()) {
                // History tags are framed by an empty NailSummary before and after them. With 3
                // history tags and 2 suggestions the list holds 1 + 3 + 1 + 2 = 7 rows.
                NailSummary titleContainer = new NailSummary();
                searchResults.add(titleContainer);

                for (HashMap<String, Object> item : tags) {
                    NailSummary nail = new NailSummary(item);
                    historyTags.add(nail);
                    searchResults.add(nail);
                }

                AppPreferences.saveSearchHashtagHistory(historyTags);

                searchResults.add(new NailSummary());
            }

            if (suggestions != null) {
                for (HashMap<String, Object> item : suggestions) {
                    NailSummary nail = new NailSummary(item);
                    searchResults.add(nail);
                }
            }

            if (!searchResults.isEmpty()) {
                // While the empty state shows, the rows replace the list, and the adapter's
                // titlePosition is set to the history count, for example 3. Otherwise the rows are
                // appended as the next page.
                if (isEmptyStateVisible()) {
                    if (!historyTags.isEmpty()) {
                        SearchTagAdapter tagAdapter = (SearchTagAdapter) adapter;
                        int size = historyTags.size();
                        tagAdapter.showTitles = true;
                        tagAdapter.titlePosition = size;
                    } else {
                        ((SearchTagAdapter)adapter).setShowTitles(false);
                    }
                    replaceItems(searchResults);
                } else {
                    appendItems(searchResults);
                }
            } else if (isEmptyStateVisible()) {
                ViewUtils.showEmptyMessage(rootView, true, getString(R.string.common_no_data));
            } else {
                resetLoadingFlag();
                removeLoadMoreFooter();
            }
        } else if (isEmptyStateVisible()) {
            ViewUtils.showEmptyMessage(rootView, true, getString(R.string.common_no_data));
        }

        return null;
    }

    @Override
    public int getPageSize() {
        return 16;
    }

    public void search(String keyword) {
        if (getActivity() == null || !isAdded()) return;
        ViewUtils.showProgress(rootView, true);
        ViewUtils.showEmptyMessage(rootView, false, "");
        this.keyword = keyword;
        loadState = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadSearchResults();
    }

    @Override
    public void runPendingAction() {
        // A retry during paging reloads the same page, and any other retry restarts the search at
        // page 1.
        if (loadingMore) {
            loadSearchResults();
        } else {
            search(keyword);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PlaceholderModel placeholder) {
        // The event only marks that a refresh is needed. onResume runs it, so a fragment in the
        // background reloads when it returns.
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onItemClick(View item) {
        NailSummary nail = (NailSummary) item.getTag();
        // The analytics event depends on whether a keyword was typed, and both events carry the
        // tag's objectId as hashtag.
        if (TextUtils.isEmpty(keyword)) {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance(getContext());
            Bundle bundle = new Bundle();
            bundle.putString("hashtag", nail.objectId);
            tracker.analytics.logEvent(AnalyticsEvent.TapDefaultHashtag.toString(), bundle);
        } else {
            AnalyticsTracker tracker = AnalyticsTracker.getInstance(getContext());
            Bundle bundle = new Bundle();
            bundle.putString("hashtag", nail.objectId);
            tracker.analytics.logEvent(AnalyticsEvent.TapHashtagResult.toString(), bundle);
        }

        FilterModel filter = AppPreferences.getFilterModel();
        // The tapped tag becomes the hashtag of the saved filter, and a new filter is created when
        // none is stored.
        if (filter != null || nail != null) {
            if (filter == null) {
                filter = new FilterModel();
            }
            filter.setHashTag(nail);
            filter.save();
        }

        // With no history from the last reply, the list is restored from the
        // search_hashtag_history preference, whose entries are JSON NailSummary strings joined by
        // a fixed separator.
        if (historyTags.isEmpty()) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SybetixApplication.getInstance());
            Gson parser = new Gson();
            ArrayList<String> entries = new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString("search_hashtag_history",
                    ""), "\u201a\u2017\u201a")));
            ArrayList<NailSummary> savedTags = new ArrayList<>();
            for (String entry : entries) {
                savedTags.add((NailSummary) parser.fromJson(entry, NailSummary.class));
            }
            historyTags.addAll(savedTags);
        }

        // Drop the tapped tag and every entry beyond the history limit
        int i = 0;
        // A removal does not advance i because the next entry shifts into slot i. With limit 5,
        // history A,B,C,D,E,F and a tap on C, C is dropped at i=2 and F at i=4, leaving A,B,D,E;
        // the tap then makes it C,A,B,D,E.
        while (i < historyTags.size()) {
            NailSummary item1 = historyTags.get(i);
            if (TextUtils.equals(item1.objectId, nail.objectId) || i >= maxHistoryCount - 1) {
                historyTags.remove(item1);
            } else {
                i++;
            }
        }

        ArrayList<String> hashtags = new ArrayList<>();
        historyTags.add(0, nail);
        for (NailSummary tag : historyTags) {
            hashtags.add(tag.objectId);
        }

        // Save the updated hashtag history
        AppPreferences.saveSearchHashtagHistory(historyTags);

        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("hashtags", hashtags);
        // The server copy is updated in the background, and the screen closes without waiting for
        // the result.
        ParseCloud.callFunctionInBackground(ApiFunction.SaveHistorySearchHashtag.toString(), params, new HashMapReplyCallback(BooleanResultCallback.INSTANCE));

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().onBackPressed();
    }

    @Override
    public void onLoadMore() {
        loadState++;
        loadSearchResults();
    }

    // The result of saving the hashtag history is ignored
    public static void onHistorySaved(Boolean result, ParseException e) {}
}
