/*
 * Shows one sale's summary and its bookings, and ties the card's corner radius to how far the app
 * bar is expanded. onBindingCreated wires it all: app bar offsets become a ratio that drives the
 * card radius, and a coroutine in the view model's scope loads the sale info into a
 * ResultLiveData. When that info arrives, onSaleInfoStateChanged fills in the period and starts
 * observing the sale's bookings. onSalesStateChanged then feeds those bookings to salesAdapter
 * with a date-header decoration. Observers are bound to the view lifecycle, and onDestroyView
 * drops the adapter reference.
 */
package app.sales.management;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.booking.adapter.SaleDateHeaderDecoration;
import app.booking.adapter.SaleListAdapter;
import app.core.livedata.SingleEventLiveData;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.data.model.ResultLiveData;
import app.sybetix.viewmodel.coroutines.GetSalesInformationCoroutine;
import app.sybetix.viewmodel.coroutines.SalesViewModel;
import app.ui.binding2.SalesManagementBinding;

import jp.co.calralix.sybetix.model.gson.sale.SaleInfo;
import jp.sybetix.app.android.R;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class SalesManagementFragment extends BindingFragment<SalesManagementBinding> {
	public static final Companion Companion = new Companion(null);
	public SaleListAdapter salesAdapter;
	/**
	 * Resolves SalesViewModel from this fragment's own ViewModelStore the first time getValue is
	 * called, and onSaleInfoStateChanged reads it again.
	 */
	public final Lazy viewModelLazy;
	public Map<Integer, View> viewCache;

	public SalesManagementFragment() {
		Function0 repositoryProducer = RepositoryProvider.INSTANCE;
		FragmentProvider fragmentProviderProducer = new FragmentProvider(this);
		final Function0 ownerProducer = fragmentProviderProducer;
		// The store comes from the fragment through FragmentProvider and ViewModelStoreProducer,
		// and the creation extras from the fragment's defaults. repositoryProducer is the non-null
		// INSTANCE, so RepositoryProvider's factory is the one passed.
		this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalesViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, repositoryProducer!=null ? repositoryProducer : new ViewModelFactoryProducer(ownerProducer, this));
		this.viewCache = new LinkedHashMap<>();
	}

	@Override
	public Function3<LayoutInflater, ViewGroup, Boolean, SalesManagementBinding> getBindingInflater() {
		return BindingInflater.INSTANCE;
	}

	@Override
	public void onBindingCreated(SalesManagementBinding salesManagementBinding) {
		// Dimension resources come back in pixels. This is the app bar scroll distance over which
		// the ratio runs from 0 to 1.
		final float appbarExpandHeight = getResources().getDimension(R.dimen.activity_margin_32dp);
		final SingleEventLiveData eventScrollOffsetChanged = new SingleEventLiveData();
		SalesManagementBinding binding = this.binding;
		binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				SalesManagementFragment.onAppBarOffsetChanged(appbarExpandHeight, eventScrollOffsetChanged, appBarLayout, verticalOffset);
			}
		});
		final float bottomRadius = getResources().getDimension(R.dimen.activity_margin_30dp);
		// distinctUntilChanged skips repeated ratios, such as the steady 1.0 sent while the bar
		// stays well expanded, so setRadius runs only when the value moves.
		Transformations.distinctUntilChanged(eventScrollOffsetChanged).observe(getViewLifecycleOwner(), new Observer<Float>() {
			@Override
			public final void onChanged(Float ratio) {
				SalesManagementFragment.onCornerRadiusChanged(bottomRadius, SalesManagementFragment.this, ratio);
			}
		});
		SaleListAdapter saleListAdapter = new SaleListAdapter();
		saleListAdapter.listener = new SaleBookingListener(saleListAdapter, this);
		this.salesAdapter = saleListAdapter;
		SalesManagementBinding saleAdapter = this.binding;
		saleAdapter.rvSales.setAdapter(this.salesAdapter);
		// Reading the lazy here creates or fetches the view model, which must exist before its
		// scope can run the load below.
		SalesViewModel viewModel = (SalesViewModel) this.viewModelLazy.getValue();
		if (viewModel == null) {
			throw null;
		}
		ResultLiveData saleInfoLiveData = new ResultLiveData();
		// Marks the data as loading before the coroutine starts, so the observer sees a loading
		// state until the coroutine publishes a result.
		ResultLiveData.setLoadingWithDefault(saleInfoLiveData, 0, 1, null);
		// Loads the sale information in the view model's scope and publishes it to saleInfoLiveData.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new GetSalesInformationCoroutine(viewModel, saleInfoLiveData).execute(continuation));
		// Binding to the view lifecycle owner stops delivery once the view is destroyed, while the
		// load keeps running in the view model's scope.
		saleInfoLiveData.observe(getViewLifecycleOwner(), new Observer<Resource>() {
			@Override
			public final void onChanged(Resource resource) {
				SalesManagementFragment.onSaleInfoStateChanged(SalesManagementFragment.this, resource);
			}
		});
	}

	@Override
	public void onDestroyView() {
		// Cleared before super, so a bookings result that still reaches onSalesStateChanged finds
		// a null adapter and skips submitList.
		this.salesAdapter = null;
		super.onDestroyView();
		this.viewCache.clear();
	}

	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}

	/**
	 * Handles the bookings resource. objectRef holds the current date-header decoration so that
	 * each success replaces it rather than stacking another one.
	 */
	public static final void onSalesStateChanged(SalesManagementFragment salesManagementFragment, Ref.ObjectRef objectRef, int headerStyleRes, Resource resource) {
		// noData stays true unless a success carries a non-empty list. The loading and error cases
		// return before it is read.
		boolean noData = true;
		int visibility = View.VISIBLE;
		// 0: loading, 1: error, 2: success
		switch (resource.status.ordinal()) {
			case 0:
				salesManagementFragment.binding.pbSaleBookings.setVisibility(View.VISIBLE);
				return;
			case 1:
				salesManagementFragment.binding.pbSaleBookings.setVisibility(View.GONE);
				salesManagementFragment.showError(resource.exception);
				return;
			case 2:
				salesManagementFragment.binding.pbSaleBookings.setVisibility(View.GONE);
				List data = (List) resource.data;
				// A success with null data leaves the list and decoration as they were, but still
				// shows tvNoData.
				if (data != null) {
					SaleListAdapter saleListAdapter = salesManagementFragment.salesAdapter;
					if (saleListAdapter != null) {
						saleListAdapter.submitList(data);
					}
					SalesManagementBinding binding = salesManagementFragment.binding;
					binding.rvSales.removeItemDecoration((RecyclerView.ItemDecoration) objectRef.element);
					SalesManagementBinding binding2 = salesManagementFragment.binding;
					RecyclerView recyclerView = binding2.rvSales;
					// The new decoration is built from the same list that was submitted to the
					// adapter.
					objectRef.element = new SaleDateHeaderDecoration(headerStyleRes, recyclerView, data);
					SalesManagementBinding binding3 = salesManagementFragment.binding;
					binding3.rvSales.addItemDecoration((RecyclerView.ItemDecoration) objectRef.element);
				}
				SalesManagementBinding binding4 = salesManagementFragment.binding;
				View textView = binding4.tvNoData;
				List data2 = (List) resource.data;
				// An empty list keeps noData true, so tvNoData stays VISIBLE. A list of three
				// bookings sets it to GONE.
				if (data2 != null && !data2.isEmpty()) {
					noData = false;
				}
				if (!noData) {
					visibility = View.GONE;
				}
				textView.setVisibility(visibility);
				return;
			default:
				return;
		}
	}

	public static final void onSaleInfoStateChanged(final SalesManagementFragment salesManagementFragment, Resource resource) {
		// 0: loading, 1: error, 2: success
		int ordinal = resource.status.ordinal();
		if (ordinal == 0) {
			salesManagementFragment.binding.pbLoading.setVisibility(View.VISIBLE);
		} else if (ordinal == 1) {
			salesManagementFragment.binding.pbLoading.setVisibility(View.GONE);
			salesManagementFragment.showError(resource.exception);
		} else if (ordinal == 2) {
			salesManagementFragment.binding.pbLoading.setVisibility(View.GONE);
			salesManagementFragment.binding.setSaleInfo((SaleInfo) resource.data);
			SalesManagementBinding binding2 = salesManagementFragment.binding;
			// executePendingBindings applies the new SaleInfo to the bound views now rather than
			// at the next frame.
			binding2.executePendingBindings();
			SaleInfo saleInfo = (SaleInfo) resource.data;
			// A null SaleInfo on success clears the binding's sale info and stops here, so no
			// bookings are requested.
			if (saleInfo != null) {
				String saleId = saleInfo.getSaleId();
				// One holder is created for each sale info success and captured by the bookings
				// observer, so each bookings update can swap out the previous decoration.
				final Ref.ObjectRef sectionDecoration = new Ref.ObjectRef();
				SalesManagementBinding binding3 = salesManagementFragment.binding;
				RecyclerView recyclerView = binding3.rvSales;
				// This starting decoration holds an empty list and is never added, so the first
				// bookings success has nothing attached to remove.
				sectionDecoration.element = new SaleDateHeaderDecoration(R.style.Widget_SaleDateHeader, recyclerView, (List) EmptyList.INSTANCE);
				((SalesViewModel) salesManagementFragment.viewModelLazy.getValue()).getBookingsBySale(saleId).observe(salesManagementFragment.getViewLifecycleOwner(), new Observer<Resource>() {
					@Override
					public final void onChanged(Resource bookingsResource) {
						SalesManagementFragment.onSalesStateChanged(salesManagementFragment, sectionDecoration, R.style.Widget_SaleDateHeader, bookingsResource);
					}
				});
				// Calendar.getInstance starts at the current time, so a missing start or end date
				// falls back to today in the period text.
				Calendar startDateCalendar = Calendar.getInstance();
				Date startDate = saleInfo.getStartDate();
				if (startDate != null) {
					startDateCalendar.setTime(startDate);
				}
				Calendar endDateCalendar = Calendar.getInstance();
				Date endDate = saleInfo.getEndDate();
				if (endDate != null) {
					endDateCalendar.setTime(endDate);
				}
				// Calendar.MONTH is zero-based, hence +1. Only the start month is shown, e.g. start
				// 3 March, end 9 March passes 3, 3, 9.
				int startMonth = startDateCalendar.get(Calendar.MONTH) + 1;
				int startDay = startDateCalendar.get(Calendar.DAY_OF_MONTH);
				int endDay = endDateCalendar.get(Calendar.DAY_OF_MONTH);
				String saleDuration = salesManagementFragment.getString(R.string.format_sale_period, Integer.valueOf(startMonth), Integer.valueOf(startDay), Integer.valueOf(endDay));
				salesManagementFragment.binding.tvSalePeriod.setText(saleDuration);
			}
		}
	}

	/**
	 * verticalOffset is 0 when fully expanded and -totalScrollRange when collapsed, so range +
	 * verticalOffset is the scroll distance still visible. Example: range 200, expandHeight 32,
	 * offset -180 gives 20 / 32 = 0.625;
	 * offset -150 gives 50 > 32, so 1.0.
	 */
	public static final void onAppBarOffsetChanged(float expandHeight, SingleEventLiveData singleEventLiveData, AppBarLayout appBarLayout, int verticalOffset) {
		float percentage = ((float) (appBarLayout.getTotalScrollRange()+verticalOffset)) / expandHeight;
		if (((float) (appBarLayout.getTotalScrollRange() + verticalOffset)) > expandHeight) {
			singleEventLiveData.setValue(Float.valueOf(1.0f));
			return;
		}
		SingleEventLiveData singleEventLiveData2 = singleEventLiveData;
		// Clamps at 0 so the ratio sent is never negative. Within range it passes through
		// unchanged: a visible distance of 16 over an expandHeight of 32 gives 0.5.
		if (percentage < ((float) 0)) {
			percentage = ((float) 0);
		}
		singleEventLiveData2.setValue(Float.valueOf(percentage));
	}

	public static final void onCornerRadiusChanged(float bottomRadius, SalesManagementFragment salesManagementFragment, Float ratio) {
		// The ratio scales the full radius. For example, 0.5 with a bottomRadius of 60 px gives 30
		// px, and 1.0 gives the full bottomRadius.
		salesManagementFragment.binding.cardView.setRadius(ratio.floatValue() * bottomRadius);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}
