/*
 * Manages the user's saved credit cards. It loads them through CloudApi.loadCardList, shows an
 * empty panel when none come back, and lets a tap make a card the default. rootView is made
 * invisible in setupRecyclerView and visible at the end of each loadCards callback. Deleting opens
 * a ConfirmDialogFragment whose listener is a ListCardCallback for this fragment and card.
 * deleteCard sends the request and passes the task to onDeleteResult, which reloads the list on
 * success. The menu adds a help entry, and onResume reports the screen to analytics.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bolts.Task;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.adapter.ListCardAdapter;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;

import app.dialog.ConfirmDialogFragment;
import app.ui.booking.BaseListFragment;
import app.ui.booking.ListCardCallback;
import app.booking.data.CreditCard2;
import app.booking.data.CloudApi;
import app.util2.AnalyticsTracker;

public class ListCardFragment extends BaseListFragment<CreditCard2> {

    @BindView(R.id.ln_empty)
    public View emptyLnl;

    /**
     * Static helper taking the fragment explicitly; hides the keyboard, then routes the delete
     * task's outcome to onDeleteResult.
     */
    public static void deleteCard(ListCardFragment fragment, String cardId) {
        fragment.dismissKeyboard();
        CloudApi.deleteCard(cardId, task -> fragment.onDeleteResult(task));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_list_card;
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        ButterKnife.bind(this, rootView);
        rootView.setVisibility(View.INVISIBLE);
        emptyLnl.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View v) {
        // The card is found by the tapped row's adapter position; a card already marked isSelected
        // is the default, so tapping it sends no request.
        CreditCard2 item = adapter.getItem(recyclerView.getChildAdapterPosition(v));
        if (!item.isSelected) {
            dismissKeyboard();
            CloudApi.setDefaultCard(item.id, task -> markDefaultCard(item, task));
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onLoadMore() {

    }

    public final void loadCards() {
        dismissKeyboard();
        CloudApi.loadCardList(task -> {
            hideLoading();
            // The list is replaced only when there is no error and a result exists; otherwise the
            // error is shown and the current rows stay.
            if (task.getError() == null && task.getResult() != null) {
                replaceItems(task.getResult());
            } else {
                showError(task.getError());
            }
            // The panel depends only on the result, so a failed load with a null result shows both
            // the error and the empty panel.
            if (task.getResult() == null || task.getResult().isEmpty()) {
                emptyLnl.setVisibility(View.VISIBLE);
            } else {
                emptyLnl.setVisibility(View.GONE);
            }
            rootView.setVisibility(View.VISIBLE);
            return null;
        });
    }

    public Void onDeleteResult(Task task) {
        // Success needs a completed task, no error and a non-null result; loadCards then hides the
        // loading indicator in its own callback.
        if (task.isCompleted() && task.getError() == null && task.getResult() != null) {
            loadCards();
        } else {
            hideLoading();
            showError(task.getError());
        }
        return null;
    }

    public void showDeleteConfirmation(CreditCard2 item) {
        // The confirmation text is formatted with the card's last4 value.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(String.format(getString(R.string.do_you_want_to_delete_card), item.last4), "");
        dialog.listener = new ListCardCallback(this, item);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }

    public Void markDefaultCard(CreditCard2 item, Task task) {
        hideLoading();
        // On success every card is cleared, then the tapped one is set, so it becomes the only
        // card in items flagged as selected; on failure the flags are left unchanged.
        if (task.isCompleted() && task.getError() == null) {
            for (CreditCard2 card : items) {
                card.isSelected = false;
            }
            item.isSelected = true;
            adapter.notifyDataSetChanged();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the cards only on RESULT_OK for request code 100; other results are ignored.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                loadCards();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears existing entries first so only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_help_list_card, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())  {
            case R.id.menu_item_help:
                CommonUtils.startActivityWithBundle(getContext(), CustomActivity.ScreenType.CREDIT_CARD_GUIDE);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(getContext()).trackCurrentScreen(getMainActivity(), "000019", ListCardFragment.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
        recyclerView.setNestedScrollingEnabled(true);
        // The adapter is built here, and its delete listener opens the confirmation dialog;
        // setupAdapter must run after the adapter is assigned, and loadCards follows.
        adapter = new ListCardAdapter(this, items);
        ((ListCardAdapter)adapter).deleteListener = this::showDeleteConfirmation;

        setupAdapter();
        loadCards();
    }
}
