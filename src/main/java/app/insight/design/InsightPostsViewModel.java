/*
 * Holds the filter state and paging values for the insight post list and builds the LiveData that
 * loads one page of posts. Each editable value is a MutableLiveData that is exposed a second time
 * through a read-only LiveData field pointing to the same object. loadPosts reads the current
 * period, type and order together with pageNumber and pageSize and hands them to a
 * StatisticsPostsFetcher. It maps the result through StatisticsMapFunction, which updates hasMore
 * from each successful page. The filter listeners write the selections and set pageRequest to 1.
 */
package app.insight.design;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.core.livedata.SingleEventLiveData;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.type.PostAction;
import app.type.SortOrder;

import app.util.BindingAdapters;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost;
import jp.co.calralix.sybetix.model.gson.insight.PostStatisticPeriod;

import kotlin.jvm.internal.Intrinsics;

public final class InsightPostsViewModel extends ViewModel {

    public final InsightRepository repository;
    public final ClickEventSource clickSource1;
    public final ClickEventSource clickSource2;
    public final ClickEventSource clickSource3;
    public final MutableLiveData<ArrayList<PostStatisticPeriod>> periods;
    public final LiveData<ArrayList<PostStatisticPeriod>> periodsLive;
    public final MutableLiveData<ArrayList<PostAction>> filterTypes;
    public final LiveData<ArrayList<PostAction>> filterTypesLive;
    public final MutableLiveData<ArrayList<SortOrder>> orders;
    public final LiveData<ArrayList<SortOrder>> ordersLive;
    public final MutableLiveData<PostStatisticPeriod> selectedPeriod;
    public final LiveData<PostStatisticPeriod> selectedPeriodLive;
    public final MutableLiveData<PostAction> selectedType;
    public final LiveData<PostAction> selectedTypeLive;
    public final MutableLiveData<SortOrder> selectedOrder;
    public final LiveData<SortOrder> selectedOrderLive;
    /**
     * Page request signal; the filter listeners set it to 1 whenever a selection changes.
     */
    public final SingleEventLiveData<Integer> pageRequest;
    public final LiveData<Integer> pageRequestLive;
    /**
     * Number of posts requested per page; updateHasMore also uses it as the size of a full page.
     */
    public int pageSize;
    /**
     * Page value passed to the fetcher as its offset argument; it starts at 1.
     */
    public int pageNumber;
    /**
     * Whether another page may exist; it is set only after a successful load.
     */
    public final SingleEventLiveData<Boolean> hasMore;
    public final LiveData<Boolean> hasMoreLive;

    // A full page means there may be more posts to load
    public static final Resource updateHasMore(InsightPostsViewModel viewModel, Resource it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Loading and error resources leave hasMore unchanged, and a success must carry non-null
        // data or checkNotNull throws. With pageSize 24, a page of 24 posts sets true and a page
        // of 10 sets false.
        if (it.status == ResultStatus.SUCCESS) {
            Object data = it.data;
            Intrinsics.checkNotNull(data);
            if (((ArrayList) data).size() == viewModel.pageSize) {
                viewModel.hasMore.setValue(true);
            } else {
                viewModel.hasMore.setValue(false);
            }
        }

        // The resource is returned unchanged, so this can serve as a map step.
        return it;
    }

    public final LiveData<Resource<ArrayList<InsightDesignPost>>> loadPosts() {
        InsightRepository repository = this.repository;
        int pageNumber = this.pageNumber;
        int pageSize = this.pageSize;
        // All three selections must be set before this is called, or the checkNotNull calls throw
        // a NullPointerException.
        PostAction filterType = this.selectedType.getValue();
        Intrinsics.checkNotNull(filterType);
        Intrinsics.checkNotNullExpressionValue(filterType, "_selectedType.value!!");
        PostStatisticPeriod period = this.selectedPeriod.getValue();
        Intrinsics.checkNotNull(period);
        Intrinsics.checkNotNullExpressionValue(period, "_selectedPeriod.value!!");
        SortOrder orderOption = this.selectedOrder.getValue();
        Intrinsics.checkNotNull(orderOption);
        Intrinsics.checkNotNullExpressionValue(orderOption, "_selectedOrder.value!!");
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        Intrinsics.checkNotNullParameter(period, "filterPeriod");
        Intrinsics.checkNotNullParameter(orderOption, "orderOption");
        // The fetcher captures the current values, so later selection or page changes do not
        // affect the returned LiveData; call this again to load with new values.
        LiveData data = Transformations.map(
                BindingAdapters.liveResource(new StatisticsPostsFetcher(repository, pageNumber, pageSize, period, filterType, orderOption)),
                new StatisticsMapFunction(this));
        Intrinsics.checkNotNullExpressionValue(data, "map(\n        repository.\u2026      return@map it\n    }");
        return data;
    }

    public InsightPostsViewModel(InsightRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.clickSource1 = new ClickEventSource();
        this.clickSource2 = new ClickEventSource();
        this.clickSource3 = new ClickEventSource();
        this.periods = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(this.periods, "<this>");
        this.periodsLive = this.periods;
        this.filterTypes = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(this.filterTypes, "<this>");
        this.filterTypesLive = this.filterTypes;
        this.orders = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(this.orders, "<this>");
        this.ordersLive = this.orders;
        this.selectedPeriod = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(this.selectedPeriod, "<this>");
        this.selectedPeriodLive = this.selectedPeriod;
        this.selectedType = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(this.selectedType, "<this>");
        this.selectedTypeLive = this.selectedType;
        this.selectedOrder = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(this.selectedOrder, "<this>");
        this.selectedOrderLive = this.selectedOrder;
        this.pageRequest = new SingleEventLiveData<>();
        this.pageRequestLive = this.pageRequest;
        // 24 posts per page; hasMore becomes true only when a page returns exactly this many.
        this.pageSize = 24;
        this.pageNumber = 1;
        this.hasMore = new SingleEventLiveData<>();
        this.hasMoreLive = this.hasMore;
    }
}
