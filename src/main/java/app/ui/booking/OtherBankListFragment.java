/*
 * Lists banks for the hiragana character passed in the fragment arguments, loading them from
 * CloudApi in pages of 1000 and showing them through an OtherBankAdapter. onCreate reads the
 * character and any preselected bank. setupRecyclerView builds the adapter and requests the first
 * page. onLoadMore advances loadState and requests the next page. Every appended page is kept in
 * allBanks as well as in the adapter's list, so the full set stays available while the shown rows
 * are filtered.
 */
package app.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.calralix.sybetix.activity.BankInfoActivity;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.booking.data.SerializableTwoStringsB;
import app.ui.list.OtherBankAdapter;

public class OtherBankListFragment extends BaseListFragment<SerializableTwoStringsB> {
    public ArrayList<SerializableTwoStringsB> banks = new ArrayList<>();
    public SerializableTwoStringsB selectedBank;
    public String hiragana;

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // emptyView is assigned after super.setupRecyclerView, so it points at the root view as
        // the base class leaves it.
        emptyView = rootView;

        adapter = new OtherBankAdapter(getContext(), selectedBank, items, layoutManager);
        setupAdapter();
        // The lowercased character and the page size of 1000 (matching getPageSize) go with the
        // current loadState. BankListCallback receives the result.
        CloudApi.getBankOtherList(hiragana.toLowerCase(), loadState, 1000, new BankListCallback(this));

    }

    @Override
    public void onLoadMore() {
        // loadState is advanced before the request, so successive load-more calls ask for
        // successive values of loadState.
        loadState++;
        CloudApi.getBankOtherList(hiragana.toLowerCase(), loadState, 1000, new BankListCallback(this));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_list_other_bank;
    }

    @Override
    public int getPageSize() {
        return 1000;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This key and "extra_bank_name" must match the keys used by whoever builds this
        // fragment's arguments.
        this.hiragana = getArguments().getString("extra_hiragara_character");
        // If no bank was passed, selectedBank stays null and the adapter receives null.
        if (getArguments().get("extra_bank_name") != null)
            this.selectedBank = (SerializableTwoStringsB) getArguments().getSerializable("extra_bank_name");
    }

    @Override
    public void onItemClick(View view) {
        Intent intent = new Intent(getActivity(), BankInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each row's tag holds its bank, which is sent to BankInfoActivity.
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that activity in the task and
        // clears the activities above it.
        intent.putExtra("extra_bank_name", (SerializableTwoStringsB) view.getTag());
        startActivity(intent);
    }

    // --- for the toolbar search of CustomActivity (LIST_OTHER_BANK), which refills filteredBanks from allBanks ---

    /** Every bank loaded so far. */
    public ArrayList<SerializableTwoStringsB> allBanks = banks;

    /** The rows on screen: the adapter's list. */
    public ArrayList<SerializableTwoStringsB> filteredBanks = items;

    /** Root holding the no-data view the search shows when nothing matches. */
    public View emptyView;

    @Override
    public synchronized void appendItems(ArrayList<SerializableTwoStringsB> newItems) {
        if (newItems != null) {
            allBanks.addAll(newItems);
        }
        super.appendItems(newItems);
    }
}
