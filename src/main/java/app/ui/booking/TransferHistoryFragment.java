/*
 * Lists transfer history for one year. onCreate reads the year from the arguments, and
 * onViewCreated calls the history cloud function with that year in a one-element years list. The
 * paged callback hands the rows to onHistoryLoaded, which builds the adapter and then fetches
 * ParseConfig. setupAdapter only runs in onBankFeeLoaded, after the bank fee setting has been
 * applied. An error at either step goes to showError.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.parse.ParseConfig;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.adapter.TransferHistoryAdapter;
import jp.sybetix.app.android.R;

import com.parse.ParseCloud;
import app.util2.ViewUtils;
import app.booking.data.ApiFunction;
import app.common.base.core.model.SubTotalList;
import app.booking.data.CloudApi;
import app.booking.data.PagedMapCallback;
import app.booking.data.SaleRecord;

@Deprecated
public class TransferHistoryFragment extends BaseListFragment<SaleRecord> {

    /**
     * Filled from extra_year; getInt gives 0 when that extra is missing.
     */
    public int YEAR;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_transfer_history_list;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onItemClick(View view) {

    }

    @Override
    public void onLoadMore() {

    }

    public void onHistoryLoaded(ArrayList<SaleRecord> list, ParseException e) {
        // Returns early if the fragment is detached, since getString and the adapter need an
        // activity.
        if (getActivity() == null) return;
        ViewUtils.setLoadingVisible(rootView, false);
        if (e == null) {
            if (list == null || list.isEmpty()) {
                // A null or empty list shows the no-data view and skips the config fetch, so no
                // adapter is set up.
                ViewUtils.setEmptyView(rootView, true, getString(R.string.common_no_data));
                return;
            }
            items = list;
            adapter = new TransferHistoryAdapter(getActivity(), items, layoutManager);
            // The list is attached only after this config fetch returns; if it fails, showError
            // runs instead of setupAdapter.
            ParseConfig.getInBackground(this::onBankFeeLoaded);
            return;
        }
        showError(e);
    }

    public void onBankFeeLoaded(ParseConfig config, ParseException e) {
        if (e == null) {
            Object object = config.get("BANK_FEE_SETTING");
            if (object != null) {
                Gson converter = new Gson();
                // Round-tripping through JSON turns the generic value read from config into a
                // typed SubTotalList.
                SubTotalList subTotals = converter.fromJson(converter.toJson(object), SubTotalList.class);
                // When the setting is missing, subTotals stay as they were, but setupAdapter still
                // runs.
                TransferHistoryAdapter transferHistoryAdapter = ((TransferHistoryAdapter) adapter);
                transferHistoryAdapter.subTotals = subTotals;
            }
            setupAdapter();
            return;
        }

        showError(e);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YEAR = getArguments().getInt("extra_year");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        ArrayList<String> years = new ArrayList<>();
        years.add(String.valueOf(YEAR));
        // The year is sent as a string inside a list, not as a number.
        params.put("years", years);
        // PagedMapCallback also receives YEAR; the method reference is cast to the typed
        // FunctionCallback that constructor takes.
        ParseCloud.callFunctionInBackground(ApiFunction.GetHistoryReturnsMoneyByYears.toString(),
                params,
                new PagedMapCallback((com.parse.FunctionCallback<ArrayList<SaleRecord>>) this::onHistoryLoaded, YEAR));
    }
}
