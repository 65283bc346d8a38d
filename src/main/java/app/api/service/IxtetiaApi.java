/*
 * Declares the ixtetia-side calls: its own page, station and line lists by prefecture, a salon by
 * user, the area list, and reading or setting the SoldaDex status. The two SoldaDex calls pair up.
 * updateSoldaDexStatus sends a boolean, and getSoldaDexStatus reads a Boolean back using only the
 * method-level userId key.
 */
package app.api.service;

import java.util.List;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;
import jp.co.calralix.sybetix.model.gson.Region;
import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.co.calralix.sybetix.model.gson.StationModel;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.annotation.MethodKey;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;

public interface IxtetiaApi {
    /**
     * Takes no parameters; userId is supplied only through MethodKey.
     */
    @MethodKey(key = "userId")
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getMyPageSideIxtetia)
    ParseRequest<IxtetiaPageModel> getMyPageSideIxtetia();

    /**
     * The Java names differ from the keys: provinceCode is sent as prefectureCodes and
     * provinceLineCodes as lineCodes.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetStationsList)
    ParseRequest<List<StationModel>> getStations(
            @KeyedField(key = "prefectureCodes") String provinceCode,
            @KeyedField(key = "lineCodes") String provinceLineCodes);

    /**
     * Reads the same List of StationModel type as getStations, with the getAll flag sent before
     * prefectureCodes.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetLinesList)
    ParseRequest<List<StationModel>> getLines(
            @KeyedField(key = "getAll")
            boolean getAll,
            @KeyedField(key = "prefectureCodes")
            String provinceCode
    );

    @ApiMethod
    @ApiAnnotation(api = ApiFunction.getSalonSideIxtetia)
    ParseRequest<SalonModel> getSalonSideIxtetia(
            @KeyedField(key = "userId") String userId
    );

    /**
     * isDirectBook is sent under the key "isSoldaDex".
     */
    @ApiAnnotation(api = ApiFunction.UpdateStatusSoldaDexForIxtetia)
    ParseRequest<Object> updateSoldaDexStatus(
            @KeyedField(key = "isSoldaDex") boolean isDirectBook
    );

    /**
     * hasIxtetia is an int here, not a boolean.
     */
    @ApiMethod
    @ApiAnnotation(api = ApiFunction.GetListOfAllAreas)
    ParseRequest<List<Region>> getAllAreas(
            @KeyedField(key = "hasIxtetia")
            int hasIxtetia
    );

    /**
     * Has no ApiMethod marker and no parameters; userId comes only from MethodKey.
     */
    @MethodKey(key = "userId")
    @ApiAnnotation(api = ApiFunction.GetStatusSoldaDexForIxtetia)
    ParseRequest<Boolean> getSoldaDexStatus();
}
