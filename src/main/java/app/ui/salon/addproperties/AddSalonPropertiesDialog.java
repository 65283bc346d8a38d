/*
 * Dialog that loads salon types into a grid, lets the user toggle them, and submits the chosen
 * object IDs through AddSalonPropertiesViewModel. onCreateDialog inflates the binding, and
 * onCreateView and onViewCreated reuse it. onViewCreated wires the processor's click events,
 * attaches the adapter and starts the list load, whose Resource updates go to handleListResult.
 * Taps reach selectionCallback, which keeps selectedTypes in step with each item's selected flag.
 * The apply event submits those IDs and the cancel event submits an empty list, both through
 * submitSalonTypes, whose updates go to handleSaveResult to notify the listener and dismiss.
 */
package app.ui.salon.addproperties;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.SalonType;
import jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor;
import jp.co.calralix.sybetix.viewmodel.AddSalonPropertiesViewModel;
import jp.sybetix.app.android.R;

import app.booking.adapter.SalonTypeAdapter2;
import app.data.model.Resource;
import app.util.BindingAdapters;
import app.ui.binding2.DialogAddSalonTypeBinding;
import app.ui.callback.IntCallback;
import app.ui.decoration.GridSpacingDecoration2;
import kotlin.collections.CollectionsKt;
import app.sybetix.viewmodel.coroutines.AnswerSelectSalonPropertiesCoroutine;
import app.sybetix.viewmodel.coroutines.ProcessSalonTypeCoroutine;

public final class AddSalonPropertiesDialog extends BaseHiltDialogFragment {

    public AddSalonPropertiesDialog() {
    }

    /**
     * Receives the outcome of a save: either the submitted ID list, which is empty after the
     * cancel path, or the failure.
     */
    public interface SalonSelectionListener {

        void onSalonsSelected(@NonNull List<String> salonTypeIds);

        void onError(@NonNull Exception exception);
    }

    /**
     * Resolved on the first getValue from this fragment's own ViewModelStore, with the factory
     * taken from its default provider, so Hilt's fragment factory builds it.
     */
    public final Lazy<AddSalonPropertiesViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AddSalonPropertiesViewModel.class),
            new ViewModelStoreProducer(
                    new FragmentProducer(this)
            ), this::getDefaultViewModelCreationExtras,
            new ViewModelFactoryProducer(
                    new FragmentProducer(this),
                    this
            )
    );
    /**
     * Scoped the same way as viewModel, through separate producer classes, so both live as long as
     * this fragment's store.
     */
    public final Lazy<AddSalonPropertiesProcessor> processor = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AddSalonPropertiesProcessor.class),
            new ProcessorViewModelStoreProducer(
                    new ProcessorFragmentProducer(this)
            ), this::getDefaultViewModelCreationExtras,
            new ProcessorViewModelFactoryProducer(
                    new ProcessorFragmentProducer(this),
                    this
            )
    );

    /**
     * Set in onCreateDialog and cleared in onDestroyView; the result handlers require it to be
     * set.
     */
    public DialogAddSalonTypeBinding binding;
    /**
     * Holds the items whose selected flag is on, in tap order; it is cleared whenever a new list
     * arrives.
     */
    public final ArrayList<SalonType> selectedTypes = new ArrayList<>();
    /**
     * Set to null in onDestroyView; each use checks for null first.
     */
    public SalonTypeAdapter2 adapter = new SalonTypeAdapter2();

    /**
     * May be null; the handlers then only hide the spinner and dismiss.
     */
    public AddSalonPropertiesDialog.SalonSelectionListener listener;

    // Status ordinal: 0 = loading, 1 = error, 2 = success
    public static final void handleSaveResult(
            AddSalonPropertiesDialog dialog, List<String> list, Resource result
    ) {

        final int status = result.status.ordinal();

        // Loading shows the spinner and keeps the dialog open for the next update.
        if (status == 0) {
            View view = dialog.binding.lbLoading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.lbLoading");
            view.setVisibility(View.VISIBLE);
            return;
        }

        // On error the result's exception is passed on, or a generic one when the result carries
        // none, and then the dialog closes.
        if (status == 1) {
            View view = dialog.binding.lbLoading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.lbLoading");
            view.setVisibility(View.GONE);

            SalonSelectionListener selectionListener = dialog.listener;
            if (selectionListener != null) {
                Exception exception = result.exception;
                selectionListener.onError(
                        exception == null ? new Exception("Something went wrong!") : exception
                );
            }

            dialog.dismiss();

            return;
        }

        // On success the listener gets the exact list that was submitted. Any other status changes
        // nothing.
        if (status == 2) {
            View view = dialog.binding.lbLoading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.lbLoading");
            view.setVisibility(View.GONE);

            SalonSelectionListener selectionListener = dialog.listener;
            if (selectionListener != null) {
                selectionListener.onSalonsSelected(list);
            }

            dialog.dismiss();

        }
    }

    /**
     * Handles the load of selectable types: loading and error behave as in handleSaveResult, but
     * success fills the adapter and leaves the dialog open.
     */
    public static final void handleListResult(
            AddSalonPropertiesDialog dialog, Resource result
    ) {
        final int status = result.status.ordinal();
        if (status == 0) {
            View view = dialog.binding.lbLoading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.lbLoading");
            view.setVisibility(View.VISIBLE);
            return;
        }

        if (status == 1) {
            View view = dialog.binding.lbLoading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.lbLoading");
            view.setVisibility(View.GONE);

            SalonSelectionListener selectionListener = dialog.listener;
            if (selectionListener != null) {
                Exception exception = result.exception;
                selectionListener.onError(
                        exception == null ? new Exception("Something went wrong") : exception
                );
            }

            dialog.dismiss();

            return;
        }

        if (status == 2) {
            View view = dialog.binding.lbLoading;
            Intrinsics.checkNotNullExpressionValue(view, "binding.lbLoading");
            view.setVisibility(View.GONE);

            // Cleared before the new list goes in, so IDs from an earlier list are not submitted;
            // this happens even when the data is null.
            dialog.selectedTypes.clear();

            // Unchecked cast; the load coroutine's data is taken to be a list of SalonType.
            List<SalonType> list = (List<SalonType>) result.data;
            if (list == null) {
                return;
            }

            SalonTypeAdapter2 adapter = dialog.adapter;
            if (adapter == null) {
                return;
            }

            adapter.submitList(list);
        }
    }

    /**
     * Handler for processor.cancelEvent. It saves an empty list rather than the current selection.
     */
    public static final void onSubmitClicked(
            AddSalonPropertiesDialog dialog, Integer event
    ) {
        dialog.submitSalonTypes(
                EmptyList.INSTANCE
        );
    }

    /**
     * Maps selectedTypes to object IDs in tap order; for example, tapping A then C submits [idA,
     * idC]. collectionSizeOrDefault returns the list's size, so the capacity is exact, and 10
     * applies only to non-collections.
     */
    public static final void onApplyClicked(AddSalonPropertiesDialog dialog, Integer event) {
        ArrayList<String> list = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(dialog.selectedTypes, 10)
        );
        for (SalonType type : dialog.selectedTypes) {
            list.add(
                    type.getObjectId()
            );
        }

        dialog.submitSalonTypes(list);
    }

    /**
     * Each call launches a new save coroutine and observes its LiveData with this fragment as
     * owner; handleSaveResult gets every update paired with the submitted list.
     */
    public final void submitSalonTypes(List<String> list) {
        AddSalonPropertiesViewModel viewModel = this.viewModel.getValue();
        BindingAdapters.<Object>launchAsLiveData(
                viewModel,
                (sink, continuation) -> new AnswerSelectSalonPropertiesCoroutine(
                        viewModel,
                        list,
                        sink
                ).execute(continuation)
        ).observe(this, r -> handleSaveResult(
                this,
                list,
                (Resource) r
        ));
    }

    public final AddSalonPropertiesProcessor getProcessor() {
        return this.processor.getValue();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built here rather than in onCreateView, so the dialog's view and the fragment's view
        // share the same root.
        this.binding = DialogAddSalonTypeBinding.inflate(getLayoutInflater());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        DialogAddSalonTypeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        AlertDialog dialog = builder.setView(
                binding.getRoot())
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent
            );
        }
        // Back presses and outside taps cannot close it; only the save and load handlers dismiss
        // it.
        setCancelable(false);

        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");

        return dialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Reuses the root from onCreateDialog; checkNotNull throws if that binding is gone.
        DialogAddSalonTypeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding and adapter releases the view hierarchy; selectionCallback then
        // returns early.
        this.binding = null;
        this.adapter = null;
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogAddSalonTypeBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // Needed for LiveData expressions in the layout to be observed and refreshed.
        binding.setLifecycleOwner(this);

        binding.setProcessor(
                getProcessor()
        );

        TextView textView = binding.tvLater;
        Intrinsics.checkNotNullExpressionValue(textView, "tvLater");

        // ORs in flag bit 8 while keeping the label's other paint flags.
        textView.setPaintFlags(
                textView.getPaintFlags() | 8
        );
        // The button starts disabled, before any type is selected.
        binding.button.setEnabled(false);

        AddSalonPropertiesProcessor processor = getProcessor();
        // Cancel submits an empty list; the salon event submits the current selection.
        processor.getCancelEvent().observeClicks(this,
                event -> onSubmitClicked(this, event)
        );
        processor.getSalonEvent().observeClicks(this,
                event -> onApplyClicked(this, event)
        );

        binding = this.binding;
        Intrinsics.checkNotNull(binding);

        RecyclerView recyclerView = binding.recyclerView;
        // Routes item taps to selectionCallback; this is skipped once the adapter has been
        // cleared.
        if (adapter != null) {
            adapter.listener = this.selectionCallback;
        }

        // The spacing comes from the activity_margin_40dp dimension, converted to whole pixels by
        // getDimensionPixelOffset.
        recyclerView.addItemDecoration(
                new GridSpacingDecoration2(
                        recyclerView.getResources().getDimensionPixelOffset(
                                R.dimen.activity_margin_40dp
                        ),
                        false
                )
        );

        recyclerView.setAdapter(
                adapter
        );

        // Starts the list load each time the view is created; the results arrive in
        // handleListResult.
        AddSalonPropertiesViewModel viewModel = this.viewModel.getValue();
        BindingAdapters.<Object>launchAsLiveData(
                viewModel,
                (sink, continuation) -> new ProcessSalonTypeCoroutine(viewModel, sink).execute(continuation)
        ).observe(this, r -> handleListResult(
                this,
                (Resource) r
        ));
    }

    /**
     * Toggles the tapped item, redraws its row, keeps selectedTypes in step and posts whether
     * anything is selected. For example, with nothing selected, tapping position 2 sets its flag,
     * adds it and posts true; tapping it again clears the flag, removes it and posts false.
     */
    public final IntCallback selectionCallback = new IntCallback() {
        @Override
        public void accept(int position) {
            SalonTypeAdapter2 currentAdapter = adapter;
            if (currentAdapter == null) {
                return;
            }

            List<SalonType> list = currentAdapter.getCurrentList();
            if (list == null) {
                return;
            }

            // A position outside the current list throws from get.
            SalonType item = list.get(position);
            if (item == null) {
                return;
            }

            boolean selected = item.isSelected();
            item.setIsSelected(!selected);

            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }

            if (!selected) {
                selectedTypes.add(item);
            } else {
                selectedTypes.remove(item);
            }

            // postValue delivers later on the main thread, so observers see the newest value
            // rather than every change.
            getProcessor().getVisibleData().postValue(
                    selectedTypes.size() > 0
            );
        }
    };

    public void clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * Emptied in onDestroyView and in clearFindViewByIdCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

}
