/*
 * Lists suggested accounts to follow and drives the parent HomeFragment's Create Post button from
 * the user's following state. setupRecyclerView starts loadSuggestions, whose result reaches
 * onSuggestionsLoaded through a per-call LiveData; swipe refresh and runPendingAction reload
 * through reloadSuggestions. On visibility or resume for an active user, observeFollowingState
 * disables the button and onFollowStateChanged re-enables or animates it. EventBus events,
 * registered from onStart to onDestroy, are handed to the adapter.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.booking.data.RecordStatus;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.di.AppComponent;
import app.event.AmountEventBus;
import app.event.PhoneEventBus;
import app.util.BindingAdapters;
import app.repository.FollowRepository;
import app.ui.data.DataViewModel;
import app.ui.data.DataViewModelFactory;
import app.ui.list.IxtetiaAdapter2;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import com.parse.FunctionCallback;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.co.calralix.sybetix.fragment.HomeFragment;
import jp.co.calralix.sybetix.model.gson.FollowList;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SuggestFollowerFragment extends BaseListFragment<TopIxtetia> {

  public SwipeRefreshLayout refreshLayout;

  public DataViewModel viewModel;

  @Override public void setupRecyclerView() {
    super.setupRecyclerView();

    refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    // Swipe refresh passes false because the SwipeRefreshLayout already shows its own indicator,
    // which onSuggestionsLoaded later stops.
    refreshLayout.setOnRefreshListener(() -> {
      reloadSuggestions(false);
    });

    adapter = new IxtetiaAdapter2(getContext(), items, layoutManager);
    // Paging is off here and onLoadMore is empty, so requests come from setup, swipe refresh and
    // runPendingAction.
    adapter.setLoadMoreEnabled(false);

    IxtetiaAdapter2 ixtetiaAdapter = (IxtetiaAdapter2) adapter;
    ixtetiaAdapter.listener = () -> getMainActivity().handleNotificationPrompt();
    setupAdapter();

    ViewUtils.setLoadingVisible(R.id.suggest_follower_pb_loading, rootView, true);
    loadSuggestions();
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_suggest_follower;
  }

  @Override public int getPageSize() {
    // Matches the literal 20 requested in loadSuggestions; the two values are not linked.
    return 20;
  }

  @Override public RecyclerView.LayoutManager createLayoutManager() {
    return new CustomLinearLayoutManager(getContext());
  }

  @Override public void onItemClick(View view) {
    // Every row view must carry its TopIxtetia as the tag.
    TopIxtetia ixtetia = (TopIxtetia) view.getTag();
    BindingAdapters.openProfile(getActivity(), ixtetia.getObjectId(), ixtetia.getUsername(),
        ixtetia.getRole(), "post");
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model is built from the component's session store, and loadSuggestions reaches the
    // follow API through its repository.
    AppComponent component = (AppComponent) AppComponent.getInstance();
    viewModel =
        new DataViewModelFactory(component.sessionStore.get()).create(DataViewModel.class);
  }

  public final void observeFollowingState() {
    // When the flag is false, skip observing once and set it back to true.
    // Otherwise the following state enables / disables the Create Post button.
    boolean isDataFlow = getArguments().getBoolean("extra_is_check_following", true);
    if (!isDataFlow) {
      getArguments().putBoolean("extra_is_check_following", true);
      return;
    }

    ((HomeFragment) getParentFragment()).btnCreatePost.setEnabled(false);
    viewModel.fetchData().observe(getViewLifecycleOwner(), this::onFollowStateChanged);
  }

  public final void loadSuggestions() {
    FollowRepository repository = viewModel.repository;
    // A fresh LiveData per call starts in LOADING; the callback later replaces its value with the
    // list or error.
    MutableLiveData<Resource> resource = new MutableLiveData<>();
    resource.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
    repository.api.getSuggestedFollowers(loadState, 20)
        .runCallback((FunctionCallback<FollowList>) (followList, e) ->
            FollowRepository.postFollowList(resource, followList, e));
    // Observing after the request starts still receives the outcome, because LiveData delivers its
    // latest value to a newly active observer. Each call adds its own observer, so reloads do not
    // share state.
    resource.observe(getViewLifecycleOwner(), this::onSuggestionsLoaded);
  }

  @Override public void onLoadMore() {
    // do nothing
  }

  public void onFollowStateChanged(Resource resource) {
    // Ordinal 1 hides the spinner and re-enables the button; ordinal 2 inspects the data; any
    // other ordinal leaves the button disabled.
    int ordinal = resource.status.ordinal();
    if (ordinal == 1) {
      ViewUtils.setLoadingVisible(R.id.suggest_follower_pb_loading, rootView, false);
      ((HomeFragment) getParentFragment()).btnCreatePost.setEnabled(true);
    } else if (ordinal == 2) {
      ViewUtils.setLoadingVisible(R.id.suggest_follower_pb_loading, rootView, false);

      HashMap<String, Object> data = (HashMap<String, Object>) resource.data;
      // With a posts list present, an empty one animates the button with false and a non-empty one
      // animates with true and calls replaceFollowingTab(false); without the key the button is
      // simply re-enabled.
      if (AppUtils.hasNonNullKey(data, "posts")) {
        ArrayList<Object> items = (ArrayList<Object>) data.get("posts");
        if (items == null || items.isEmpty()) {
          ((HomeFragment) getParentFragment()).animateCreatePostButton(false);
        } else {
          ((HomeFragment) getParentFragment()).animateCreatePostButton(true);
          ((HomeFragment) getParentFragment()).replaceFollowingTab(false);
        }
      } else {
        ((HomeFragment) getParentFragment()).btnCreatePost.setEnabled(true);
      }
    }
  }

  public void onSuggestionsLoaded(Resource resource) {
    // Ordinal 1 stops both loading indicators and reports resource.exception; ordinal 2 merges the
    // list; other ordinals are ignored.
    int ordinal = resource.status.ordinal();
    if (ordinal == 1) {
      ViewUtils.setLoadingVisible(R.id.suggest_follower_pb_loading, rootView, false);
      refreshLayout.setRefreshing(false);
      showErrorOptional(resource.exception, false);
    } else if (ordinal == 2) {
      ViewUtils.setLoadingVisible(R.id.suggest_follower_pb_loading, rootView, false);
      refreshLayout.setRefreshing(false);

      ArrayList<TopIxtetia> results = (ArrayList<TopIxtetia>) resource.data;
      if (!results.isEmpty()) {
        // With the empty state showing, the list is replaced wholesale; otherwise results are
        // added after the current rows.
        if (isEmptyStateVisible()) {
          replaceItems(results);
        } else {
          appendItems(results);
        }
      } else if (!isEmptyStateVisible()) {
        resetLoadingFlag();
        removeLoadMoreFooter();
      }
    }
  }

  public final void reloadSuggestions(boolean refresh) {
    if (refresh) ViewUtils.setLoadingVisible(R.id.suggest_follower_pb_loading, rootView, true);

    // loadState is the first argument of the follower request, so resetting it to 1 makes the
    // reload ask from the start.
    loadState = 1;
    // Clearing first keeps old rows out of the refreshed list and makes shouldSkipLoad false until
    // results arrive.
    items.clear();
    adapter.notifyDataSetChanged();
    loadSuggestions();
  }

  @Override public boolean shouldSkipLoad() {
    return items.size() > 0;
  }

  @Override public void runPendingAction() {
    reloadSuggestions(true);
  }

  @Override public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    if (!visible) return;

    // Without a logged-in user nothing is checked; only a status equal to RecordStatus.ACTIVE
    // starts observeFollowingState, the same rule onResume applies.
    if (ParseUser.getCurrentUser() == null) return;

    String status = ParseUser.getCurrentUser().getString("status");
    if (TextUtils.equals(status, RecordStatus.ACTIVE.toString())) {
      observeFollowingState();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus bus = EventBus.getDefault();
    bus.unregister(this);
  }

  @Subscribe public void onEvent(AmountEventBus event) {
    // Events can arrive while detached, since the fragment stays registered until onDestroy; this
    // guard drops them.
    if (getActivity() == null) return;

    IxtetiaAdapter2 ixtetiaAdapter = (IxtetiaAdapter2) adapter;
    ixtetiaAdapter.onFollowedEvent(event);
  }

  @Subscribe public void onEvent(PhoneEventBus event) {
    if (getActivity() == null) return;

    IxtetiaAdapter2 ixtetiaAdapter = (IxtetiaAdapter2) adapter;
    ixtetiaAdapter.onUnfollowedEvent(event);
  }

  @Override public synchronized void replaceItems(ArrayList<TopIxtetia> list) {
    items.clear();
    items.addAll(list);
    adapter.items = items;
    recyclerView.setAdapter(adapter);
    removeLoadMoreFooter();
  }

  @Override public void onResume() {
    super.onResume();
    if (!isActiveAndVisible()) return;

    if (ParseUser.getCurrentUser() == null) return;

    String status = ParseUser.getCurrentUser().getString("status");
    if (TextUtils.equals(status, RecordStatus.ACTIVE.toString())) {
      observeFollowingState();
    }
  }

  @Override public void onStart() {
    super.onStart();
    EventBus bus = EventBus.getDefault();
    // onStart runs on every restart while unregistering happens only in onDestroy, and EventBus
    // rejects a second registration of the same subscriber.
    if (!bus.isRegistered(this)) {
      bus.register(this);
    }
  }
}
