/*
 * Declares the profile calls: a tutorial step update, a salon type lookup, and the salon and basic
 * profile updates.
 */
package app.api.service;

import com.parse.ParseGeoPoint;

import java.util.ArrayList;
import java.util.List;

import app.api.annotation.ApiAnnotation;
import app.api.annotation.ApiMethod;
import app.api.annotation.KeyedField;
import app.api.parse.ParseRequest;
import app.booking.data.ApiFunction;
import jp.co.calralix.sybetix.model.gson.SalonType;

public interface ProfileApi {

    /**
     * Sends only the process name, under "process", and yields a Boolean result.
     */
    @ApiAnnotation(api = ApiFunction.UpdateIxtetiaTutorialProcess)
    ParseRequest<Boolean> updateIxtetiaTutorialProcess(@KeyedField(key = "process") String processName);

    /**
     * Takes no arguments and yields a list of SalonType entries.
     */
    @ApiAnnotation(api = ApiFunction.GetSalonTypes)
    @ApiMethod
    ParseRequest<ArrayList<SalonType>> getSalonTypes();

    /**
     * All eighteen arguments are marked acceptNull = false, and most are Strings, so callers must
     * keep their order. Several keys differ from the parameter names: salonRoad goes as
     * "salonLocation", salonImageIds as "salonPhotoIds", prefectureId as "prefectureCodes" and
     * salonTypes as "salonTypeIds". geoPoint is a ParseGeoPoint, isPrivate a Boolean and
     * salonStationWalkingMinutes a Long.
     */
    @ApiAnnotation(api = ApiFunction.UpdateSalonProfile)
    ParseRequest<Object> updateSalonProfile(
            @KeyedField(acceptNull = false,key = "salonName") String name,
            @KeyedField(acceptNull = false,key = "salonPostalCode") String salonPostalCode,
            @KeyedField(acceptNull = false,key = "salonLocation") String salonRoad,
            @KeyedField(acceptNull = false,key = "salonTown") String salonTown,
            @KeyedField(acceptNull = false,key = "salonAddressNumber") String addressNumber,
            @KeyedField(acceptNull = false,key = "salonBuildingName") String salonBuildingName,
            @KeyedField(acceptNull = false,key = "geo") ParseGeoPoint geoPoint,
            @KeyedField(acceptNull = false,key = "isPrivate") Boolean isPrivate,
            @KeyedField(acceptNull = false,key = "salonAreaId") String areaId,
            @KeyedField(acceptNull = false,key = "salonDescription") String description,
            @KeyedField(acceptNull = false,key = "phone") String phoneNumber,
            @KeyedField(acceptNull = false,key = "salonPhotoIds") List<String> salonImageIds,
            @KeyedField(acceptNull = false,key = "salonStationId") String salonStationId,
            @KeyedField(acceptNull = false,key = "salonLineId") String salonLineId,
            @KeyedField(acceptNull = false,key = "prefectureCodes") String prefectureId,
            @KeyedField(acceptNull = false,key = "salonStationWalkingMinutes") Long salonStationWalkingMinutes,
            @KeyedField(acceptNull = false,key = "salonStationNavigation") String salonStationNavigation,
            @KeyedField(acceptNull = false,key = "salonTypeIds") List<String> salonTypes
    );

    /**
     * ixtetiaImageIds is a single String sent under "imageId". All five arguments are Strings, so
     * keep their order.
     */
    @ApiAnnotation(api = ApiFunction.UpdateBasicProfile)
    ParseRequest<Object> updateBasicProfile(
            @KeyedField(acceptNull = false,key = "avatarId") String avatarId,
            @KeyedField(acceptNull = false,key = "imageId") String ixtetiaImageIds,
            @KeyedField(acceptNull = false,key = "fullName") String fullName,
            @KeyedField(acceptNull = false,key = "username") String username,
            @KeyedField(acceptNull = false,key = "phonetic") String phonetic
    );

}
