/*
 * Fills the horizontal salon-type list of UpdateSalonSpecialFragment from a Parse cloud-function
 * result. Each raw map is converted to a SalonType through Gson. The progress bar is hidden, and a
 * new SalonTypeAdapter with load-more disabled is set on the RecyclerView. Replies that arrive
 * after the fragment has lost its activity are ignored.
 */
package app.ui.booking;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.calralix.sybetix.adapter.SalonTypeAdapter;
import jp.co.calralix.sybetix.fragment.UpdateSalonSpecialFragment;
import jp.co.calralix.sybetix.model.gson.SalonType;

import com.google.gson.Gson;

public class SalonTypeLoadCallback2 implements FunctionCallback<ArrayList<HashMap<String, Object>>> {
    public final UpdateSalonSpecialFragment fragment;

    public SalonTypeLoadCallback2(UpdateSalonSpecialFragment updateSalonSpecialFragment) {
        this.fragment = updateSalonSpecialFragment;
    }

    @Override
    public void done(ArrayList<HashMap<String, Object>> list, ParseException parseException) {
        // Without an activity the fragment's views and context cannot be used, so nothing is
        // changed.
        if (this.fragment.getActivity() == null) {
            return;
        }
        // On error the progress bar is hidden, the error message is shown and no adapter is set.
        if (parseException == null) {
            Gson gson = new Gson();
            ArrayList<SalonType> arrayList = new ArrayList<>();
            Iterator<HashMap<String, Object>> it = list.iterator();
            while (it.hasNext()) {
                // Each map is serialized to a JSON tree and read back as a SalonType, so keys must
                // match SalonType's Gson field names. Unmatched keys are dropped.
                arrayList.add((SalonType) gson.fromJson(gson.toJsonTree(it.next()), SalonType.class));
            }
            this.fragment.mProgressBarSalonType.setVisibility(View.GONE);
            // The adapter and the RecyclerView share this one layout manager.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // The constant 1 and the layout manager are passed to the adapter as they stand.
            // Setting a new adapter replaces any earlier one.
            this.fragment.salonTypeAdapter = new SalonTypeAdapter(this.fragment.getContext(), arrayList, 1, linearLayoutManager);
            this.fragment.salonTypeAdapter.setLoadMoreEnabled(false);
            this.fragment.mRecyclerViewSalonType.setLayoutManager(linearLayoutManager);
            this.fragment.mRecyclerViewSalonType.setHasFixedSize(true);
            this.fragment.mRecyclerViewSalonType.setAdapter(this.fragment.salonTypeAdapter);
        } else {
            this.fragment.mProgressBarSalonType.setVisibility(View.GONE);
            this.fragment.showError(parseException);
        }
    }
}
