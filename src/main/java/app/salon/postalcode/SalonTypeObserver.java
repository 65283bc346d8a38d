/*
 * Builds the salon-type list on the salon step once a salon-type Resource succeeds. Each raw map
 * in the result is converted to a SalonType. A type is flagged as selected when its object ID is
 * among the salon model's saved type IDs. The list is then shown through a new SalonTypeAdapter in
 * a horizontal layout. Other statuses leave the list untouched, and each later success replaces
 * the adapter.
 */
package app.salon.postalcode;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.calralix.sybetix.adapter.SalonTypeAdapter;
import jp.co.calralix.sybetix.model.gson.SalonType;

import app.data.model.Resource;
import app.ui.binding2.FragmentStep3UpdateSalonBinding;
import app.ui.list.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class SalonTypeObserver<T> implements Observer<T> {
    public final SalonStep3Fragment fragment;

    public SalonTypeObserver(SalonStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        Resource resource = (Resource) value;
        switch (resource.status.ordinal()) {
            case 0:

                break;
            case 1:

                fragment.getActivity();
                break;
            case 2:

                // The saved IDs are read from the salon model on each success, so types stored
                // there before the list loads appear selected.
                ArrayList<String> dataIds = fragment.getSalonModel().getSalonTypeIds();

                Gson converter = new Gson();
                ArrayList<SalonType> salonTypeList = new ArrayList<>();
                Object result = resource.data;
                // A success with null data throws NullPointerException here. The data must be a
                // list whose items are all HashMaps, or the casts below throw ClassCastException.
                Intrinsics.checkNotNull(result);


                for (Object item : (ArrayList) result) {
                    HashMap data = (HashMap) item;

                    // Writing the map back to JSON and parsing it lets Gson fill SalonType's
                    // fields by name, with no hand-copying of each key.
                    final SalonType type = converter.fromJson(converter.toJson(data), SalonType.class);


                    // Matching stops at the first equal ID. For example, saved IDs a and c against
                    // types a, b, c select a and c and leave b at SalonType's default.
                    if (!dataIds.isEmpty()) {
                        Iterator<String> iterator = dataIds.iterator();
                        boolean found = false;
                        while (iterator.hasNext()) {
                            String id = iterator.next();
                            if (TextUtils.equals(type.getObjectId(), id)) {
                                found = true;
                                type.setIsSelected(found);
                                break;
                            }
                        }
                    }
                    // Each type is added whether or not it matched, in the order of the result
                    // list.
                    salonTypeList.add(type);
                }


                Intrinsics.checkNotNull(fragment.binding);
                ((FragmentStep3UpdateSalonBinding) fragment.binding).divider.setVisibility(View.GONE);
                // The list scrolls horizontally and is not reversed.
                LinearLayoutManager llm = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
                fragment.setSalonTypeAdapter(new SalonTypeAdapter(fragment.getContext(), salonTypeList, 2, llm));

                BaseListAdapter adapter = fragment.getSalonTypeAdapter();
                if (adapter != null) {
                    // The null check skips this step when the fragment's getter yields no adapter.
                    adapter.setLoadMoreEnabled(false);
                }
                // Fixed size tells RecyclerView that adapter changes do not alter its own
                // dimensions, so it can skip re-measuring itself.
                Intrinsics.checkNotNull(fragment.binding);
                ((FragmentStep3UpdateSalonBinding) fragment.binding).salonImageView.setHasFixedSize(true);

                Intrinsics.checkNotNull(fragment.binding);
                ((FragmentStep3UpdateSalonBinding) fragment.binding).salonImageView.setAdapter(fragment.getSalonTypeAdapter());
        }

    }
}
