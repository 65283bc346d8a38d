/*
 * Lists station lines and records the user's pick in a shared tutorial state. When the fragment
 * becomes menu-visible it launches StationLoadJob, which subscribes to a station-line resource.
 * Each emission toggles the list container, and on success maps StationModel items to
 * AreaStationModel rows in the ItemAdapter. Tapping a row stores that line and moves the tutorial
 * to step 9, while a close event or canShowDialog empties the list and sets the tutorial back to
 * step 7. Both view models are created lazily on first access, and the navigation one is scoped to
 * this fragment.
 */
package app.ixtetia.selectline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.booking.adapter.ItemAdapter;
import app.booking.data.AreaStationModel;
import app.booking.data.IxtetiaTutorial;
import app.type.ScreenField;
import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.sybetix.viewmodel.coroutines.FetchStationLinesCoroutine;
import app.ui.callback.IntCallback;
import app.ui.binding2.FragmentIxtetiaSelectLineBinding;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

public final class IxtetiaSelectLineFragment extends BindingFragment {
    /**
     * Looks up the tapped row by index in the adapter's current list. Nothing is saved if the
     * adapter was nulled, the row is null or no tutorial value is loaded yet.
     */
    public final IntCallback salonLineListener = new IntCallback() {
        @Override
        public void accept(int index) {
            ListAdapter adapter = IxtetiaSelectLineFragment.this.adapter;
            if (adapter != null) {
                List currentList = adapter.getCurrentList();
                if (currentList != null) {
                    AreaStationModel stationModel = (AreaStationModel) currentList.get(index);
                    if (stationModel != null) {
                        IxtetiaTutorial tutorial = IxtetiaSelectLineFragment.this.getViewModel().getTutorialStep().getValue();
                        if (tutorial != null) {
                            ScreenField screen = ScreenField.SELECT_SALON_LINE;
                            // Step 9 marks a line as chosen, and resetSelection undoes this with
                            // step 7 and a blank code and name.
                            tutorial.step = 9;
                            tutorial.lineCode = stationModel.objectId;
                            tutorial.lineName = stationModel.name;
                            IxtetiaSelectLineFragment.this.getViewModel().saveCurrentTutorialStep(tutorial);
                        }
                    }
                }
            }
        }
    };
    /**
     * Created once with the fragment and set to null in onDestroyView, so every use checks for
     * null first.
     */
    public ItemAdapter adapter = new ItemAdapter(true, salonLineListener);
    /**
     * Created on the first getValue, using the store and factory that ViewModelStoreProvider and
     * ViewModelFactoryProvider supply at that moment.
     */
    public final Lazy ixtetiaViewModel;
    public final Lazy navigationViewModel;
    /**
     * Emptied when the view is destroyed and in clearViewCache.
     */
    public Map<Integer, View> viewCache;

    public IxtetiaSelectLineFragment() {
        final Fragment ownerProducer = this;
        ixtetiaViewModel = FragmentViewModelLazyKt.createViewModelLazy(ownerProducer, Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class), new ViewModelStoreProvider(ownerProducer), ownerProducer::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProducer));
        FragmentProvider fragmentProvider = new FragmentProvider(ownerProducer);
        // FragmentProvider returns this fragment, so the store getter uses the fragment's own
        // ViewModelStore and the factory getter uses its default factory. The processor therefore
        // lives only as long as this fragment.
        navigationViewModel = FragmentViewModelLazyKt.createViewModelLazy(ownerProducer, Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class), new ViewModelStoreGetter(fragmentProvider), ownerProducer::getDefaultViewModelCreationExtras, new ViewModelFactoryGetter(fragmentProvider, ownerProducer));
        viewCache = new LinkedHashMap<>();
    }

    public static final void observeStations(IxtetiaSelectLineFragment fragment) {
        IxtetiaUpdateInfoViewModel viewModel = fragment.getViewModel();
        // Observes with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed. Each call hands a new FetchStationLinesCoroutine to resourceLiveData.
        BindingAdapters.resourceLiveData(viewModel, new FetchStationLinesCoroutine(viewModel, null)).observe(fragment.getViewLifecycleOwner(), stations -> onStationsLoaded(fragment, (Resource) stations));
    }

    public static final void onStationsLoaded(IxtetiaSelectLineFragment fragment, Resource stations) {
        FragmentIxtetiaSelectLineBinding binding;

        // status ordinal: 0 loading, 1 error, 2 success
        switch (stations.status.ordinal()) {
            // The loading state shows the list container, and the success and error states hide it
            // again before acting.
            case 0:
                binding = (FragmentIxtetiaSelectLineBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                View lay = binding.listContainer;
                Intrinsics.checkNotNullExpressionValue(lay, "binding.pbLoading");
                lay.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding = (FragmentIxtetiaSelectLineBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                View lay2 = binding.listContainer;
                Intrinsics.checkNotNullExpressionValue(lay2, "binding.pbLoading");
                lay2.setVisibility(View.GONE);

                List models = (List) stations.data;
                // A null payload is treated as an empty list, which submits no rows.
                if (models == null) models = EmptyList.INSTANCE;
                // The initial capacity is the input size for collections and 10 otherwise, so
                // three stations give capacity 3. Only objectId and name are carried into each
                // row.
                ArrayList stationModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(models, 10));
                for (StationModel station : (Iterable<StationModel>) models) {
                    stationModels.add(new AreaStationModel(station.getObjectId(), station.getName()));
                }
                ListAdapter adapterTemp = fragment.adapter;
                // Skipped once onDestroyView has nulled the adapter, so a late emission changes no
                // rows.
                if (adapterTemp != null) adapterTemp.submitList(stationModels);
                break;
            case 1:
                binding = (FragmentIxtetiaSelectLineBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                View lay3 = binding.listContainer;
                Intrinsics.checkNotNullExpressionValue(lay3, "binding.pbLoading");
                lay3.setVisibility(View.GONE);

                fragment.showError(stations.exception);
                break;
        }
    }

    /**
     * The clicked value is ignored, and any close click resets the selection.
     */
    public static final void onCloseClicked(IxtetiaSelectLineFragment fragment, Integer integer) {
        fragment.resetSelection();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentIxtetiaSelectLineBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        final FragmentIxtetiaSelectLineBinding lineBinding = (FragmentIxtetiaSelectLineBinding) binding;
        // Gives the layout the same fragment-scoped processor whose close events are observed
        // below.
        lineBinding.setNavigationEventProcessor((NavigationEventProcessor) navigationViewModel.getValue());
        View salonManagerButton = lineBinding.includedBinding.btnSalonManager;
        // INVISIBLE hides the salon manager button in the included layout but keeps the space it
        // takes up.
        salonManagerButton.setVisibility(View.INVISIBLE);

        ((FragmentIxtetiaSelectLineBinding) this.binding).recyclerView.setAdapter(adapter);
        ((FragmentIxtetiaSelectLineBinding) this.binding).recyclerView.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.list_divider_h), true));

        ClickEventSource eventSource = ((NavigationEventProcessor) navigationViewModel.getValue()).getCloseEvents();
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // Tied to the view lifecycle, so the subscription ends with the view.
        eventSource.observeClicks(owner, integer -> onCloseClicked(this, integer));
    }

    public final IxtetiaUpdateInfoViewModel getViewModel() {
        return (IxtetiaUpdateInfoViewModel) ixtetiaViewModel.getValue();
    }

    /**
     * Empties the list first, then rewinds the tutorial to step 7 with a blank line code and name.
     * If there is no tutorial value, only the list is cleared.
     */
    public final void resetSelection() {
        ListAdapter adapter = this.adapter;
        if (adapter != null) adapter.submitList(EmptyList.INSTANCE);
        IxtetiaTutorial tutorial = getViewModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField screen = ScreenField.SELECT_SALON_LINE;
            tutorial.step = 7;
            tutorial.lineCode = "";
            tutorial.lineName = "";
            getViewModel().saveCurrentTutorialStep(tutorial);
        }
    }

    @Override
    public boolean canShowDialog() {
        // Resets the selection every time it is asked and reports that no dialog is shown.
        resetSelection();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        viewCache.clear();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // Loading starts only when the fragment becomes menu-visible, and launchWhenResumed
            // holds the job until the lifecycle reaches RESUMED. Each such call starts a new job
            // and therefore a new observation.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new StationLoadJob(this, null));
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
