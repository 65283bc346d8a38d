/*
 * Lets the user pick one tagged menu from a searchable, grouped list, then either returns it to
 * the caller or starts a post with it, depending on startForResult. onViewCreated first asks the
 * cloud API whether the user may add menus, then calls loadMenus. loadMenus cancels any earlier
 * search and fetches menus; onMenusLoaded flattens the result into header and item rows and
 * rebuilds the whole adapter chain. The selection, confirmation and clearing paths share menus,
 * selectedMenu and finalAdapter, and every change notification goes through finalAdapter, the
 * outermost wrapper. When the add-menu screen returns, the new menu is preselected and confirmed
 * automatically.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import bolts.CancellationTokenSource;
import bolts.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.calralix.sybetix.activity.CreatePostActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.adapter.MenuAdapter;
import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.co.calralix.sybetix.model.gson.ixtetia.StaffSettings;
import jp.sybetix.app.android.R;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import app.ui.booking.ClearSearchClickListener;
import app.ui.booking.SearchTextWatcher;
import app.ui.booking.TagMenuListener;
import app.ui.booking.BaseFragment;
import app.booking.data.AnalyticsEvent;
import app.booking.data.TempMenuExpandableList;
import app.event.MapEventBus;
import app.booking.data.CloudApi;
import app.parse.model.Menu2;
import app.util2.AnalyticsTracker;
import app.util2.ViewUtils;
import app.util2.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class ListTagMenuFragment extends BaseFragment {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.ib_delete)
    public ImageButton ibDelete;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ln_no_data)
    public LinearLayout mLnNoData;
    @BindView(R.id.ln_add_menu)
    public LinearLayout lnlAddMenu;
    @BindView(R.id.tv_no_data)
    public TextView mTvNoData;
    @BindView(R.id.tvNoDataTitle)
    public TextView tvNoDataTitle;
    @BindView(R.id.tvNoDataContent)
    public TextView tvNoDataContent;
    @BindView(R.id.tvOtherPost)
    public TextView tvOtherPost;
    @BindView(R.id.search_bar_layout)
    public View searchLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Set in onCreateOptionsMenu. It starts enabled, titled save, only in start-for-result mode.
     */
    public MenuItem nextMenuItem;
    /**
     * Object ID to preselect after each load; replaced by the new menu's ID when the add-menu
     * screen returns OK.
     */
    public String menuObjectId;
    /**
     * True returns the chosen menu to the caller; false opens the post screen with it.
     */
    public boolean startForResult;
    /**
     * Flattened rows from the latest successful non-empty load: for each non-empty group, a header
     * row followed by its menus, then one trailing footer row. The list is left unchanged when a
     * load fails or comes back empty.
     */
    public ArrayList<TempMenu> menus;
    /**
     * The menu that the confirm actions send; cleared once a post screen has been started with it.
     */
    public TempMenu selectedMenu;
    /**
     * The unwrapped MenuAdapter from the latest load; finalAdapter wraps it.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public View rootView;
    /**
     * Expandable-item manager; released and recreated on each load.
     */
    public RecyclerViewExpandableItemManager swipeHelper;
    /**
     * Drag-and-drop manager, started by long press; released and recreated on each load.
     */
    public RecyclerViewDragDropManager selectionHelper;
    /**
     * Outermost adapter (drag-drop around expandable around MenuAdapter). It is the adapter set on
     * the RecyclerView and the one used for change notifications.
     */
    public RecyclerView.Adapter finalAdapter;
    /**
     * Token source of the newest request; loadMenus cancels it before starting another.
     */
    public CancellationTokenSource searchCancellation = new CancellationTokenSource();
    /**
     * Set after a menu has been added. It makes onDestroy broadcast a reload event, and it lets
     * the preselection confirm automatically even in start-for-result mode.
     */
    public boolean needsRefresh = false;
    /**
     * Stays false if the permission request fails, and is false after it succeeds only for a salon
     * member without menu edit rights. It controls the add-menu row and the empty-state text.
     */
    public boolean isSalon = false;
    /**
     * Files from the arguments, forwarded unchanged to every post screen started here.
     */
    public ArrayList<File> fileList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuObjectId = getArguments().getString("extra_menu_normal_object_id");
        startForResult = getArguments().getBoolean("extra_is_start_for_result");
        fileList = (ArrayList<File>) getArguments().getSerializable("extra_file_list");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_tag_menu, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMainActivity().toolbar.findViewById(R.id.fl_toolbar_search).setVisibility(View.GONE);
        setToolbarTitle(getString(R.string.label_search_menu));
        // Color 0 is fully transparent, so the loading overlay shows its spinner without painting
        // over the list.
        rootView.findViewById(R.id.pb_loading).setBackgroundColor(0);

        ibDelete.setOnClickListener(new ClearSearchClickListener(this));
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
        tvOtherPost.setPaintFlags(tvOtherPost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The other-post link is hidden when the screen was opened to return a menu.
        ViewKt.setVisible(tvOtherPost, !startForResult);

        // The permission check runs before the first load. The callback calls loadMenus whether or
        // not the check failed, so an error still ends with a list, with isSalon left false.
        CloudApi.getMyPageSideIxtetia(ParseUser.getCurrentUser().getObjectId(), new FunctionCallback<IxtetiaPageModel>() {
            @Override
            public void done(IxtetiaPageModel model, ParseException e) {
                if (e != null) {
                    showError(e);
                } else {
                    boolean isIxtetia = false;
                    boolean canEditMenu = false;
                    TopIxtetia ixtetia = model.getUser();
                    if (ixtetia != null) {
                        isIxtetia = ixtetia.hasJoinedSalon();
                        StaffSettings staffSettings = ixtetia.staffSettings;
                        if (staffSettings != null) {
                            canEditMenu = staffSettings.canEditMenus();
                        }
                    }
                    // The add row is hidden only when both conditions hold. For example,
                    // joined=true and canEdit=false hides it, while joined=false shows it; a null
                    // user or null staffSettings also counts as able to add.
                    if (isIxtetia && !canEditMenu) {
                        lnlAddMenu.setVisibility(View.GONE);
                        isSalon = false;
                    } else {
                        lnlAddMenu.setVisibility(View.VISIBLE);
                        isSalon = true;
                    }
                }
                loadMenus("");
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        menu.clear();
        inflater.inflate(R.menu.menu_next, menu);
        nextMenuItem = menu.findItem(R.id.menu_item_next);
        // In result mode, save is usable at once; otherwise next starts disabled.
        if (startForResult) {
            nextMenuItem.setTitle(R.string.common_save);
            nextMenuItem.setEnabled(true);
        } else {
            nextMenuItem.setEnabled(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In result mode, next sends the selection back and finishes. In post mode it starts the
        // post, then also unchecks every row, refreshes through finalAdapter and disables itself
        // again, because this screen stays behind the new one.
        if (item.getItemId() == R.id.menu_item_next) {
            if (startForResult) {
                Intent intent = new Intent();
                intent.putExtra("extra_menu", selectedMenu);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaPostMenuSelect);
                Intent intent = new Intent(getContext(), CreatePostActivity.class);
                intent.putExtra("extra_menu", selectedMenu);
                intent.putExtra("extra_file_list", fileList);
                intent.putExtra("extra_is_nail_image", true);
                startActivity(intent);
                selectedMenu = null;
                Iterator<TempMenu> itemIterator = menus.iterator();
                while (itemIterator.hasNext()) {
                    TempMenu tempMenu = itemIterator.next();
                    tempMenu.mIsChecked = false;
                }
                finalAdapter.notifyDataSetChanged();
                nextMenuItem.setEnabled(false);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment unregisters before posting, so it does not reload from its own refresh
        // event, while other subscribers reload after a menu was added.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (needsRefresh) {
            // Reload menu list
            EventBus.getDefault().post(new MapEventBus());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(MapEventBus event) {
        loadMenus("");
    }

    /**
     * Hides both no-data views and cancels the previous request's token so a superseded search is
     * abandoned. It then shows the loading overlay and hands the task to onMenusLoaded with the
     * same searchText.
     */
    public void loadMenus(final String searchText) {
        mLnNoData.setVisibility(View.GONE);
        mTvNoData.setVisibility(View.GONE);
        if (searchCancellation != null) {
            searchCancellation.cancel();
        }
        searchCancellation = new CancellationTokenSource();
        ViewUtils.showLoading(rootView, true);
        CloudApi.getMenusForTagged(searchText, searchCancellation.getToken(), task -> onMenusLoaded(searchText, task));
    }

    public Void onMenusLoaded(String searchText, Task task) {
        if (getActivity() == null) {
            // Task is finished after this fragment removed
            return null;
        }
        // Success needs a completed task with no error and a non-null result. Anything else, such
        // as a task cancelled through its token, falls to the failure branch, which shows an error
        // only when one is set.
        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
            //Successfully
            ArrayList<TempMenu> tmpMenus = new ArrayList();

            // Each element maps group header names to that group's menus.
            ArrayList<HashMap<String, ArrayList<Menu2>>> result =
                    (ArrayList<HashMap<String, ArrayList<Menu2>>>) task.getResult();
            if (result == null || result.isEmpty()) {
                ViewUtils.showLoading(rootView, false);
                // Empty search text means there are no menus at all: the full empty-state panel
                // appears, with salon-specific wording when isSalon, and the search bar is hidden.
                // A non-empty search only shows the short no-results text and keeps the search
                // bar.
                if (TextUtils.equals(searchText, "")) {
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    if (isSalon) {
                        tvNoDataTitle.setText(R.string.label_no_menu_item_salon_title);
                        tvNoDataContent.setText(R.string.label_no_menu_item_salon_content);
                    }
                    mLnNoData.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    mTvNoData.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                }
                return null;
            }
            // For example, result [{"Hand": [m1, m2], "Foot": []}] yields the rows header "Hand",
            // m1, m2, footer, because the empty group is skipped. Headers within one map follow
            // HashMap iteration order, which is unspecified.
            for (HashMap<String, ArrayList<Menu2>> map : result) {
                for (String key : map.keySet()) {
                    ArrayList<Menu2> menus = map.get(key);
                    if (menus == null || menus.isEmpty()) {
                        continue;
                    }
                    TempMenu tempMenu = new TempMenu();
                    tempMenu.mHeader = key;
                    tmpMenus.add(tempMenu);
                    for (Menu2 menu2 : menus) {
                        TempMenu temp = AppUtils.toTempMenuWithCategory(menu2, false);
                        tmpMenus.add(temp);
                    }
                }
            }
            menus = tmpMenus;
            // Add footer
            TempMenu footer = new TempMenu();
            // Marked by the header text "footer" and appended last on every successful load.
            footer.mHeader = "footer";
            menus.add(footer);

        }
        else {
            //Failure
            ViewUtils.showLoading(rootView, false);
            if (task.getError() != null) {
                showError(task.getError());
            }
            return null;
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.VISIBLE);
        // Helpers and adapters are rebuilt on every load, so state from a previous load does not
        // carry over; the previous load's ones are released from the list first.
        if (selectionHelper != null) selectionHelper.release();
        if (swipeHelper != null) swipeHelper.release();
        mRecyclerView.setAdapter(null);
        if (finalAdapter != null) WrapperAdapterUtils.releaseAll(finalAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        swipeHelper = new RecyclerViewExpandableItemManager(null);
        selectionHelper = new RecyclerViewDragDropManager();

        // init selection helper
        selectionHelper.setInitiateOnLongPress(true);
        // Drags begin only on a long press, never on a plain move, so ordinary scrolling and taps
        // are not taken as drags.
        selectionHelper.setInitiateOnMove(false);

        // init adapters
        MenuAdapter menuAdapter = new MenuAdapter(getContext(), swipeHelper, new TempMenuExpandableList(menus), false, true, false);
        // One selection at a time; the add row follows the permission check, and the other-post
        // row is hidden in result mode.
        menuAdapter.singleSelect = true;
        menuAdapter.editMode = true;
        menuAdapter.selectedObjectId = menuObjectId;
        menuAdapter.addMenuListener = this::openAddMenu;
        menuAdapter.otherPostListener = this::openCreatePost;
        menuAdapter.hideOtherPost = startForResult;
        menuAdapter.showAddMenu = isSalon;
        adapter = menuAdapter;

        // The expandable manager wraps MenuAdapter, then drag-drop wraps that. finalAdapter is the
        // outer wrapper, and the code sends notifications through it rather than through adapter.
        RecyclerView.Adapter wrappedAdapter = swipeHelper.createWrappedAdapter(menuAdapter);
        wrappedAdapter = selectionHelper.createWrappedAdapter(wrappedAdapter);
        selectionHelper.setCheckCanDropEnabled(false);
        finalAdapter = wrappedAdapter;
        menuAdapter.collapsed = false;

        final DraggableItemAnimator animator = new DraggableItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(finalAdapter);
        mRecyclerView.setItemAnimator(animator);
        // Fixed size is off because the row count changes between loads. Nested scrolling is off
        // so the enclosing scrollView handles scrolling.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Removes every divider left by earlier loads, so each reload ends with exactly one.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider_h), true));

        selectionHelper.attachRecyclerView(mRecyclerView);

        swipeHelper.attachRecyclerView(mRecyclerView);

        ((MenuAdapter) adapter).checkListener = new TagMenuListener(this);

        //
        // Select item by Object ID
        //
        if (!TextUtils.isEmpty(menuObjectId)) {
            // Only the first row whose object ID matches is used, because the method returns after
            // handling it.
            for (int i = 0; i < menus.size(); i++) {
                if (TextUtils.equals(menuObjectId, menus.get(i).mObjectId)) {
                    TempMenu tempMenu = menus.get(i);
                    if (tempMenu != null) {
                        // Marks the matching group item in the adapter's tree as checked and stops
                        // at the first hit.
                        for (int j = 0; j < menuAdapter.tree.size(); j++) {
                            TempMenu gi = ((TempMenuExpandableList.GroupItem) menuAdapter.tree.childAt(j)).menu;
                            if (TextUtils.equals(gi.mObjectId, tempMenu.mObjectId)) {
                                gi.mIsChecked = true;
                                break;
                            }
                        }
                    }

                    // This becomes the menu that confirmSelection and the next item send.
                    selectedMenu = menus.get(i);

                    // Only scrolls when the row at position i has been laid out. The 100 ms delay
                    // lets layout settle first. The target offset is the list's top plus that
                    // row's top within scrollView.
                    final int position = i;
                    new Handler().postDelayed(() -> {
                        View child = mRecyclerView.getLayoutManager().findViewByPosition(position);
                        if (child == null) {
                            return;
                        }
                        float pos = mRecyclerView.getY() + child.getY();
                        scrollView.fling(0);
                        scrollView.smoothScrollTo(0, (int) pos);
                    }, 100);

                    // The overlay stays up until the 300 ms runnable below hides it.
                    ViewUtils.showLoading(rootView, true);

                    // Confirm selection after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.showLoading(rootView, false);
                            // Timeline: scroll at 100 ms, overlay hidden and confirmation at 300
                            // ms, checks cleared at 600 ms. In result mode, a plain preselection
                            // only highlights the row. After an add, onActivityResult sets
                            // needsRefresh right after calling loadMenus, and this runnable,
                            // queued later on the main looper, sees true, returns the new menu and
                            // finishes.
                            if (startForResult && !needsRefresh) {
                                return;
                            }
                            // Confirms only while the fragment is active and visible, but the
                            // checks are cleared either way.
                            if (isActiveAndVisible()) {
                                confirmSelection();
                            }
                            scheduleClearChecks();
                        }
                    }, 300);
                    return null;
                }
            }
        }

        // Hides the overlay when nothing was preselected. A preselection leaves that to the posted
        // runnable.
        ViewUtils.showLoading(rootView, false);
        return null;
    }

    /**
     * Posts ClearCheckedRunnable 300 ms later, after the confirmation has already started its next
     * screen.
     */
    public final void scheduleClearChecks() {
        // Clear the "checked" flag after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new ClearCheckedRunnable(this), 300L);
    }

    /**
     * Same as openAddMenu. Request code 100 is the value onActivityResult matches to reload with
     * the new menu.
     */
    @OnClick(R.id.ln_add_menu)
    public void onClick() {
        AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaMenuAddStart);
        Intent intent = new Intent(getActivity(), CustomActivity.class);
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ADD_MENU);
        startActivityForResult(intent, 100);
    }

    /**
     * Starts a post with no menu. Any current selection is dropped and every row is unchecked
     * first, and the nail-image flag is false.
     */
    @OnClick(R.id.tvOtherPost)
    public void onClickPrivatePost() {
        Intent intent = new Intent(getContext(), CreatePostActivity.class);
        if (selectedMenu != null) {
            selectedMenu = null;
            Iterator<TempMenu> itemIterator = menus.iterator();
            while (itemIterator.hasNext()) {
                TempMenu tempMenu = itemIterator.next();
                tempMenu.mIsChecked = false;
            }
            finalAdapter.notifyDataSetChanged();
        }
        intent.putExtra("extra_file_list", fileList);
        intent.putExtra("extra_is_nail_image", false);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add-menu return reloads. Without data, the previous menuObjectId is
        // kept; with data, the new menu's ID is preselected and needsRefresh lets that
        // preselection confirm.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                menuObjectId = data.getExtras().getString("extra_menu_normal_object_id");
            }
            loadMenus("");
            needsRefresh = true;
        }
    }

    /**
     * In result mode, returns selectedMenu to the caller and closes the activity. Otherwise it
     * opens a post screen with the menu, the files and the nail-image flag set to true, then
     * forgets the menu. Unchecking is left to scheduleClearChecks.
     */
    public final void confirmSelection() {
        if (startForResult) {
            Intent intent = new Intent();
            intent.putExtra("extra_menu", selectedMenu);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaPostMenuSelect);
            Intent intent = new Intent(getContext(), CreatePostActivity.class);
            intent.putExtra("extra_menu", selectedMenu);
            intent.putExtra("extra_file_list", fileList);
            intent.putExtra("extra_is_nail_image", true);
            startActivity(intent);
            selectedMenu = null;
        }
    }

    /**
     * Add-row callback handed to MenuAdapter; behaves like onClick, including request code 100.
     */
    public final void openAddMenu() {
        AnalyticsTracker.getInstance(requireContext()).logEvent(AnalyticsEvent.IxtetiaMenuAddStart);
        Intent intent = new Intent(getActivity(), CustomActivity.class);
        intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ADD_MENU);
        startActivityForResult(intent, 100);
    }

    /**
     * Other-post callback handed to MenuAdapter; behaves like onClickPrivatePost.
     */
    public final void openCreatePost() {
        Intent intent = new Intent(getContext(), CreatePostActivity.class);
        if (selectedMenu != null) {
            selectedMenu = null;
            Iterator<TempMenu> itemIterator = menus.iterator();
            while (itemIterator.hasNext()) {
                TempMenu tempMenu = itemIterator.next();
                tempMenu.mIsChecked = false;
            }
            finalAdapter.notifyDataSetChanged();
        }
        intent.putExtra("extra_file_list", fileList);
        intent.putExtra("extra_is_nail_image", false);
        startActivity(intent);
    }
}
