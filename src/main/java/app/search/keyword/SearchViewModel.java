/*
 * View model behind keyword search. searchKeywords copies the current keyword, page, perPage,
 * location and token into a KeywordSearchRequest and wraps it with BindingAdapters.liveResource.
 * Every emitted Resource is routed through SearchResultMapper to mapSearchResult, which updates
 * the result flags and keyword history. Paging works by raising page and calling
 * searchKeywords(false), as IxtetiaScrollListener does. UI state lives in SingleEventLiveData
 * fields, each also exposed through a LiveData field of the same object.
 */
package app.search.keyword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.parse.ParseGeoPoint;
import bolts.CancellationToken;
import bolts.CancellationTokenSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.Area;
import jp.co.calralix.sybetix.model.gson.SearchKeywordResult;
import jp.co.calralix.sybetix.model.gson.StationModel;

import app.util.BindingAdapters;
import app.core.livedata.SingleEventLiveData;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import kotlin.collections.CollectionsKt;

/**
 * Holds the keyword search state and paging. page starts at 1 with 12 results per page. threshold,
 * 5, is both the ixtetia limit sent on refresh and the bound for remembering keywords.
 */
public final class SearchViewModel extends ViewModel {
    /**
     * Plain copy of the last setCanLoadMore value; IxtetiaScrollListener checks it before
     * requesting another page.
     */
    public boolean canLoadMore;
    public final SingleEventLiveData<Boolean> canLoadMoreState = new SingleEventLiveData<>();
    /**
     * Not final; searchKeywords reads the token from whichever source is set when it runs.
     */
    public CancellationTokenSource cancellationTokenSource;
    public final SingleEventLiveData<Boolean> hasAnyResult = new SingleEventLiveData<>();
    public final LiveData<Boolean> hasAnyResultState;
    public final SingleEventLiveData<Boolean> hasFullPage = new SingleEventLiveData<>();
    public final LiveData<Boolean> hasFullPageState;
    /**
     * mapSearchResult appends without checking duplicates, so repeating a qualifying refresh
     * search adds the same keyword again.
     */
    public final ArrayList<String> keywordHistory = new ArrayList<>();
    public final SingleEventLiveData<Boolean> isEmptyState = new SingleEventLiveData<>();
    public final LiveData<Boolean> isEmptyStateLive;
    public final SingleEventLiveData<Boolean> isLoading = new SingleEventLiveData<>();
    public final LiveData<Boolean> isLoadingState;
    public final SingleEventLiveData<Boolean> isRefreshing = new SingleEventLiveData<>();
    public final LiveData<Boolean> isRefreshingState;
    public String keyword = "";
    public ParseGeoPoint location;
    public int page = 1;
    public int perPage = 12;
    public final SingleEventLiveData<Area> selectedArea = new SingleEventLiveData<>();
    public final LiveData<Area> selectedAreaLive;
    public final SingleEventLiveData<Integer> selectedCount = new SingleEventLiveData<>();
    public final LiveData<Integer> selectedCountLive;
    public final SingleEventLiveData<StationModel> selectedStation = new SingleEventLiveData<>();
    public final LiveData<StationModel> selectedStationLive;
    public final SearchRepository repository;
    public final int threshold = 5;

    /**
     * Runs for every Resource of a search; only SUCCESS is acted on, other states pass through
     * untouched, and success with null data throws at checkNotNull.
     */
    public static final Resource mapSearchResult(SearchViewModel viewModel, boolean refresh, Resource it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (it.status == ResultStatus.SUCCESS) {
            Object data = it.data;
            Intrinsics.checkNotNull(data);
            // True only when exactly perPage users came back, e.g. 12 users on a 12-per-page
            // request; 11 gives false.
            boolean fullPage = ((SearchKeywordResult) data).getUsers().size() == viewModel.perPage;
            viewModel.isLoading.setValue(Boolean.valueOf(fullPage));
            // Uses the page the view model is on when the result arrives, not the page the request
            // was built with.
            if (viewModel.page == 1) {
                SearchKeywordResult result = (SearchKeywordResult) it.data;
                boolean hasResult = !result.getAreas().isEmpty() || !result.getStations().isEmpty() || !result.getUsers().isEmpty();
                viewModel.hasAnyResult.setValue(Boolean.valueOf(hasResult));
                // keywords whose station and area suggestions stay below the threshold are remembered
                if (refresh && result.getStations().size() < viewModel.threshold && result.getAreas().size() < viewModel.threshold) {
                    viewModel.keywordHistory.add(viewModel.keyword);
                }
            }
        }
        return it;
    }

    public SearchViewModel(SearchRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // Each exposed field is the same object as its SingleEventLiveData, so values set
        // internally reach observers of the exposed field.
        this.isLoadingState = this.isLoading;
        this.hasAnyResultState = this.hasAnyResult;
        this.hasFullPageState = this.hasFullPage;
        this.isRefreshingState = this.isRefreshing;
        this.isEmptyStateLive = this.isEmptyState;
        this.selectedStationLive = this.selectedStation;
        this.selectedAreaLive = this.selectedArea;
        this.selectedCountLive = this.selectedCount;
        this.cancellationTokenSource = new CancellationTokenSource();
    }

    /**
     * Starts a search with the current keyword, page, perPage and location. On refresh, threshold
     * becomes the ixtetia limit, which enables suggestions. Load-more passes null.
     */
    public final LiveData<Resource<SearchKeywordResult>> searchKeywords(boolean refresh) {
        // Values are copied here and again into KeywordSearchRequest, so changing page or keyword
        // later leaves an already built request unchanged.
        SearchRepository repository = this.repository;
        String keyword = this.keyword;
        int page = this.page;
        int perPage = this.perPage;
        // refresh sends 5 as the limit, and KeywordSearchRequest turns null into the no-suggestion
        // endpoint.
        Integer ixtetiaLimit = refresh ? Integer.valueOf(this.threshold) : null;
        ParseGeoPoint location = this.location;
        CancellationToken token = this.cancellationTokenSource.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "cancellationTokenSource.token");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(token, "token");
        // Callers observe the request's own Resource states; the mapper only updates the view
        // model along the way.
        LiveData map = Transformations.map(BindingAdapters.liveResource(new KeywordSearchRequest(ixtetiaLimit, repository, keyword, page, perPage, location, token)), new SearchResultMapper(this, refresh)::apply);
        Intrinsics.checkNotNullExpressionValue(map, "map(\n        repository.\u2026      return@map it\n    }");
        return map;
    }

    /**
     * Keeps the first item per selector key, with head first, then truncates. For example, head A
     * with key 1, list B with key 2, C with key 1, D with key 3, and limit 2 yields A, B.
     */
    public final <T, K> ArrayList<T> mergeDistinctBy(T head, List<? extends T> list, int limit, Function1<? super T, ? extends K> selector) {
        ArrayList items = CollectionsKt.arrayListOf(head);
        items.addAll(list);
        HashSet keys = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object item : items) {
            if (keys.add(selector.invoke((T) item))) {
                distinct.add(item);
            }
        }
        // A limit of 0 gives an empty list, and a negative limit makes take throw.
        List taken = kotlin.collections.CollectionsKt.take(distinct, limit);
        return new ArrayList<>(taken);
    }

    /**
     * The event is emitted only when the value differs from the observable's current one, and the
     * initial null always differs. The plain field is updated on every call.
     */
    public final void setCanLoadMore(boolean value) {
        Object current = this.canLoadMoreState.getValue();
        if (!Intrinsics.areEqual(Boolean.valueOf(value), current)) {
            this.canLoadMoreState.setValue(Boolean.valueOf(value));
        }
        this.canLoadMore = value;
    }
}
