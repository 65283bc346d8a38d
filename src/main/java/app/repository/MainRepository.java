/*
 * Bundles three API services for salon setup and exposes them as suspend-style calls that take a
 * Kotlin Continuation. updateSalonProfile and fetchIxtetiaPage forward fields to the profile and
 * user services and await the result. uploadFile saves an Image through Parse and suspends until
 * FileUploadCallback resumes the coroutine with the image id and URL.
 */
package app.repository;

import com.parse.ParseFile;
import com.parse.ParseGeoPoint;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import app.api.service.LocationApi;
import app.api.service.ProfileApi;
import app.api.service.UserApi;
import app.booking.data.IxtetiaTutorial;
import app.parse.model.Image;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;


public final class MainRepository {
    public final LocationApi areaApi;
    public final ProfileApi tutorialApi;
    public final UserApi userApi;

    public MainRepository(LocationApi locationApi, ProfileApi profileApi, UserApi userApi) {
        Intrinsics.checkNotNullParameter(locationApi, "areaApiService");
        Intrinsics.checkNotNullParameter(profileApi, "tutorialProcessApiService");
        Intrinsics.checkNotNullParameter(userApi, "userApiService");
        this.areaApi = locationApi;
        this.tutorialApi = profileApi;
        this.userApi = userApi;
    }

    /**
     * A missing latitude or longitude becomes 0.0, so a profile without coordinates is sent with a
     * geo point at 0.0, 0.0 rather than failing; the null arguments fill the parameters this call
     * does not supply.
     */
    public final Object updateSalonProfile(IxtetiaTutorial ixtetiaTutorial, Continuation<Object> continuation) {
        Double salonLatitude;
        Double salonLongitude;
        return this.tutorialApi.updateSalonProfile(ixtetiaTutorial.salonName, ixtetiaTutorial.postalCode, ixtetiaTutorial.salonLocation, String.valueOf(ixtetiaTutorial.salonTown), ixtetiaTutorial.address, ixtetiaTutorial.building, new ParseGeoPoint((salonLatitude = ixtetiaTutorial.salonLatitude) == null ? 0.0d : salonLatitude.doubleValue(), (salonLongitude = ixtetiaTutorial.salonLongitude) != null ? salonLongitude.doubleValue() : 0.0d), ixtetiaTutorial.isAddressPrivate, ixtetiaTutorial.areaId, null, ixtetiaTutorial.salonPhoneNumber, null, ixtetiaTutorial.stationId, ixtetiaTutorial.lineCode, ixtetiaTutorial.prefectureCode, null, null, ixtetiaTutorial.selectedSalonTypeIds).awaitResult(continuation);
    }

    /**
     * Only the avatar id, the third argument, and the salon image ids, the last argument, are sent
     * to updateUserInformation; every other argument is null. The reply is awaited as an
     * IxtetiaPageModel.
     */
    public final Object fetchIxtetiaPage(String avatarId, List<String> salonImageIds, Continuation<? super IxtetiaPageModel> continuation) {
        return this.userApi.updateUserInformation(null, null, avatarId, null, null, null, null, null, null, null, null, salonImageIds).awaitResult(continuation);
    }

    public final Object uploadFile(File file, String type, Continuation<? super Pair<String, String>> continuation) {
        // SafeContinuation accepts a resume that happens either before or after getOrThrow runs,
        // and only one of the two orders takes effect.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Image image = new Image();
        image.put("type", type);
        image.put("data", new ParseFile(file));
        image.saveInBackground(new FileUploadCallback(safeContinuation, image));
        // If the save has not finished yet, this returns COROUTINE_SUSPENDED and
        // FileUploadCallback resumes the coroutine later; if the save already finished, the pair
        // is returned or the failure is thrown here directly.
        Object orThrow = safeContinuation.getOrThrow();
        if (orThrow == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return orThrow;
    }
}
