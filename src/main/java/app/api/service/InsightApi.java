/*
 * Declares two insight reads: a paged post list with statistics and an overall IxtetiaInsight.
 * Both tag ixtetiaId through MethodKey rather than through a parameter, so neither signature takes
 * that ID.
 */
package app.api.service;

import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.insight.InsightDesignPost;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaInsight;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.annotation.MethodKey;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface InsightApi {
    /**
     * number is a boxed Integer and so can be null; number and unit both carry acceptNull = false.
     * statisticType and orderBy are plain Strings without that flag.
     */
    @MethodKey(key = "ixtetiaId")
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetPostListWithStatistic)
    ParseRequest<ArrayList<InsightDesignPost>> getPostListWithStatistic(
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit,
            @KeyedField(key = "number", acceptNull = false) Integer number,
            @KeyedField(key = "unit", acceptNull = false) String unit,
            @KeyedField(key = "statisticType") String statisticType,
            @KeyedField(key = "orderBy") String orderBy
    );

    /**
     * Same method-level "ixtetiaId" key as above, with no arguments at all.
     */
    @MethodKey(key = "ixtetiaId")
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetIxtetiaInsight)
    ParseRequest<IxtetiaInsight> getIxtetiaInsight();
}
