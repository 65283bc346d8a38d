/*
 * Lists the TopIxtetia users tied to the post whose id comes from "extra_post_id", one page at a
 * time, with loadState as the page number. Pulling to refresh clears the list and fetches from
 * page 1, and onLoadMore fetches the next page. onPostsLoaded either replaces or appends items,
 * depending on whether the empty state is showing. While registered on the default EventBus, from
 * onStart until onDestroy, follow and unfollow events update the matching row in place.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.booking.data.CloudApi;
import app.booking.data.RefreshEvent;
import app.event.AmountEventBus;
import app.event.PhoneEventBus;
import app.ui.list.SuggestFollowerAdapter;
import app.util2.ViewUtils;

public class UserLikesFragment extends BaseListFragment<TopIxtetia> {

    public SwipeRefreshLayout swipeRefreshLayout;
    public String postId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onItemClick(View v) {
        // Each row's view carries its TopIxtetia in its tag, and tapping the row opens that user's
        // profile.
        TopIxtetia item = (TopIxtetia) v.getTag();

        BindingAdapters.openProfile(getActivity(), item);

    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    @Override
    public void onLoadMore() {
        // The page number is increased before fetching; after page 1 has loaded, the next request
        // asks for page 2.
        loadState++;
        fetchPosts();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMainActivity().getSupportActionBar().setTitle(R.string.title_screen_user_likes);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1 and empties the list before fetching, so old
                // rows are not mixed with the new first page.
                loadState = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                fetchPosts();
            }
        });
        // The adapter shares the base list's items and layout manager, and it is created before
        // setupAdapter so that setupAdapter has an adapter to work with.
        adapter = new SuggestFollowerAdapter(getContext(), items, layoutManager);
        ((SuggestFollowerAdapter) adapter).followListener = () -> getMainActivity().handleNotificationPrompt();
        setupAdapter();
        ViewUtils.showLoading(rootView, true);
        fetchPosts();
    }

    public void fetchPosts() {
        CloudApi.getUsersBookmarkingPost(postId, loadState, new ListLoadCallback(this));
    }

    public void onPostsLoaded(ArrayList data, ParseException e) {
        // The refresh and loading indicators are always stopped first, whatever the result.
        swipeRefreshLayout.setRefreshing(false);
        ViewUtils.showLoading(rootView, false);
        if (data != null) {
            if (!data.isEmpty()) {
                // A visible empty state means nothing is shown yet, so the page replaces the list;
                // otherwise the page is added to the end.
                if (isEmptyStateVisible()) {
                    replaceItems(data);
                } else {
                    appendItems(data);
                }
            } else if (!isEmptyStateVisible()) {
                // An empty page after earlier pages means there is nothing more to load, so the
                // load-more footer is removed.
                resetLoadingFlag();
                removeLoadMoreFooter();
            }
        } else {
            // Errors are shown only when the list is empty; a failed later page leaves the current
            // rows as they are.
            if (isEmptyStateVisible()) {
                showError(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            postId = args.getString("extra_post_id");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once before onDestroy, so the check prevents registering twice
        // with EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // RefreshEvent only raises pendingAction, and this method clears it without reloading.
        if (pendingAction) {
            pendingAction = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(RefreshEvent message) {
        pendingAction = true;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(AmountEventBus event) {
        if (getActivity() != null) {
            SuggestFollowerAdapter followerAdapter = (SuggestFollowerAdapter) adapter;
            for (int i = 0; i < followerAdapter.items.size(); i++) {
                // Rows are matched by comparing event.name with objectId. Only the first matching
                // row is marked as followed and given event.amount as its followee count.
                if (TextUtils.equals(event.name, followerAdapter.items.get(i).getObjectId())) {
                    followerAdapter.items.get(i).setIsFollowing(Boolean.TRUE);
                    followerAdapter.items.get(i).setFolloweeCount(event.amount);
                    followerAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(PhoneEventBus event) {
        if (getActivity() != null) {
            SuggestFollowerAdapter followerAdapter = (SuggestFollowerAdapter) adapter;
            for (int i = 0; i < followerAdapter.items.size(); i++) {
                if (TextUtils.equals(event.name, followerAdapter.items.get(i).getObjectId())) {
                    // This handler is the unfollow counterpart: it sets the follow flag to false
                    // and uses event.count as the followee count.
                    followerAdapter.items.get(i).setIsFollowing(Boolean.FALSE);
                    followerAdapter.items.get(i).setFolloweeCount(event.count);
                    followerAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
