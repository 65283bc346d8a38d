/*
 * Declares the search and history calls. Two keyword searches share one ApiFunction and differ
 * only in whether "suggestLimit" is sent. Both keyword searches and the user history call yield a
 * SearchKeywordResult, while the location search yields a NearbySearchResult.
 */
package app.api.service;

import com.parse.ParseGeoPoint;

import java.util.ArrayList;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.annotation.MethodKey;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;
import jp.co.calralix.sybetix.model.gson.NearbySearchResult;
import jp.co.calralix.sybetix.model.gson.SearchKeywordResult;

public interface SearchHistoryApi {

    /**
     * Sends an ArrayList of ids under "ids". saveUserStationsHistory below has the same shape but
     * names a different ApiFunction.
     */
    @ApiAnnotation(api = ApiFunction.SaveUserAreasHistory)
    @ApiMethod
    ParseRequest<Object> saveUserAreasHistory(@KeyedField(key = "ids") ArrayList<String> ids);

    /**
     * Sends the ids under "userIds" rather than "ids", and carries no ApiMethod annotation.
     */
    @ApiAnnotation(api = ApiFunction.SaveHistorySearchIxtetia)
    ParseRequest<Object> saveHistorySearchIxtetia(@KeyedField(key = "userIds") ArrayList<String> userIds);

    /**
     * Shares SearchIxtetiaByKeywordV2 with searchIxtetiaByKeywordNoSuggest. This variant is the
     * one that sends "suggestLimit", and only geoPoint is marked acceptNull = false.
     */
    @ApiAnnotation(api = ApiFunction.SearchIxtetiaByKeywordV2)
    @ApiMethod
    ParseRequest<SearchKeywordResult> searchIxtetiaByKeyword(
            @KeyedField(key = "keyword") String keyword,
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit,
            @KeyedField(key = "suggestLimit") int suggestLimit,
            @KeyedField(acceptNull = false, key = "geoPoint") ParseGeoPoint geoPoint);

    /**
     * Unlike the keyword searches, location carries no acceptNull flag. maxDistance is a double,
     * and page and limit are ints.
     */
    @ApiAnnotation(api = ApiFunction.searchIxtetiaNearLocation)
    @ApiMethod
    ParseRequest<NearbySearchResult> searchIxtetiaNearLocation(
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit,
            @KeyedField(key = "location") ParseGeoPoint location,
            @KeyedField(key = "maxDistance") double maxDistance);

    /**
     * Same function as searchIxtetiaByKeyword, but no "suggestLimit" key is sent.
     */
    @ApiAnnotation(api = ApiFunction.SearchIxtetiaByKeywordV2)
    @ApiMethod
    ParseRequest<SearchKeywordResult> searchIxtetiaByKeywordNoSuggest(
            @KeyedField(key = "keyword") String keyword,
            @KeyedField(key = "page") int page,
            @KeyedField(key = "limit") int limit,
            @KeyedField(acceptNull = false, key = "geoPoint") ParseGeoPoint geoPoint);

    /**
     * Takes no parameters. Its only declared key, "id", comes from the MethodKey annotation.
     */
    @ApiAnnotation(api = ApiFunction.GetUserHistory)
    @MethodKey(key = "id")
    @ApiMethod
    ParseRequest<SearchKeywordResult> getUserHistory();

    /**
     * Same argument and key as saveUserAreasHistory, but sent to SaveUserStationsHistory.
     */
    @ApiAnnotation(api = ApiFunction.SaveUserStationsHistory)
    @ApiMethod
    ParseRequest<Object> saveUserStationsHistory(@KeyedField(key = "ids") ArrayList<String> ids);

}
