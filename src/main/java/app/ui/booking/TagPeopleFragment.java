/*
 * Screen for choosing up to 50 users to tag. It searches users through CloudApi one load at a
 * time, lists them with a TagPeopleAdapter and shows the chosen users as removable chips in a
 * FlowLayout. selectedUsers is shared with the adapter: after every change it is reassigned to the
 * adapter and the matching row is notified. The selection comes in through the arguments in
 * onCreate and is drawn in onViewCreated before the first search. It leaves as the
 * "extra_list_user_selected" extra with RESULT_OK.
 */
package app.ui.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;
import bolts.CancellationTokenSource;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.customview.CustomLinearLayoutManager;
import jp.sybetix.app.android.R;

import org.apmem.tools.layouts.FlowLayout;

import app.booking.data.CloudApi;
import app.ui.list.TagPeopleAdapter;
import app.util2.ViewUtils;

public class TagPeopleFragment extends BaseListFragment<ParseUser> {
    public FlowLayout tagLayout;
    public ScrollView scrollView;
    public TextView emptyHint;
    /**
     * Kept in the same order as the chips in tagLayout. Adding and removing always touch both, so
     * a user's index here is also its chip's index.
     */
    public ArrayList<ParseUser> selectedUsers = new ArrayList<>();
    /**
     * Sent to searchTagUsers as the search term; empty unless set from outside.
     */
    public String searchKeyword = "";
    /**
     * Holds the token of the latest search so that starting a new search cancels the one before
     * it.
     */
    public CancellationTokenSource cancellationSource;

    public TagPeopleFragment() {
    }

    public static TagPeopleFragment newInstance(ArrayList<ParseUser> selectedUsers) {
        Bundle args = new Bundle();
        TagPeopleFragment fragment = new TagPeopleFragment();
        // With a null list no arguments are set, and onCreate keeps the default empty selection.
        if (selectedUsers != null) {
            args.putParcelableArrayList("extra_list_user_selected", selectedUsers);
            fragment.setArguments(args);
        }
        return fragment;

    }

    @Override
    public void onLoadMore() {
        // loadState is passed to searchTagUsers, so each load-more request asks with a value one
        // higher than the last.
        loadState++;
        searchUsers();
    }

    @Override
    public void onItemClick(View view) {
        // Users are matched by objectId, not by reference, since the result list and the selection
        // can hold different objects for the same user.
        final ParseUser user = (ParseUser) view.getTag();
        boolean isExistUser = false;
        for (ParseUser userSelected : selectedUsers) {
            if (TextUtils.equals(userSelected.getObjectId(), user.getObjectId())) {
                isExistUser = true;
                break;
            }
        }
        if (!isExistUser) {
            // Adding is refused once 50 users are chosen: at size 50, 50 + 1 > 50 shows the
            // message and nothing changes.
            if (!selectedUsers.isEmpty() && selectedUsers.size() + 1 > 50) {
                showMessage(getString(R.string.can_not_tag_more_than_50_peoples));
                return;
            }
            selectedUsers.add(user);
            View viewItem = getMainActivity().getLayoutInflater().inflate(R.layout.tag_item, tagLayout, false);
            CheckedTextView ctvCategory = viewItem.findViewById(R.id.ctv_category);
            ImageView imgClose = viewItem.findViewById(R.id.img_close);
            // This chip's close icon removes both the selection entry and the chip.
            imgClose.setOnClickListener(v -> {
                removeTag(user, viewItem, v);
            });
            ctvCategory.setText(user.getString("username"));
            tagLayout.addView(viewItem);
            ((TagPeopleAdapter) adapter).selectedUsers = selectedUsers;
            // Redraws the result row for this user, found by objectId in the result list.
            adapter.notifyItemChanged(indexOfUser(items, user));

            // Posting delays the scroll until the new chip has been laid out, so the scroll
            // reaches the bottom that includes it.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

        } else {
            // The chip is removed while the user is still in selectedUsers, so indexOfUser still
            // finds the index shared by chip and entry.
            tagLayout.removeViewAt(indexOfUser(selectedUsers, user));
            selectedUsers.remove(indexOfUser(selectedUsers, user));
            ((TagPeopleAdapter) adapter).selectedUsers = selectedUsers;
            adapter.notifyItemChanged(indexOfUser(items, user));
        }
        // The hint shows only while nothing is selected.
        if (selectedUsers.isEmpty()) {
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            emptyHint.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getContext());
    }

    public void searchUsers() {
        if (cancellationSource != null) cancellationSource.cancel();
        cancellationSource = new CancellationTokenSource();
        CloudApi.searchTagUsers(searchKeyword, loadState, cancellationSource.getToken(), task -> {
            // The progress indicator is hidden on success and on error alike.
            ViewUtils.setProgressVisible(rootView, false);
            if (task.isCompleted() && task.getError() == null) {
                final HashMap<String, Object> data = (HashMap<String, Object>) task.getResult();
                ArrayList<ParseUser> users = (ArrayList<ParseUser>) data.get("users");
                // New users replace the list while the empty state shows and are added below it
                // otherwise. An empty page ends load-more only when the list already has content.
                if (!users.isEmpty()) {
                    if (isEmptyStateVisible()) {
                        replaceItems(users);
                    } else {
                        appendItems(users);
                    }
                } else {
                    if (!isEmptyStateVisible()) {
                        resetLoadingFlag();
                        removeLoadMoreFooter();
                    }
                }

            } else {
                showError(task.getError());
            }

            return null;
        });
    }

    /**
     * Linear scan by objectId, returning -1 when no entry matches. It serves both the selection
     * and the result list.
     */
    public final int indexOfUser(ArrayList<ParseUser> list, ParseUser user) {
        for (int index = 0; index < list.size(); index++) {
            if (TextUtils.equals(list.get(index).getObjectId(), user.getObjectId())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Close handler for chips added from the result list. Besides undoing the selection, it
     * updates the empty hint.
     */
    public void removeTag(ParseUser user, View viewItem, View v) {
        selectedUsers.remove(indexOfUser(selectedUsers, user));
        tagLayout.removeView(viewItem);
        ((TagPeopleAdapter) adapter).selectedUsers = selectedUsers;
        adapter.notifyItemChanged(indexOfUser(items, user));
        if (selectedUsers.isEmpty()) {
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            emptyHint.setVisibility(View.GONE);
        }
    }

    /**
     * Close handler for chips built from the initial selection in onViewCreated. It does the same
     * removal as removeTag but leaves the empty hint as it is.
     */
    public void removeTagFromList(ParseUser user, View viewItem, View v) {
        selectedUsers.remove(indexOfUser(selectedUsers, user));
        tagLayout.removeView(viewItem);
        ((TagPeopleAdapter) adapter).selectedUsers = selectedUsers;
        adapter.notifyItemChanged(indexOfUser(items, user));
    }

    @Override
    public boolean canShowDialog() {
        Intent intent = new Intent();
        intent.putExtra("extra_list_user_selected", selectedUsers);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tag_people;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so onCreateOptionsMenu is called and the Done item appears.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // The selection passed in replaces the default empty list, before onViewCreated draws
            // chips from it.
            selectedUsers = getArguments().getParcelableArrayList("extra_list_user_selected");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared so that only this screen's menu items are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_tag_people, menu);
        setMenuTextAction(menu.findItem(R.id.menu_item_done), getString(R.string.common_done), v -> {
            // Taps that ViewUtils.isClickAllowed rejects are ignored, so a quick double tap cannot
            // finish the activity twice.
            if (!ViewUtils.isClickAllowed(v, 300)) return;
            Intent intent = new Intent();
            intent.putExtra("extra_list_user_selected", selectedUsers);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tagLayout = rootView.findViewById(R.id.flow_layout);
        emptyHint = rootView.findViewById(R.id.tv_hint);
        scrollView = rootView.findViewById(R.id.scroll_view);

        // Draws one chip for each preselected user and hides the hint.
        if (!selectedUsers.isEmpty()) {
            emptyHint.setVisibility(View.GONE);
            for (ParseUser user : selectedUsers) {
                View viewItem;
                viewItem = LayoutInflater.from(getContext()).inflate(R.layout.tag_item, tagLayout, false);
                CheckedTextView ctvCategory = viewItem.findViewById(R.id.ctv_category);
                ImageView imgClose = viewItem.findViewById(R.id.img_close);
                imgClose.setOnClickListener(v -> {
                    removeTagFromList(user, viewItem, v);
                });
                ctvCategory.setText(user.getString("username"));
                tagLayout.addView(viewItem);
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));

            }
        }


        // The adapter is created after the chips and given the same selectedUsers list. The first
        // search then runs with the progress indicator visible.
        adapter = new TagPeopleAdapter(getContext(), items, layoutManager);
        ((TagPeopleAdapter) adapter).selectedUsers = selectedUsers;
        setupAdapter();
        ViewUtils.setProgressVisible(rootView, true);
        searchUsers();


    }
}
