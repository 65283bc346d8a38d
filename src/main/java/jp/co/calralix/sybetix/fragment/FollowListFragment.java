/*
 * Shows a paged, searchable list of the users one user follows or is followed by, and opens a
 * tapped user's profile. The arguments give the user id and the list kind. Each fetch sends the
 * search text and the page number loadState to CloudApi.getFollowList. onFollowListLoaded takes a
 * loaded FollowList or an error, along with the two list flags, then sets each user's following
 * flag and fills the list. Pull to refresh, a search edit and a PlaceholderModel event seen before
 * onResume all reset loadState to 1, clear the items and fetch again, while load-more only raises
 * loadState. AmountEventBus and PhoneEventBus events go to the adapter's onFollowedEvent and
 * onUnfollowedEvent.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.booking.data.CloudApi;
import app.booking.data.PlaceholderModel;
import app.event.AmountEventBus;
import app.event.PhoneEventBus;
import app.ui.booking.BaseListFragment;
import app.ui.booking.FollowListCallback;
import app.ui.list.IxtetiaAdapter2;
import app.util2.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseUser;
import bolts.CancellationTokenSource;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.model.gson.FollowList;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.greenrobot.eventbus.Subscribe;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class FollowListFragment extends BaseListFragment<TopIxtetia> {
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.et_search)
    public EditText etSearch;

    /**
     * Sent with every fetch. It starts empty and is replaced by the whole edit text on each
     * change, so pages loaded after a search keep the same filter.
     */
    public String searchText = "";
    /**
     * Read from the arguments in onCreate. LIST_FOLLOWING selects the following list and title.
     * Any other value, including null when there are no arguments, selects the follower list.
     */
    public CustomActivity.ScreenType screenType;
    /**
     * Token source of the latest request. fetchFollowList cancels the previous one before
     * replacing it.
     */
    public CancellationTokenSource cancellationTokenSource;
    /**
     * An empty id or the current user's id makes the request count as the user's own list.
     */
    public String userObjectId;
    /**
     * Handle for the keyboard listener, released and cleared in onDestroyView.
     */
    private Unregistrar keyboardUnregistrar;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_follow_list;
    }

    @Override
    public void onLoadMore() {
        // Only the page number advances here, and the items already shown are kept.
        loadState++;
        fetchFollowList();
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        if (getActivity() != null) {
            if (screenType == CustomActivity.ScreenType.LIST_FOLLOWING) {
                getMainActivity().getSupportActionBar().setTitle(R.string.title_following_list);
            } else {
                getMainActivity().getSupportActionBar().setTitle(R.string.title_follower_list);
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        // Each row's view carries its TopIxtetia as the tag. Anonymous users have no profile to
        // open, so a tap on one does nothing.
        final TopIxtetia ixtetia = (TopIxtetia) view.getTag();
        if (!ixtetia.isAnonymousUser()) {
            BindingAdapters.openIxtetiaProfile(getActivity(), ixtetia);
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    public void fetchFollowList() {
        // Cancelling the earlier token before making a new one lets a fresh search or refresh
        // replace a request still running, such as when the search text changes letter by letter.
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }

        cancellationTokenSource = new CancellationTokenSource();

        // The list is the current user's own when no user id is given or the id is the current user's.
        final boolean isOwnList = TextUtils.isEmpty(userObjectId) ||
                (ParseUser.getCurrentUser() != null && TextUtils.equals(userObjectId, ParseUser.getCurrentUser().getObjectId()));
        // Both flags are locals handed to the callback, so it gets the values from when the
        // request began even if the fields change later.
        final boolean isFollowingList = screenType == CustomActivity.ScreenType.LIST_FOLLOWING;
        CloudApi.getFollowList(userObjectId, searchText, loadState, isOwnList, isFollowingList, cancellationTokenSource.getToken(),
                new FollowListCallback(this, isFollowingList, isOwnList)
        );
    }

    /**
     * The spinner and empty view are hidden on every outcome. When followList is null paging is
     * stopped, the empty view is shown if nothing is listed, and an error e is shown.
     */
    public void onFollowListLoaded(boolean isOwnList, boolean isFollowingList, FollowList followList, ParseException e) {
        mSwipeRefreshLayout.setRefreshing(false);
        ViewUtils.showLoading(rootView, false);
        ViewUtils.showEmptyView(rootView, false, "");
        if (followList != null) {
            final ArrayList<TopIxtetia> users = followList.getUsers();
            // In the user's own following list every entry is someone they follow, so the flag is
            // set without reading followership.
            if (isOwnList && isFollowingList) {
                for (TopIxtetia user : users) {
                    user.setIsFollowing(true);
                }
            } else {
                // Otherwise the flag comes from followership, keyed by user object id. With {a:
                // true, b: false} and users a, b, c, only a is marked following, and b and c are
                // cleared. A null map leaves the flags as they arrived.
                HashMap<String, Boolean> followership = followList.getFollowership();
                if (followership != null) {
                    if (users != null && !users.isEmpty()) {
                        for (TopIxtetia user : users) {
                            if (followership.containsKey(user.getObjectId()) && followership.get(user.getObjectId())) {
                                user.setIsFollowing(true);
                            } else {
                                user.setIsFollowing(false);
                            }
                        }
                    }
                }
            }
            // A non-empty batch replaces the items while the empty state is visible and is
            // appended otherwise. An empty batch shows the no-data view on an empty list, and
            // after earlier pages it ends paging.
            if (users != null && !users.isEmpty()) {
                if (isEmptyStateVisible()) {
                    replaceItems(users);
                } else {
                    appendItems(users);
                }
            } else if (isEmptyStateVisible()) {
                ViewUtils.showEmptyView(rootView, true, getString(R.string.common_no_data));
            } else {
                resetLoadingFlag();
                removeLoadMoreFooter();
            }
        } else {
            resetLoadingFlag();
            removeLoadMoreFooter();
            if (isEmptyStateVisible()) {
                ViewUtils.showEmptyView(rootView, true, getString(R.string.common_no_data));
            }
            if (e != null) showError(e);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userObjectId and screenType stay null, which the fetch treats as the
        // user's own follower list.
        if (getArguments() != null) {
            userObjectId = getArguments().getString("extra_user_object_id");
            screenType = (CustomActivity.ScreenType) getArguments().getSerializable("TYPE_SCREEN_TRANSPARENT");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart until here, so events that arrive while stopped still
        // set pendingAction or reach the adapter.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PlaceholderModel event) {
        // Only marks the reload; the list is reset and fetched again in the next onResume.
        pendingAction = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first means one event causes one reload, which restarts from page 1
        // with the spinner shown.
        if (pendingAction) {
            pendingAction = false;
            ViewUtils.showLoading(rootView, true);
            loadState = 1;
            items.clear();
            adapter.notifyDataSetChanged();
            fetchFollowList();
        }
    }

    @Override
    public void onDestroyView() {
        if (keyboardUnregistrar != null) {
            // Released before super so the listener stops together with the view it updates.
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, but unregistering happens only in
        // onDestroy. The check avoids a second registration, which greenrobot EventBus rejects
        // with an exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listeners below, which use mSwipeRefreshLayout and
        // etSearch.
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FollowListFragment.this.loadState = 1;
                FollowListFragment.this.items.clear();
                FollowListFragment.this.adapter.notifyDataSetChanged();
                fetchFollowList();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard. Returning false keeps the default
                // handling, and the search itself already runs on each text change.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ViewUtils.hideKeyboard(getMainActivity());
                }

                return false;
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Every edit, including clearing the field, starts a new search from page 1 with
                // the current text.
                final String value = s.toString();
                ViewUtils.showLoading(rootView, true);
                ViewUtils.showEmptyView(rootView, false, "");
                searchText = value;
                loadState = 1;
                items.clear();
                adapter.notifyDataSetChanged();

                fetchFollowList();
            }
        });

        // The cursor shows only while the soft keyboard is open, and the listener below keeps the
        // two in step.
        etSearch.setCursorVisible(false);
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Skips the update once the fragment is detached.
                if (getActivity() == null) {
                    return;
                }
                if (isOpen) {
                    etSearch.setCursorVisible(true);
                } else {
                    etSearch.setCursorVisible(false);
                }
            }
        });
        // The adapter is made after the listeners and before the first fetch. Its listener
        // forwards to the activity's notification prompt.
        adapter = new IxtetiaAdapter2(getContext(), items, layoutManager);
        ((IxtetiaAdapter2) adapter).listener = () -> getMainActivity().handleNotificationPrompt();
        setupAdapter();
        ViewUtils.showLoading(rootView, true);
        // The first load uses the arguments read in onCreate and an empty search text.
        fetchFollowList();
    }


    @Subscribe
    public void onEvent(AmountEventBus event) {
        // Registration outlives the view, so events can arrive while detached; they are ignored
        // then.
        if (getActivity() == null) {
            return;
        }
        ((IxtetiaAdapter2) adapter).onFollowedEvent(event);
    }

    @Subscribe
    public void onEvent(PhoneEventBus event) {
        if (getActivity() == null) {
            return;
        }
        ((IxtetiaAdapter2) adapter).onUnfollowedEvent(event);
    }
}
