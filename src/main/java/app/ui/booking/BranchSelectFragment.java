/*
 * Shows a pageable list of one bank's branches, fetched from CloudApi 24 at a time, and opens
 * BankInfoActivity with the branch the user taps. onCreate reads the bank id and any earlier
 * selected branch from the arguments. setupRecyclerView builds BranchAdapter and starts the first
 * load, and onLoadMore raises loadState and loads again. Each load cancels the token of the one
 * before it. onBranchesLoaded turns the returned maps into StringPair rows, then replaces or
 * appends them, or ends paging when a page comes back empty.
 */
package app.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.CancellationTokenSource;
import bolts.Task;

import java.util.ArrayList;
import java.util.HashMap;

import app.booking.data.CloudApi;
import app.booking.data.StringPair;
import app.ui.list.BaseListAdapter;
import app.util2.ViewUtils;
import jp.co.calralix.sybetix.activity.BankInfoActivity;
import jp.sybetix.app.android.R;

public class BranchSelectFragment extends BaseListFragment<StringPair> {

    /**
     * Replaced in each loadBranches call after the old one is cancelled, so only the newest
     * request holds a live token.
     */
    public CancellationTokenSource cancellationSource;
    public String searchQuery;
    public StringPair selectedBranch;
    public String bankId;

    public BranchSelectFragment() {
        cancellationSource = new CancellationTokenSource();
        searchQuery = "";
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // Reads selectedBranch, which onCreate fills from the arguments, and hands the adapter the
        // fragment's items list.
        adapter = new BranchAdapter(getContext(), layoutManager, items, selectedBranch);
        setupAdapter();

        loadBranches();
    }

    @Override
    public void onItemClick(View view) {
        if (getActivity() != null) {
            ViewUtils.hideKeyboard(getActivity());
        }
        // The tag is the StringPair that bindItem set on the row layout.
        StringPair branch = (StringPair) view.getTag();
        Intent intent = new Intent(getActivity(), BankInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Uses the same extra key that onCreate reads the preselected branch from.
        intent.putExtra("extra_branch_code", branch);
        startActivity(intent);

    }

    @Override
    public void onLoadMore() {
        // loadState goes to CloudApi next to the page size 24, so each load-more call raises it by
        // one before requesting again.
        loadState += 1;
        loadBranches();
    }

    public final void loadBranches() {
        if (cancellationSource != null) {
            // Cancels the token given to the previous request, then makes a new source whose token
            // goes with this one.
            cancellationSource.cancel();
            cancellationSource = new CancellationTokenSource();
        }
        CloudApi.searchBankBranches(bankId, searchQuery, loadState, 24, this::onBranchesLoaded, cancellationSource.getToken());
    }

    /**
     * Always returns null; only the changes to the list and the loading, empty and error views
     * matter.
     */
    public Void onBranchesLoaded(Task task) {
        ViewUtils.setLoadingVisible(rootView, false);
        ViewUtils.setEmptyViewVisible(rootView, false, "");
        if (task.isCompleted() && task.getError() == null) {
            ArrayList<HashMap> branchMaps = (ArrayList<HashMap>) task.getResult();
            ArrayList<StringPair> branches = new ArrayList<>();
            if (!branchMaps.isEmpty()) {
                for (HashMap branchMap : branchMaps) {
                    StringPair branch = new StringPair();
                    // String.valueOf turns a missing key into the text "null", so a map without
                    // branchName shows "null" as the name.
                    branch.first = String.valueOf(branchMap.get("branchCode"));
                    branch.second = String.valueOf(branchMap.get("branchName"));
                    branches.add(branch);
                }
            }

            if (!branches.isEmpty()) {
                // While the empty state is showing, the page replaces the list; otherwise it is
                // added after the rows already shown.
                if (isEmptyStateVisible()) {
                    replaceItems(branches);
                } else {
                    appendItems(branches);
                }
            } else {
                // An empty page while the empty state is showing means no branches at all;
                // otherwise paging has reached its end, so the loading flag is reset and the
                // load-more footer removed.
                if (isEmptyStateVisible()) {
                    ViewUtils.setEmptyViewVisible(rootView, true, getString(R.string.common_no_data));
                } else {
                    resetLoadingFlag();
                    removeLoadMoreFooter();
                }
            }
        } else {
            showError(task.getError());
        }
        return null;
    }

    @Nullable
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public int getPageSize() {
        // Matches the 24 that loadBranches requests per page.
        return 24;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bankId = requireArguments().getString("extra_bank_id");
        selectedBranch = (StringPair) requireArguments().getSerializable("extra_branch_code");
    }
    /**
     * Binds branch rows, keeping the same list reference given to the base adapter, so positions
     * index that list.
     */
    public class BranchAdapter extends BaseListAdapter<StringPair> {

        public Context context;

        public ArrayList<StringPair> branches;

        @Nullable
        public StringPair selectedBranch;

        public BranchAdapter(@NonNull Context context,
                      @NonNull RecyclerView.LayoutManager layoutManager,
                      @NonNull ArrayList<StringPair> data,
                      @Nullable StringPair selectedBranch) {
            super(context, data, layoutManager);
            this.context = context;
            this.branches = data;
            this.selectedBranch = selectedBranch;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder createItemHolder(@NonNull ViewGroup parent) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_branch_item, parent, false);
            return new BranchViewHolder(itemView, itemClickListener);
        }

        @Override
        public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
            BranchViewHolder viewHolder = (BranchViewHolder) holder;
            StringPair branch = branches.get(position);
            // TextUtils.equals also accepts null codes; both visibilities are set on each bind
            // because recycled holders keep the previous row's state, and INVISIBLE keeps the
            // check's space so the texts stay aligned.
            if (selectedBranch != null && TextUtils.equals(selectedBranch.first, branch.first)) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkView.setVisibility(View.INVISIBLE);
            }
            viewHolder.branchCodeView.setText(branch.first);
            viewHolder.branchNameView.setText(branch.second);
            viewHolder.itemLayout.setTag(branch);
        }
    }

    /**
     * Views of one list_branch_item row; the row layout carries the click listener and, after
     * bindItem, the branch as its tag.
     */
    public static class BranchViewHolder extends RecyclerView.ViewHolder {

        public TextView branchCodeView;
        public TextView branchNameView;
        public ImageView checkView;
        public LinearLayout itemLayout;

        public BranchViewHolder(@NonNull View itemView,
                         @NonNull View.OnClickListener itemClickListener) {
            super(itemView);
            branchCodeView = itemView.findViewById(R.id.tv_branch_code);
            branchNameView = itemView.findViewById(R.id.tv_branch_name);
            checkView = itemView.findViewById(R.id.img_check);
            itemLayout = itemView.findViewById(R.id.ln_branch_item);
            itemLayout.setOnClickListener(itemClickListener);
        }
    }
}
