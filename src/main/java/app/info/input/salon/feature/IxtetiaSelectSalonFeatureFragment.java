/*
 * Shows a grid of salon types loaded through FetchSalonTypesCoroutine and lets the user toggle
 * them. The chosen IDs are kept in the tutorial object held by the activity-scoped
 * IxtetiaUpdateInfoViewModel. Loading starts when the fragment becomes menu-visible:
 * SetMenuVisibilityCoroutine calls observeUiState, and each result goes to handleUiState.
 * handleUiState preselects the items whose IDs are already in the tutorial and submits them to
 * salonAdapter. Taps flip an item's selected flag in place and refresh the confirm button text,
 * back events save the selected IDs with step 11, and close events clear them with step 9.
 * salonAdapter is shared by all these paths and is null from onDestroyView until the next
 * onBindingCreated.
 */
package app.info.input.salon.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;

import app.booking.adapter.SalonIconAdapter;
import app.booking.data.IxtetiaTutorial;
import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.sybetix.viewmodel.coroutines.FetchSalonTypesCoroutine;
import app.type.ScreenField;
import app.ui.binding2.FragmentIxtetiaSelectSalonFeatureBinding;
import app.ui.callback.IntCallback;
import app.ui.decoration.GridSpacingDecoration2;
import app.util.BindingAdapters;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

/**
 * 美容院の特色選択画面のフラグメント
 */
public final class IxtetiaSelectSalonFeatureFragment extends BindingFragment<FragmentIxtetiaSelectSalonFeatureBinding> {

    /*
     * プロパティ
     */

    /** 美容院の特色選択画面のアダプター */
    public SalonIconAdapter salonAdapter;

    /** 美容院の特色選択リスナー */
    public final IntCallback selectionListener;

    /** ナビゲーションViewModel */
    public final Lazy navigationViewModelLazy;

    /**
     * Resolved on the first getViewModel call through the activity store and factory producers.
     * Later calls get the same instance.
     */
    public final Lazy updateInfoViewModelLazy;

    /** ネイリスト情報更新ViewModel */
    public final IxtetiaUpdateInfoViewModel getViewModel() {
        // The first call builds or looks up the view model. Every later call returns that same
        // object, so the tutorial state read here is the shared one.
        return (IxtetiaUpdateInfoViewModel) updateInfoViewModelLazy.getValue();
    }

    /*
     * コンストラクタ
     */
    public IxtetiaSelectSalonFeatureFragment() {
        super();

        // Scoped to the host activity's store and factory, so this IxtetiaUpdateInfoViewModel and
        // its tutorialStep are the same instance other fragments of that activity see.
        this.updateInfoViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class),
                new ActivityViewModelStoreProducer(this), this::getDefaultViewModelCreationExtras,
                new ActivityViewModelFactoryProducer(this)
        );

        // This producer gives the NavigationEventProcessor this fragment's own store, unlike the
        // update-info view model, so it lives and dies with this fragment.
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The factory producer uses the owner's default factory and falls back to this fragment's
        // default factory when none is available.
        navigationViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class),
                new ViewModelStoreProducer(fragmentProducer), this::getDefaultViewModelCreationExtras,
                new ViewModelFactoryProducer(fragmentProducer, this));

        // Created eagerly. onBindingCreated builds a new one if onDestroyView has set this field
        // to null.
        this.salonAdapter = new SalonIconAdapter();
        // Tap handler that receives the adapter position. It reads salonAdapter through the field
        // on each tap, so a tap arriving after onDestroyView does nothing.
        this.selectionListener = new IntCallback() {
            @Override
            public void accept(int pos) {
                SalonIconAdapter salonAdapter = IxtetiaSelectSalonFeatureFragment.this.salonAdapter;
                if (salonAdapter != null) {
                    List<SalonType> currentList = salonAdapter.getCurrentList();
                    if (currentList != null) {

                        // pos must be a valid index into the current list. Otherwise get throws
                        // IndexOutOfBoundsException.
                        SalonType entity = currentList.get(pos);
                        if (entity != null) {
                            IxtetiaSelectSalonFeatureFragment relateFragment = IxtetiaSelectSalonFeatureFragment.this;
                            boolean isSelected = entity.isSelected();
                            // 操作不可の項目は選択解除できない
                            if (!entity.isCanAction() && isSelected) {
                                return;
                            }

                            // Reached for actionable items in either state and for unselected
                            // non-actionable ones. A locked item can therefore be switched on but
                            // never back off. The flag is changed on the list's own object.
                            entity.setIsSelected(!isSelected);
                            RecyclerView.Adapter adapter = relateFragment.salonAdapter;
                            if (adapter != null) {
                                // The item was mutated in place rather than replaced, so the
                                // adapter has to be told which row to rebind. Without this the row
                                // keeps its old look.
                                adapter.notifyItemChanged(pos);
                            }
                            // Recounts the selected items so the confirm button text follows the
                            // new selection.
                            relateFragment.updateNextButtonText();
                        }
                    }
                }
            }
        };

        new MutableLiveData<>();
        // Emptied by onDestroyView and clearViewCache.
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Entry point used by SetMenuVisibilityCoroutine. It observes with the view lifecycle owner,
     * so a view must exist when this runs, and delivery stops when that view is destroyed.
     */
    public static final void observeUiState(IxtetiaSelectSalonFeatureFragment fragment) {
        IxtetiaUpdateInfoViewModel updateInfoViewModel = fragment.getViewModel();
        if (updateInfoViewModel == null) {
            throw null;
        }

        // Each call wraps a new FetchSalonTypesCoroutine into LiveData and registers a new
        // observer on it.
        BindingAdapters.asLiveData(updateInfoViewModel, new FetchSalonTypesCoroutine(updateInfoViewModel, null))
                .observe(fragment.getViewLifecycleOwner(), uiState -> fragment.handleUiState((Resource) uiState));
    }

    /**
     * Branches on the declaration position of the status enum. Position 0 shows the loading view.
     * Position 1 hides it, empties the list and shows the exception. Position 2 hides it and
     * applies the tutorial selection before submitting the data. Any other position is ignored.
     */
    private void handleUiState(Resource<? extends List<SalonType>> uiState) {
        FragmentIxtetiaSelectSalonFeatureBinding binding;
        ListAdapter listAdapter;
        List list;
        int status = uiState.status.ordinal();
        if (status == 0) {
            binding = this.binding;
            // The binding exists only while the view is alive. checkNotNull throws
            // NullPointerException if a result arrives without it.
            Intrinsics.checkNotNull(binding);
            View view = binding.headerView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.pbLoading");
            view.setVisibility(View.VISIBLE);
            return;
        }

        if (status == 1) {
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.headerView.setVisibility(View.GONE);
            listAdapter = this.salonAdapter;
            if (listAdapter != null) {
                // Submitting an empty list removes items from an earlier load, so no stale entries
                // remain under the error.
                listAdapter.submitList(EmptyList.INSTANCE);
            }

            this.showError(uiState.exception);
            return;
        }

        if (status != 2) {
            return;
        }

        FragmentIxtetiaSelectSalonFeatureBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        View view = binding2.headerView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.pbLoading");
        view.setVisibility(View.GONE);

        /*
         * チュートリアル設定
         */

        IxtetiaTutorial tutorial = getViewModel().getTutorialStep().getValue();
        // When tutorialStep holds no value, the loaded data is not submitted. The list and the
        // button then keep their previous state.
        if (tutorial != null) {
            IxtetiaTutorial proxy = tutorial;
            List<String> ids = proxy.selectedSalonTypeIds;

            Iterable iterable = (Iterable) uiState.data;
            if (iterable != null) {

                Collection arrayList = new ArrayList();
                Iterator iterator = iterable.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    SalonType it = (SalonType) element;
                    // A null ID list matches nothing. Example: ids ["a","c"] with items a, b, c
                    // selects a and c, while b keeps whatever flag it arrived with, because
                    // nothing here clears it.
                    boolean matches = ids == null ? false : (boolean) ids.contains(it.getObjectId());
                    if (matches) {
                        arrayList.add(element);
                    }
                }

                Iterable iterable2 = arrayList;
                Iterator iterator2 = iterable2.iterator();

                while (iterator2.hasNext()) {
                    ((SalonType) iterator2.next()).setIsSelected(true);

                }

                IxtetiaSelectSalonFeatureFragment selectSalonFeatureFragment = this;
                listAdapter = selectSalonFeatureFragment.salonAdapter;
                if (listAdapter != null) {
                    List data = (List) uiState.data;
                    if (data != null) {
                        list = data;
                    } else {
                        // Null data is submitted as an empty list.
                        list = EmptyList.INSTANCE;
                    }

                    // The callback runs once the list has been applied. updateNextButtonText
                    // therefore counts the newly submitted items, not the previous list.
                    listAdapter.submitList(list, () -> selectSalonFeatureFragment.updateNextButtonText());
                }
            }
        }
    }

    /** 選択した特色を保存する */
    private void onSaveClicked(Integer it) {

        // Runs on each back click event. It collects the objectIds of the selected items in
        // adapter order and stores them, together with step 11, in the tutorial object. Nothing
        // happens when the tutorial has no value.
        IxtetiaTutorial tutorial = getViewModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField screenNumber = ScreenField.SELECT_SALON_FEATURE;
            // The object taken from the LiveData is changed in place before
            // saveCurrentTutorialStep receives it.
            tutorial.step = 11;

            SalonIconAdapter adapter = this.salonAdapter;
            List<String> selectedSalonTypeIds;
            if (adapter != null) {
                List currentList = adapter.getCurrentList();
                if (currentList != null) {
                    List items = currentList;

                    Collection selectedItems = new ArrayList();

                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        SalonType type = (SalonType) element;
                        if (type.isSelected()) {
                            selectedItems.add(element);
                        }
                    }

                    Iterable selectedIterable = selectedItems;

                    // The initial capacity equals the number of selected items, for example 3 for
                    // three selections. The default of 10 applies only to non-Collection inputs.
                    Collection ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));

                    Iterator iterator2 = selectedIterable.iterator();

                    while (iterator2.hasNext()) {
                        Object item = iterator2.next();
                        ids.add(((SalonType) item).getObjectId());
                    }

                    selectedSalonTypeIds = (List) ids;
                } else {
                    selectedSalonTypeIds = null;
                }
            } else {
                selectedSalonTypeIds = null;
            }
            // With no adapter (after onDestroyView) or no current list, an empty list is saved,
            // which clears the stored selection.
            if (selectedSalonTypeIds == null) {
                selectedSalonTypeIds = (List) EmptyList.INSTANCE;
            }

            tutorial.selectedSalonTypeIds = selectedSalonTypeIds;
            getViewModel().saveCurrentTutorialStep(tutorial);
        }
    }



    /*
     * 選択をクリアする
     */
    private void onClearClicked(Integer it) {
        // Close clicks discard the selection instead of saving it.
        clearSelection();
    }

    /*
     * 選択候補クリア
     */
    public final void clearSelection() {
        /*
         * チュートリアルステップ更新
         */
        IxtetiaTutorial tutorial = getViewModel().getTutorialStep().getValue();
        // With a tutorial present, step 9 and an empty ID list are written and saved. With none,
        // nothing happens. canShowDialog also uses this reset.
        if (tutorial != null) {
            ScreenField screenNumber = ScreenField.SELECT_SALON_FEATURE;
            tutorial.step = 9;
            tutorial.selectedSalonTypeIds = (List) EmptyList.INSTANCE;

            getViewModel().saveCurrentTutorialStep(tutorial);

        }
    }

    /*
     * 次へボタン更新
     */
    public final void updateNextButtonText() {

        SalonIconAdapter adapter = this.salonAdapter;
        // Stays 0 when there is no adapter or list, which selects the no-selection text.
        int selectedCount = 0;
        if (adapter != null) {
            List currentList = adapter.getCurrentList();
            if (currentList != null) {
                Iterable iterable = currentList;
                Collection destination = new ArrayList();

                Iterator iterator = iterable.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    SalonType type = (SalonType) element;
                    if (type.isSelected()) {
                        destination.add(element);
                    }
                }

                selectedCount = destination.size();
            }
        }
        FragmentIxtetiaSelectSalonFeatureBinding binding = this.binding;
        // Needs a live binding. This method is reached from the tap handler, the submit callback
        // and onBindingCreated.
        Intrinsics.checkNotNull(binding);
        TextView textView = binding.confirmButton;
        // Example: two selected items give common_next, and zero give txt_next_without_select.
        textView.setText(getResources().getString(selectedCount > 0 ? R.string.common_next : R.string.txt_next_without_select));
    }

    @Override
    public boolean canShowDialog() {
        /*
         * 選択候補クリア
         */
        clearSelection();
        // Always answers false after resetting the tutorial selection through clearSelection.
        return false;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentIxtetiaSelectSalonFeatureBinding> getBindingInflater() {
        return SalonFeatureBindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentIxtetiaSelectSalonFeatureBinding binding) {
        // Runs for each new binding. It wires the navigation processor into the layout, prepares
        // the adapter and grid, sets the initial button text and subscribes to back and close
        // events.
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.setNavigationEventProcessor((NavigationEventProcessor) this.navigationViewModelLazy.getValue());
        View salonManagerButton = binding.featureContainer.btnSalonManager;
        Intrinsics.checkNotNullExpressionValue(salonManagerButton, "layoutNavigation.btnSalonManager");
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        salonManagerButton.setVisibility(View.INVISIBLE);

        // The field is null after onDestroyView, so a fragment that builds a new view gets a fresh
        // adapter here.
        if (this.salonAdapter == null) {
            this.salonAdapter = new SalonIconAdapter();
        }
        SalonIconAdapter adapter = this.salonAdapter;
        if (adapter != null) {
            // Attaching the listener here means taps reach selectionListener for whichever adapter
            // is current.
            adapter.listener = this.selectionListener;

        }

        // Horizontal and vertical spacing come from dimension resources converted to pixel
        // offsets.
        this.binding.featureList.addItemDecoration(new GridSpacingDecoration2(
                this.getResources().getDimensionPixelOffset(R.dimen.activity_margin_24dp),
                this.getResources().getDimensionPixelOffset(R.dimen.activity_margin_40dp),
                false));

        this.binding.featureList.setAdapter(this.salonAdapter);

        // Before any data arrives the list is empty, so this shows the no-selection text.
        this.updateNextButtonText();

        NavigationEventProcessor processor = (NavigationEventProcessor) this.navigationViewModelLazy.getValue();
        ClickEventSource backEvents = processor.getBackEvents();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Observed with the view lifecycle, so these handlers stop when the view is destroyed.
        backEvents.observeClicks(lifecycleOwner, value -> onSaveClicked(value));

        // The same local is reused for the close event source.
        backEvents = processor.getCloseEvents();
        lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        backEvents.observeClicks(lifecycleOwner, value -> onClearClicked(value));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
            // Dropping the adapter makes the tap handler do nothing, makes updateNextButtonText
            // count zero, and makes onSaveClicked save an empty list until a new view is built.
            this.salonAdapter = null;
            this.viewCache.clear();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // launchWhenResumed holds the coroutine until this fragment's lifecycle is at least
            // RESUMED. Each switch to menu-visible launches a new one, which calls observeUiState.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(
                    new SetMenuVisibilityCoroutine(this, null)
            );
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Initialised in the constructor and emptied by onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache;



}
