/*
 * Shows the areas of one prefecture as a selectable list and marks the area already chosen.
 * onCreate reads the incoming selection, and onBindingCreated attaches the shared AreaAdapter to
 * the RecyclerView and starts observing region data through the view model's repository. Each
 * emitted Resource goes to handleViewState, whose success branch walks from region to prefecture
 * to area by matching the selection's value1, value3 and value4 against object ids. Clicking a row
 * hands off to AreaSelectListener, which writes into the same selection object and closes the
 * activity.
 */
package app.area.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.booking.data.SerializableFiveStrings;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.region.live.RegionListFunction;
import app.region.live.SalonRepository;
import app.ui.binding2.FragmentListAreaBinding;
import kotlin.LazyKt;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.co.calralix.sybetix.model.gson.Region;

import app.util.BindingAdapters;

public final class AreaListFragment extends BindingFragment<FragmentListAreaBinding> {

    /**
     * One AreaAdapter is built on first access and shared: onBindingCreated attaches it, and
     * handleViewState feeds it lists.
     */
    public final Lazy adapterLazy = LazyKt.lazy(AreaAdapterFactory.INSTANCE);
    /**
     * Null when the arguments hold no value under the key; each read below checks for null, so a
     * missing selection only gives null ids to match against.
     */
    public SerializableFiveStrings selection;
    public final Lazy viewModelLazy;
    public Map<Integer, View> mViewCache;

    public AreaListFragment() {
        Function0 factoryProvider = AreaViewModelFactoryProvider.INSTANCE;
        Function0 fragmentProvider = new FragmentProvider(this);
        // Scopes AreaListViewModel to this fragment's own ViewModelStore, with FragmentProvider as
        // owner; the model is built on first getValue by the factory that
        // AreaViewModelFactoryProvider returns.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AreaListViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, factoryProvider == null ? new ViewModelFactoryProvider(fragmentProvider, this) : factoryProvider);
        this.mViewCache = new LinkedHashMap();
    }

    // Status ordinal 0 shows the progress bar, 1 reports the error, 2 shows the areas of the selected prefecture.
    public static final void handleViewState(AreaListFragment fragment, Resource response) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Ordinals outside 0 to 2 fall through every branch and change nothing.
        int ordinal = response.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                FragmentListAreaBinding binding = (FragmentListAreaBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.progressBar.setVisibility(View.GONE);
                Exception error = response.exception;
                fragment.showMessage(error != null ? error.getMessage() : null);
                return;
            } else if (ordinal == 2) {
                FragmentListAreaBinding binding2 = (FragmentListAreaBinding) fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.progressBar.setVisibility(View.GONE);
                // data must be a non-null list here, since the ArrayList copy below throws
                // NullPointerException on null.
                List<Region> dataObj = (List) response.data;
                SerializableFiveStrings selection = fragment.selection;
                Object item = null;
                String regionId = selection == null ? null : selection.value1;
                Object item2 = null;
                for (Object next : new ArrayList((Collection) dataObj)) {
                    // Intrinsics.areEqual counts two nulls as equal, so with a null value1 the
                    // first region whose id is null would match.
                    if (Intrinsics.areEqual(((Region) next).getObjectId(), regionId)) {
                        item2 = next;
                        break;
                    }
                }
                Region region = (Region) item2;
                // If no region matches, prefectureList is null, so areaList stays null and
                // submitList receives null.
                List<Prefecture> prefectureList = region == null ? null : region.getPrefectures();
                SerializableFiveStrings selection2 = fragment.selection;
                String prefectureId = selection2 == null ? null : selection2.value3;
                List<Area> areaList = null;
                if (prefectureList != null) {
                    for (Object next2 : prefectureList) {
                        Prefecture prefecture = (Prefecture) next2;
                        // Null entries are tolerated; a null prefecture matches only when value3
                        // is also null, and then areaList stays null.
                        if (Intrinsics.areEqual(prefecture == null ? null : prefecture.getObjectId(), prefectureId)) {
                            Prefecture item3 = (Prefecture) next2;
                            if (item3 != null) {
                                areaList = item3.getAreas();
                            }
                            break;
                        }
                    }
                }
                SerializableFiveStrings selection3 = fragment.selection;
                String areaId = selection3 == null ? null : selection3.value4;
                // A null or empty value4 skips the search, so nothing is checked and index stays
                // -1.
                boolean isAreaIdNullOrEmpty = true;
                if (areaId != null && areaId.length() != 0) {
                    isAreaIdNullOrEmpty = false;
                }
                int index = -1;
                if (!isAreaIdNullOrEmpty) {
                    if (areaList != null) {
                        int position = 0;
                        // Example: for areas with ids a1, b2 and c3 and a value4 of b2, the loop
                        // stops at position 1, so index is 1.
                        for (Object next3 : areaList) {
                            Area area = (Area) next3;
                            String areaObjectId = area == null ? null : area.getObjectId();
                            SerializableFiveStrings selection4 = fragment.selection;
                            if (Intrinsics.areEqual(areaObjectId, selection4 == null ? null : selection4.value4)) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                    }
                    if (index >= 0) {
                        if (areaList != null) {
                            // setCheck changes the Area object itself before the list is
                            // submitted, so the adapter receives it already marked.
                            item = areaList.get(index);
                        }
                        if (item != null) {
                            ((Area) item).setCheck(true);
                        }
                    }
                }
                ((AreaAdapter) fragment.adapterLazy.getValue()).submitList(areaList);
                // Scrolling happens only after submitList and only when a match was found, which
                // brings the checked row (position 1 in the example) into view.
                if (index >= 0) {
                    FragmentListAreaBinding binding3 = (FragmentListAreaBinding) fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.listView.scrollToPosition(index);
                    return;
                }
                return;
            } else {
                return;
            }
        }
        FragmentListAreaBinding binding4 = (FragmentListAreaBinding) fragment.binding;
        Intrinsics.checkNotNull(binding4);
        binding4.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentListAreaBinding> getBindingInflater() {
        // Supplies the inflater function for FragmentListAreaBinding; the shared BindingInflater
        // forwards to its static inflate.
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentListAreaBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        FragmentListAreaBinding boundBinding = (FragmentListAreaBinding) this.binding;
        Intrinsics.checkNotNull(boundBinding);
        RecyclerView recyclerView = boundBinding.listView;
        AreaAdapter adapter = (AreaAdapter) this.adapterLazy.getValue();
        // Clicks on rows go to AreaSelectListener, which returns the picked area to the calling
        // activity.
        adapter.setOnItemClick(new AreaSelectListener(this));
        recyclerView.setAdapter(adapter);
        SalonRepository repository = ((AreaListViewModel) this.viewModelLazy.getValue()).repository;
        if (repository == null) {
            throw new NullPointerException();
        }
        // Tying updates to the view lifecycle owner keeps them from arriving after this view is
        // destroyed.
        BindingAdapters.liveResource(new RegionListFunction(repository)).observe(getViewLifecycleOwner(), resource -> handleViewState(this, (Resource) resource));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment has no arguments; a missing key only leaves
        // selection null.
        this.selection = (SerializableFiveStrings) requireArguments().getSerializable("extra_area_result");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mViewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.mViewCache.clear();
    }
}
