/*
 * Loads one page of insight posts into a ResultLiveData. invoke marks the data as loading and
 * calls the statistics API with the paging and filter values captured at construction. When the
 * call completes, deliverResult sets either the post list or the error.
 * InsightPostsViewModel.loadPosts builds a new instance for each page.
 */
package app.insight.design;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;
import app.type.PostAction;
import app.type.SortOrder;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost;
import jp.co.calralix.sybetix.model.gson.insight.PostStatisticPeriod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatisticsPostsFetcher extends Lambda implements Function1 {
    public final InsightRepository repository;
    /**
     * Filled from the view model's pageNumber.
     */
    public final int offset;
    /**
     * Filled from the view model's pageSize.
     */
    public final int limit;
    public final PostStatisticPeriod period;
    public final PostAction filterType;
    public final SortOrder orderOption;

    public StatisticsPostsFetcher(InsightRepository repository, int offset, int limit, PostStatisticPeriod period, PostAction filterType, SortOrder orderOption) {
        super(1);
        this.repository = repository;
        this.offset = offset;
        this.limit = limit;
        this.period = period;
        this.filterType = filterType;
        this.orderOption = orderOption;
    }

    @Override
    public Object invoke(Object obj) {
        ResultLiveData liveResource = (ResultLiveData) obj;
        Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
        liveResource.setLoading(0);
        // The period is sent as a number and a unit, and the type and order are sent as their
        // toString forms.
        this.repository.statisticsService.getPostListWithStatistic(
                this.offset,
                this.limit,
                this.period.getNumber(),
                this.period.getUnit(),
                this.filterType.toString(),
                this.orderOption.toString())
                .runCallback((FunctionCallback<ArrayList<InsightDesignPost>>) (posts, e) -> deliverResult(liveResource, posts, e));
        return Unit.INSTANCE;
    }

    public static final void deliverResult(ResultLiveData liveResource, ArrayList list, ParseException e) {
        Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
        // A null exception means success, and the list is delivered even if it is empty; otherwise
        // only the error is set.
        if (e == null) {
            liveResource.setSuccess(list);
        } else {
            liveResource.setError(e);
        }
    }
}
