/*
 * Lists the bookings of one sale in a RecyclerView. The sale ID comes from the "extra_sale_id"
 * argument, and the list comes from SalesViewModel.getBookingsBySale, observed with the view
 * lifecycle. Each Resource update toggles the loading indicator, shows errors, submits the list to
 * the adapter and swaps the date header decoration. The view model is created lazily, scoped to
 * this fragment, with RepositoryProvider as its factory. The adapter exists only between
 * onBindingCreated and onDestroyView.
 */
package app.ui.sale.booking.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.collections.EmptyList;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.booking.adapter.SaleDateHeaderDecoration;
import app.booking.adapter.SaleListAdapter;
import app.sybetix.viewmodel.coroutines.SalesViewModel;
import app.ui.binding2.SaleBookingDetailBinding;

public final class SaleBookingDetailFragment extends BindingFragment {
    /**
     * Set in onBindingCreated and nulled in onDestroyView; onBookingsChanged skips submitList
     * while it is null.
     */
    public SaleListAdapter adapter;
    /**
     * Resolved on first getValue, which happens in onBindingCreated.
     */
    public final Lazy viewModel;
    public Map<Integer, View> viewCache12 = new LinkedHashMap();

    public SaleBookingDetailFragment() {
        // RepositoryProvider.INSTANCE is non-null, so the ternary below passes it as the factory
        // producer.
        Function0 repositoryProvider = RepositoryProvider.INSTANCE;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from this fragment through ViewModelStoreProvider, and the creation
        // extras come from the fragment's defaults.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, repositoryProvider == null ? new ViewModelFactoryProvider(fragmentProvider, this) : repositoryProvider);
    }

    /**
     * Handles one emitted Resource. sectionDecoration carries the current decoration across calls,
     * so each update can remove the previous one before adding its own. fragment.binding must be
     * non-null here, or checkNotNull throws.
     */
    public static final void onBookingsChanged(SaleBookingDetailFragment fragment, Ref.ObjectRef sectionDecoration, int style, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(sectionDecoration, "$sectionDecoration");
        // Status ordinal: 0 = loading, 1 = error, 2 = success
        int ordinal = resource.status.ordinal();
        // Any other ordinal changes nothing.
        if (ordinal == 0) {
            ViewBinding currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            View progressBar = ((SaleBookingDetailBinding) currentBinding).divider;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoading");
            progressBar.setVisibility(View.VISIBLE);
        } else if (ordinal == 1) {
            ViewBinding currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            View progressBar = ((SaleBookingDetailBinding) currentBinding).divider;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoading");
            progressBar.setVisibility(View.GONE);
            // On error the indicator is hidden and the exception goes to showError, while the
            // list, decoration and no-data label keep their previous state.
            fragment.showError(resource.exception);
        } else if (ordinal == 2) {
            ViewBinding currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            View progressBar = ((SaleBookingDetailBinding) currentBinding).divider;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoading");
            progressBar.setVisibility(View.GONE);
            List data = (List) resource.data;
            // With null data the adapter and decoration stay as they were, but the label below
            // still becomes visible.
            if (data != null) {
                ListAdapter listAdapter = fragment.adapter;
                if (listAdapter != null) {
                    listAdapter.submitList(data);
                }
                // Replace the date header decoration with one built for the new list
                ViewBinding removeBinding = fragment.binding;
                Intrinsics.checkNotNull(removeBinding);
                ((SaleBookingDetailBinding) removeBinding).rvSales.removeItemDecoration((RecyclerView.ItemDecoration) sectionDecoration.element);
                ViewBinding listBinding = fragment.binding;
                Intrinsics.checkNotNull(listBinding);
                RecyclerView rvSales = ((SaleBookingDetailBinding) listBinding).rvSales;
                Intrinsics.checkNotNullExpressionValue(rvSales, "binding.rvSales");
                // Built from the same list just given to submitList and the style chosen in
                // onBindingCreated, so the headers match the rows.
                sectionDecoration.element = new SaleDateHeaderDecoration(style, rvSales, data);
                ViewBinding addBinding = fragment.binding;
                Intrinsics.checkNotNull(addBinding);
                ((SaleBookingDetailBinding) addBinding).rvSales.addItemDecoration((RecyclerView.ItemDecoration) sectionDecoration.element);
            }
            ViewBinding noDataBinding = fragment.binding;
            Intrinsics.checkNotNull(noDataBinding);
            View tvNoData = ((SaleBookingDetailBinding) noDataBinding).tvNoData;
            Intrinsics.checkNotNullExpressionValue(tvNoData, "binding.tvNoData");
            Collection items = (Collection) resource.data;
            // The "no data" label shows when the list is null or empty
            tvNoData.setVisibility(items != null && !items.isEmpty() ? 8 : 0);
        }
    }

    @Override // app.data.model.BindingFragment
    public Function3<LayoutInflater, ViewGroup, Boolean, SaleBookingDetailBinding> getBindingInflater() {
        // Returns the shared stateless inflater, so no new function object is made per view.
        return BindingInflater.INSTANCE;
    }

    @Override // app.data.model.BindingFragment
    public void onBindingCreated(ViewBinding binding) {
        // The cast serves only the null check. The method itself reads this.binding, which must
        // already be non-null or checkNotNull throws.
        Intrinsics.checkNotNullParameter((SaleBookingDetailBinding) binding, "binding");
        SaleListAdapter saleListAdapter = new SaleListAdapter();
        // The listener holds the adapter so that, on a click, it can read the adapter's current
        // list.
        saleListAdapter.listener = new SaleBookingItemListener(saleListAdapter, this);
        this.adapter = saleListAdapter;
        ViewBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((SaleBookingDetailBinding) currentBinding).rvSales.setAdapter(this.adapter);
        Bundle arguments = getArguments();
        String saleID;
        // Missing arguments or a missing key give an empty sale ID, which is still passed to the
        // view model.
        if (arguments == null || (saleID = arguments.getString("extra_sale_id")) == null) {
            saleID = "";
        }
        // A mutable holder lets the observer lambda replace the decoration on each update.
        final Ref.ObjectRef objectRef = new Ref.ObjectRef();
        ViewBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        RecyclerView rvSales = ((SaleBookingDetailBinding) listBinding).rvSales;
        Intrinsics.checkNotNullExpressionValue(rvSales, "binding.rvSales");
        final int headerStyle = R.style.Widget_SaleDateHeader;
        // A placeholder built over an empty list and not attached to the RecyclerView, so the
        // first removal in onBookingsChanged has something to name.
        objectRef.element = new SaleDateHeaderDecoration(headerStyle, rvSales, EmptyList.INSTANCE);
        ((SalesViewModel) this.viewModel.getValue()).getBookingsBySale(saleID)
                .observe(getViewLifecycleOwner(), resource -> onBookingsChanged(this, objectRef, headerStyle, resource));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Drops the adapter together with the view, so it does not outlive the RecyclerView it was
        // set on.
        this.adapter = null;
        super.onDestroyView();
        this.viewCache12.clear();
    }

    @Override // app.data.model.BindingFragment
    public void clearViewCache() {
        this.viewCache12.clear();
    }
}
