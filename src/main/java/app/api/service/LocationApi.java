/*
 * Declares location lookups: stations and lines by prefecture, all areas, a postal code search,
 * and a geo-point lookup from a salon's address parts. getStations, getLines and getAllAreas name
 * the same ApiFunction values as the matching IxtetiaApi methods, so either interface can issue
 * those requests. The three lookups carry ApiMethod and typed models, while the postal code and
 * geo-point calls do not.
 */
package app.api.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.Region;
import jp.co.calralix.sybetix.model.gson.StationModel;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface LocationApi {
    /**
     * provinceCode is sent as prefectureCodes and linesCode as lineCodes.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetStationsList)
    ParseRequest<List<StationModel>> getStations(
            @KeyedField(key = "prefectureCodes")
            String provinceCode,
            @KeyedField(key = "lineCodes")
            String linesCode
    );

    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetLinesList)
    ParseRequest<List<StationModel>> getLines(
            @KeyedField(key = "getAll")
            boolean getAll,
            @KeyedField(key = "prefectureCodes")
            String prefectureCodes
    );

    /**
     * hasIxtetia is an int, not a boolean. IxtetiaApi.getAllAreas calls the same function but
     * returns a List, not an ArrayList.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetListOfAllAreas)
    ParseRequest<ArrayList<Region>> getAllAreas(
            @KeyedField(key = "hasIxtetia") int hasIxtetia
    );

    /**
     * Has no ApiMethod marker; the response is left as a String-keyed map rather than a model.
     */
    @ApiAnnotation(api = ApiFunction.SearchByPostalCode)
    ParseRequest<HashMap<String, Object>> searchByPostalCode(
            @KeyedField(key = "postalCode")
            String postalCode
    );

    /**
     * Each address part is sent under a salon-prefixed key, for example town as salonTown and
     * postalCode as salonPostalCode. The result is typed Object.
     */
    @ApiAnnotation(api = ApiFunction.GetGeoPointBySalonAddressInfo)
    ParseRequest<Object> getGeoPointByAddress(
            @KeyedField(key = "salonTown")
            String town,
            @KeyedField(key = "salonAddressNumber")
            String addressNumber,
            @KeyedField(key = "salonLocation")
            String location,
            @KeyedField(key = "salonBuildingName")
            String buildingName,
            @KeyedField(key = "salonPostalCode")
            String postalCode
    );
}
