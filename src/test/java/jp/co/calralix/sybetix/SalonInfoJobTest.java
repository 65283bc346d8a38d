package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.region.live.SalonRepository;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.SalonModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SalonEditFragment loads the salon (SalonRepository.stationService), saves the edited salon keys through
 * updateSalonInformation as onSaveClicked sends them, and the salon reads back edited.
 */
@RunWith(RobolectricTestRunner.class)
public class SalonInfoJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static SalonModel load(String userId) {
        AtomicReference<SalonModel> got = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        new SalonRepository().stationService.getSalonSideIxtetia(userId).runCallback((SalonModel r, ParseException e) -> { err.set(e); got.set(r); });
        return JobKit.await(got, err);
    }

    @Test
    public void editedSalonIsSaved() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        String ward = JobKit.firstRow("Area", "{\"type\":\"WARD\"}").getString("objectId");
        // The salon as the set-up wizard leaves it (ProfileApi.updateSalonProfile).
        HashMap<String, Object> wizard = CloudApi.buildBaseParams();
        wizard.put("salonName", "Old salon");
        wizard.put("salonPostalCode", "1500001");
        wizard.put("salonTown", "Jingumae");
        wizard.put("salonAddressNumber", "1-2-3");
        wizard.put("salonAreaId", ward);
        ParseCloud.callFunction(ApiFunction.UpdateSalonProfile.toString(), wizard);

        SalonModel salon = load(nailist.getObjectId());
        assertEquals("Old salon", salon.getSalonName());
        // As SalonEditFragment.onSaveClicked sends the edited copy.
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("salonName", "New salon");
        params.put("phone", "0312345678");
        params.put("salonAreaId", salon.getSalonAreaId());
        params.put("salonPostalCode", salon.getSalonPostalCode());
        params.put("salonTown", salon.getSalonTown());
        params.put("salonAddressNumber", salon.getSalonAddressNumber());
        params.put("salonDescription", "Quiet private room");
        params.put("salonTypeIds", salon.getSalonTypeIds());
        params.put("salonPhotoIds", salon.getSalonPhotoIds());
        params.put("isPrivate", true);
        AtomicReference<Object> saved = new AtomicReference<>();
        AtomicReference<ParseException> err = new AtomicReference<>();
        ParseCloud.callFunctionInBackground(ApiFunction.updateSalonInformation.toString(), params, (Object r, ParseException e) -> { err.set(e); saved.set(r == null ? "" : r); });
        JobKit.await(saved, err);

        SalonModel reloaded = load(nailist.getObjectId());
        assertEquals("New salon", reloaded.getSalonName());
        assertEquals("0312345678", reloaded.getPhone());
        assertEquals("Quiet private room", reloaded.getSalonDescription());
        assertEquals(true, reloaded.isPrivate());
        assertEquals(ward, reloaded.getSalonAreaId());
    }
}
