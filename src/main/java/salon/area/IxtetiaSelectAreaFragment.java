/*
 * Lists the areas of one prefecture for the ixtetia tutorial and keeps the tutorial step held by
 * IxtetiaUpdateInfoViewModel in line with what the user does. When the menu becomes visible, a
 * coroutine waits for the resumed state and then observes the area fetch. handleRegionState
 * toggles the divider view, picks the region and prefecture named in the current step, and submits
 * their areas to the adapter. A close event from NavigationEventProcessor, or a canShowDialog
 * query, runs resetSelection to undo a pick. The adapter is shared state that becomes null in
 * onDestroyView, and the list handlers check for that.
 */
package salon.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;

import app.booking.adapter.ItemAdapter;
import app.booking.data.AreaStationModel;
import app.booking.data.IxtetiaTutorial;
import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.sybetix.viewmodel.coroutines.FetchAllAreasCoroutine;
import app.type.ScreenField;
import app.ui.binding2.IxtetiaSelectAreaFragmentBinding;
import app.ui.callback.IntCallback;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.Prefecture;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

/**
 * Screen where the ixtetia picks an area during the tutorial. The region and prefecture come from
 * the tutorial step, and a tap saves the area and sets the step to 8.
 */
public final class IxtetiaSelectAreaFragment extends BindingFragment {
    // Stores the tapped area in the current tutorial step.
    public final IntCallback itemClickListener = new IntCallback() {
        @Override
        public void accept(int position) {
            ListAdapter listAdapter = IxtetiaSelectAreaFragment.this.adapter;
            if (listAdapter != null) {
                List currentList = listAdapter.getCurrentList();
                if (currentList != null) {
                    // position is the adapter position of the tapped row; for example, tapping the
                    // third row reads currentList.get(2).
                    AreaStationModel model = (AreaStationModel) currentList.get(position);
                    if (model != null) {
                        IxtetiaSelectAreaFragment fragment = IxtetiaSelectAreaFragment.this;
                        // With no tutorial step nothing is saved. Otherwise the same step object
                        // is changed in place and then handed back to saveCurrentTutorialStep.
                        IxtetiaTutorial tuto = fragment.getViewModel().getTutorialStep().getValue();
                        if (tuto != null) {
                            ScreenField screenField = ScreenField.SELECT_SALON_AREA;
                            tuto.step = 8;
                            tuto.areaId = model.objectId;
                            tuto.area = model.name;
                            fragment.getViewModel().saveCurrentTutorialStep(tuto);
                        }
                    }
                }
            }
        }
    };
    /**
     * This field must stay below itemClickListener, because field initializers run in order and a
     * reversed order would pass a null listener to the adapter.
     */
    public ItemAdapter adapter = new ItemAdapter(false, itemClickListener);
    public final Lazy viewModelLazy;
    public final Lazy navigationViewModelLazy;
    public Map<Integer, View> _$_findViewCache;

    public IxtetiaSelectAreaFragment() {
        this._$_findViewCache = new LinkedHashMap();

        // Nothing is created yet. The store, the creation extras and the factory are requested
        // only when the lazy is first read.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class),
                new FragmentViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras,
                new FragmentViewModelFactoryProvider(this));

        // One provider feeds both the store lookup and the factory lookup. As a result,
        // NavigationEventProcessor lives in this fragment's own ViewModelStore and comes from its
        // default factory.
        final FragmentProvider provider = new FragmentProvider(this);

        this.navigationViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class),
                new OwnerViewModelStoreProvider(provider), this::getDefaultViewModelCreationExtras,
                new OwnerViewModelFactoryProvider(provider, this));
    }

    /**
     * The first call resolves the lazy, which creates the view model or fetches it from its store.
     * Later calls return the same object.
     */
    public final IxtetiaUpdateInfoViewModel getViewModel() {
        return (IxtetiaUpdateInfoViewModel) viewModelLazy.getValue();
    }

    /**
     * Starts the fetch through FetchAllAreasCoroutine and observes the result for the view
     * lifecycle owner. getViewLifecycleOwner throws when the fragment has no view. Each call
     * registers a further observer.
     */
    public static final void observeRegionState(IxtetiaSelectAreaFragment fragment) {
        IxtetiaUpdateInfoViewModel model = fragment.getViewModel();
        BindingAdapters.resourceLiveData(model, new FetchAllAreasCoroutine(model, null))
                .observe(fragment.getViewLifecycleOwner(), it -> handleRegionState(fragment, (Resource) it));
    }

    /**
     * Runs for every close event. The Integer from the event is ignored.
     */
    public static final void onSalonChanged(IxtetiaSelectAreaFragment fragment, Integer salonId) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.resetSelection();
    }

    @Override
    public void onDestroyView() {
        // A null adapter tells itemClickListener, handleRegionState and resetSelection that the
        // view is gone, and they return without touching the list.
        super.onDestroyView();
        adapter = null;
        _$_findViewCache.clear();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Work starts only when the menu becomes visible. launchWhenResumed holds the coroutine
        // until the lifecycle reaches RESUMED, and each call with true launches another coroutine.
        if (menuVisible) {
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new LaunchOnResumeCoroutine(this, null));
        }
    }

    // Shows the areas of the region and prefecture chosen in the current tutorial step.
    public static final void handleRegionState(IxtetiaSelectAreaFragment fragment, Resource it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Ordinal 0 shows the divider view. Ordinal 1 hides it and passes the exception to
        // showError. Ordinal 2 hides it and fills the list. Any other ordinal changes nothing.
        int ordinal = it.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    ViewBinding viewBinding = fragment.binding;
                    // checkNotNull throws if the binding is gone, so this code relies on a live
                    // view.
                    Intrinsics.checkNotNull(viewBinding);
                    View divider = ((IxtetiaSelectAreaFragmentBinding) viewBinding).divider;
                    Intrinsics.checkNotNullExpressionValue(divider, "binding.pbLoading");
                    divider.setVisibility(View.GONE);
                    // If data is null, the rows already shown stay as they were.
                    List regions = (List) it.data;
                    if (regions != null) {
                        Region region = null;
                        // Takes the first region whose objectId equals the step's regionId. With
                        // no step, the value compared is null. The step is read again for each
                        // item.
                        for (Object item : regions) {
                            IxtetiaTutorial tuto = fragment.getViewModel().getTutorialStep().getValue();
                            if (Intrinsics.areEqual(((Region) item).getObjectId(), tuto == null ? null : tuto.regionId)) {
                                region = (Region) item;
                                break;
                            }
                        }
                        // A missing region or a null prefecture list counts as empty.
                        Collection prefectures = region == null ? null : region.getPrefectures();
                        if (prefectures == null) {
                            prefectures = EmptyList.INSTANCE;
                        }
                        // An empty prefecture list returns without submitting anything, so the
                        // previous rows stay on screen.
                        if (!prefectures.isEmpty()) {
                            Prefecture prefecture = null;
                            for (Object item : prefectures) {
                                IxtetiaTutorial tuto = fragment.getViewModel().getTutorialStep().getValue();
                                // Matches on prefectureCode in the same way as the region match,
                                // first hit wins.
                                if (Intrinsics.areEqual(((Prefecture) item).getPrefectureCode(), tuto == null ? null : tuto.prefectureCode)) {
                                    prefecture = (Prefecture) item;
                                    break;
                                }
                            }
                            // An unmatched prefecture gives no areas. The empty list is still
                            // submitted, which clears the rows.
                            Iterable data = prefecture == null ? null : prefecture.getAreas();
                            if (data == null) {
                                data = EmptyList.INSTANCE;
                            }
                            ViewBinding areaBinding = fragment.binding;
                            Intrinsics.checkNotNull(areaBinding);
                            View loading = ((IxtetiaSelectAreaFragmentBinding) areaBinding).divider;
                            Intrinsics.checkNotNullExpressionValue(loading, "binding.pbLoading");
                            loading.setVisibility(View.GONE);
                            // collectionSizeOrDefault gives the size when data is a Collection and
                            // 10 otherwise; for example, 4 areas give a capacity of 4.
                            ArrayList<AreaStationModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                            for (Area area : (Iterable<Area>) data) {
                                // Each row keeps only the objectId and name, which
                                // itemClickListener later copies into areaId and area.
                                models.add(new AreaStationModel(area.getObjectId(), area.getName()));
                            }
                            ListAdapter listAdapter = fragment.adapter;
                            // The adapter is null after onDestroyView, and then nothing is
                            // submitted.
                            if (listAdapter == null) {
                                return;
                            }
                            listAdapter.submitList(models);
                            return;
                        }
                        return;
                    }
                }
            } else {
                ViewBinding viewBinding = fragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                View divider = ((IxtetiaSelectAreaFragmentBinding) viewBinding).divider;
                Intrinsics.checkNotNullExpressionValue(divider, "binding.pbLoading");
                divider.setVisibility(View.GONE);
                fragment.showError(it.exception);
            }
        } else {
            ViewBinding viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            View divider = ((IxtetiaSelectAreaFragmentBinding) viewBinding).divider;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.pbLoading");
            // Only the visibility changes here; the current rows are left in place.
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaSelectAreaFragmentBinding> getBindingInflater() {
        // Returns the shared stateless inflater, so every call yields the same instance.
        return FragmentIxtetiaSelectAreaBindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        IxtetiaSelectAreaFragmentBinding fragmentBinding = (IxtetiaSelectAreaFragmentBinding) binding;
        Intrinsics.checkNotNullParameter(fragmentBinding, "binding");
        // Reading the lazy here creates NavigationEventProcessor if it does not exist yet, then
        // hands it to the binding.
        fragmentBinding.setProcessor((NavigationEventProcessor) this.navigationViewModelLazy.getValue());
        View btnSalonManager = fragmentBinding.areaBinding.btnSalonManager;
        Intrinsics.checkNotNullExpressionValue(btnSalonManager, "layoutNavigation.btnSalonManager");
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        btnSalonManager.setVisibility(View.INVISIBLE);
        // Uses the inherited binding field rather than the parameter. checkNotNull throws if that
        // field has not been set yet.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((IxtetiaSelectAreaFragmentBinding) viewBinding).areaList.setAdapter(this.adapter);
        ViewBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        ((IxtetiaSelectAreaFragmentBinding) listBinding).areaList.addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator(
                ContextCompat.getDrawable(this.requireContext(), R.drawable.list_divider_h), true));
        // Close events are observed for the view lifecycle, and each one resets the selection
        // through onSalonChanged.
        ClickEventSource closeEvents = ((NavigationEventProcessor) this.navigationViewModelLazy.getValue()).getCloseEvents();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        closeEvents.observeClicks(viewLifecycleOwner, it -> onSalonChanged(this, it));
    }

    /**
     * Undoes what itemClickListener wrote. The list is emptied first, even when there is no step;
     * an existing step goes back to 6 with areaId and area blanked, and is saved.
     */
    public final void resetSelection() {
        ListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.submitList(EmptyList.INSTANCE);
        }

        IxtetiaTutorial tuto = this.getViewModel().getTutorialStep().getValue();
        if (tuto == null) {
            return;
        }

        ScreenField screenField = ScreenField.SELECT_SALON_AREA;
        tuto.step = 6;
        tuto.areaId = "";
        tuto.area = "";
        this.getViewModel().saveCurrentTutorialStep(tuto);
    }

    @Override
    public void clearViewCache() {
        // Only the cache map is emptied. The adapter and the binding are not touched.
        _$_findViewCache.clear();
    }

    @Override
    public boolean canShowDialog() {
        // The selection is always reset, and the answer is always false.
        this.resetSelection();
        return false;
    }
}
