/*
 * Lists the stations from a station-list fetch in a RecyclerView and writes the picked or cleared
 * station into the tutorial state of IxtetiaUpdateInfoViewModel, which lives in the host
 * activity's store. Becoming visible launches ResumeLoadCoroutine, which calls observeUpdates once
 * the fragment is resumed, and each emitted Resource then goes to onStationsResource. Taps reach
 * stationClickHandler, while close events, canShowDialog and clearStationSelection empty the list
 * and reset the tutorial. The adapter field is shared by these paths and set to null in
 * onDestroyView, and each of them checks it for null.
 */
package app.view.fragment.salon.station;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.booking.data.AreaStationModel;
import app.booking.data.IxtetiaTutorial;
import app.type.ScreenField;
import app.ui.binding2.IxtetiaSelectStationBinding;
import kotlin.collections.CollectionsKt;
import app.booking.adapter.ItemAdapter;
import app.ui.callback.IntCallback;
import app.sybetix.viewmodel.coroutines.FetchStationListsCoroutine;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

/**
 * Station picker for the ixtetia tutorial: a tap records the station and moves to step 10; closing
 * clears it and goes back to step 8.
 */
public final class IxtetiaSelectStationFragment extends BindingFragment {
    /**
     * Reads the tapped row from the adapter's current list, where get throws
     * IndexOutOfBoundsException if position is outside it; nothing is saved when the adapter is
     * gone or no tutorial step is loaded.
     */
    public final IntCallback stationClickHandler = new IntCallback() {
        @Override
        public void accept(int position) {
            ListAdapter adapter = IxtetiaSelectStationFragment.this.adapter;
            if (adapter != null) {
                List currentList = adapter.getCurrentList();
                if (currentList != null) {
                    AreaStationModel station = (AreaStationModel) currentList.get(position);
                    if (station != null) {
                        IxtetiaSelectStationFragment fragment = IxtetiaSelectStationFragment.this;
                        IxtetiaTutorial tutorial = fragment.getModel().getTutorialStep().getValue();
                        if (tutorial != null) {
                            ScreenField screen = ScreenField.SELECT_SALON_STATION;
                            // The tutorial object held by the LiveData is changed in place and
                            // then handed to saveCurrentTutorialStep.
                            tutorial.step = 10;
                            tutorial.stationId = station.objectId;
                            tutorial.stationName = station.name;
                            fragment.getModel().saveCurrentTutorialStep(tutorial);
                        }
                    }
                }
            }
        }
    };
    /**
     * Built once per fragment instance around the tap handler above; onDestroyView sets it to null
     * and nothing in this class assigns it again.
     */
    public ItemAdapter adapter = new ItemAdapter(false, stationClickHandler);
    /**
     * Store and factory both come from the host activity, so this view model is shared with the
     * activity and outlives this fragment's view.
     */
    public final Lazy modelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class),
            new FragmentViewModelStoreProducer(this), this::getDefaultViewModelCreationExtras, new FragmentViewModelFactoryProducer(this));
    public final Lazy navigationProcessorLazy;
    public Map<Integer, View> viewCache;

    public IxtetiaSelectStationFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The owner here is the fragment itself, so this processor lives in the fragment's own
        // store, unlike modelLazy.
        navigationProcessorLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class), new OwnerViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras,
                new OwnerViewModelFactoryProducer(ownerProducer, this));
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Each call wraps a new FetchStationListsCoroutine as resource LiveData and observes it with
     * the view lifecycle owner, so the observer is removed when the view is destroyed; calling
     * this while no view exists makes getViewLifecycleOwner throw.
     */
    public static final void observeUpdates(IxtetiaSelectStationFragment fragment) {
        IxtetiaUpdateInfoViewModel model = fragment.getModel();
        BindingAdapters.resourceLiveData(model, new FetchStationListsCoroutine(model, null))
                .observe(fragment.getViewLifecycleOwner(), resource -> onStationsResource(fragment, (Resource) resource));
    }

    public static final void onStationsResource(IxtetiaSelectStationFragment fragment, Resource resource) {
        // status ordinal: 0 loading, 1 error, 2 success
        int ordinal = resource.status.ordinal();
        // A status whose ordinal is above 2 matches no branch and changes nothing.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ViewBinding binding = fragment.binding;
                    View pbLoading = ((IxtetiaSelectStationBinding) binding).rootView;
                    pbLoading.setVisibility(View.GONE);
                    Iterable stations = (List) resource.data;
                    // A success with null data counts as an empty list, which clears the adapter.
                    if (stations == null) {
                        stations = EmptyList.INSTANCE;
                    }
                    // Capacity is the station count when stations is a Collection and 10
                    // otherwise; each StationModel is reduced to its object id and local name.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
                    for (StationModel station : (Iterable<StationModel>) stations) {
                        list.add(new AreaStationModel(station.getObjectId(), station.getNameLocal()));
                    }
                    ListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(list);
                    }
                }
            } else {
                fragment.showError(resource.exception);
            }
        } else {
            ViewBinding binding = fragment.binding;
            View pbLoading = ((IxtetiaSelectStationBinding) binding).rootView;
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The emitted value is ignored, so every close event clears the selection.
     */
    public static final void onCloseEvent(IxtetiaSelectStationFragment fragment, Integer value) {
        fragment.clearStationSelection();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaSelectStationBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        IxtetiaSelectStationBinding binding = (IxtetiaSelectStationBinding) viewBinding;
        binding.setNavigationProcessor((NavigationEventProcessor) navigationProcessorLazy.getValue());
        // INVISIBLE hides the header button but keeps its layout space.
        View btnSalonManager = binding.stationHeader.btnSalonManager;
        btnSalonManager.setVisibility(View.INVISIBLE);
        ViewBinding currentBinding = this.binding;
        ((IxtetiaSelectStationBinding) currentBinding).stationList.setAdapter(adapter);
        ViewBinding decoratedBinding = this.binding;
        ((IxtetiaSelectStationBinding) decoratedBinding).stationList
                .addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator(ContextCompat.getDrawable(requireContext(),
                R.drawable.list_divider_h), true));
        // The subscription ends with this view, while the processor itself stays in the fragment's
        // store.
        ClickEventSource closeEvents = ((NavigationEventProcessor) navigationProcessorLazy.getValue()).getCloseEvents();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        closeEvents.observeClicks(viewLifecycleOwner, value -> onCloseEvent(this, (Integer) value));
    }

    public final IxtetiaUpdateInfoViewModel getModel() {
        return (IxtetiaUpdateInfoViewModel) modelLazy.getValue();
    }

    /**
     * If no tutorial step is loaded, only the list is emptied; once onDestroyView has nulled the
     * adapter, only the tutorial is reset.
     */
    public final void clearStationSelection() {
        ListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.submitList(EmptyList.INSTANCE);
        }
        IxtetiaTutorial tutorial = getModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField screen = ScreenField.SELECT_SALON_STATION;
            tutorial.step = 8;
            tutorial.stationId = "";
            tutorial.stationName = "";
            getModel().saveCurrentTutorialStep(tutorial);
        }
    }

    @Override
    public boolean canShowDialog() {
        // Always answers false and, as a side effect, resets the station selection on every query.
        clearStationSelection();
        return false;
    }

    @Override
    public void onDestroyView() {
        // From here on, the tap handler, onStationsResource and clearStationSelection skip their
        // adapter work.
        super.onDestroyView();
        adapter = null;
        viewCache.clear();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Each change to visible queues one more launch, and launchWhenResumed holds it until the
        // fragment is resumed, so every such change leads to one more observeUpdates call.
        if (menuVisible) {
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new ResumeLoadCoroutine(this, null));
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
