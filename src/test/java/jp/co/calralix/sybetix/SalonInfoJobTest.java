package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.ui.binding2.EditSalonProfileBinding;
import app.ui.binding2.IxtetiaMyPageBinding;
import app.ui.binding2.SalonInfoBinding;
import app.ui.booking.Host;
import app.ui.booking.SalonEditFragment;
import app.salon.walking.WalkingMinutesDialog;

import java.util.HashMap;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.IxtetiaSalonActivity;
import jp.co.calralix.sybetix.view.station.StationActivity;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The nailist opens the salon screen (SalonEditFragment) from My Page; before the salon has an area, Save is refused
 * with the area's error shown. Once it has one and a station, the station's row reads its name, and the nailist finds
 * each field by its hint, changes the salon's name, phone, building and description and saves; the server keeps them
 * with the salon's town and location as loaded and the ward she picks in the area row's list of her prefecture's wards,
 * which the row shows again on reopening. While editing, the station and walking-minutes rows open their pickers; once
 * she has joined a salon the screen is read only and they ignore a tap. Walking minutes she removes by their picture
 * and saves are gone from the server and from the reopened row.
 */
@RunWith(RobolectricTestRunner.class)
public class SalonInfoJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void editedSalonIsSaved() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        String ward = JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"渋谷区\"}").getString("objectId");
        // The salon as the set-up wizard leaves it (ProfileApi.updateSalonProfile).
        HashMap<String, Object> wizard = CloudApi.buildBaseParams();
        wizard.put("salonName", "Old salon");
        wizard.put("salonPostalCode", "1500001");
        wizard.put("salonLocation", "Shibuya-ku");
        wizard.put("salonTown", "Jingumae");
        wizard.put("salonAddressNumber", "1-2-3");
        ParseCloud.callFunction(ApiFunction.UpdateSalonProfile.toString(), wizard);

        MyPageJobTest.TabScreen myPage = Robolectric.buildActivity(MyPageJobTest.TabScreen.class).setup().get();
        Host host = new Host();
        myPage.addFragment(R.id.ll_container, host);
        for (long end = System.currentTimeMillis() + 20000; host.binding == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        // Before the wizard's area step, Save is refused and the form says why under the area.
        IxtetiaSalonActivity early = openSalon(myPage, host);
        JobKit.field(early.getSupportFragmentManager().findFragmentById(R.id.ll_container).requireView(), "Phone").setText("0312345678");
        JobKit.toolbarAction(early, R.string.common_save).performClick();
        JobKit.idle(200);
        java.util.ArrayList<android.view.View> said = new java.util.ArrayList<>();
        early.getWindow().getDecorView().findViewsWithText(said, "Error salon area", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, said.size());
        assertTrue(said.get(0).isShown() && said.get(0).getWidth() > 0 && said.get(0).getHeight() > 0);
        assertTrue(!early.isFinishing());
        assertTrue(!"0312345678".equals(JobKit.firstRow("Profile", "{\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}").optString("phone")));
        early.finish();

        wizard.put("salonAreaId", ward);
        // (and the station chosen from the server's list, as StationActivity picks it)
        wizard.put("prefectureCode", "13");
        JSONObject station = JobKit.master("POST", "/functions/" + ApiFunction.GetStationsList, "{\"prefectureCodes\":\"13\"}").getJSONArray("result").getJSONObject(0);
        wizard.put("salonStationId", station.getString("objectId"));
        ParseCloud.callFunction(ApiFunction.UpdateSalonProfile.toString(), wizard);
        IxtetiaSalonActivity screen = openSalon(myPage, host);
        SalonEditFragment salon = (SalonEditFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ll_container);
        EditSalonProfileBinding form = (EditSalonProfileBinding) salon.binding;
        // Each field, found by the hint it shows, holds what the salon has there; the station directions field says so.
        android.view.View page = salon.requireView();
        assertEquals("", JobKit.field(page, "Salon station navigation").getText().toString());
        assertEquals("Old salon", JobKit.field(page, "Salon name").getText().toString());
        assertEquals("1500001", JobKit.field(page, "Postal code").getText().toString());
        assertEquals("Jingumae", JobKit.field(page, "Town name").getText().toString());
        assertEquals("1-2-3", JobKit.field(page, "Address number").getText().toString());
        assertEquals("Shibuya-ku", form.subtitleText.getText().toString());
        // The station row reads the saved station (its name and the station word).
        assertEquals(form.header.line3Text, JobKit.shownIn(page, station.getString("name") + salon.getString(R.string.text_salon_station)));
        // While editing, a tap on the area, station and walking-minutes rows (unset, it says what it takes) opens its picker.
        tap(form.header.line2Text);
        Intent areaList = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomActivity.ScreenType.LIST_OF_ALL_AREA, areaList.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        // The area list opens on her prefecture's (Tokyo's) 12 wards; she picks another one.
        CustomActivity areas = Robolectric.buildActivity(CustomActivity.class, areaList).setup().get();
        androidx.recyclerview.widget.RecyclerView wards = ((app.area.adapter.AreaListFragment) areas.currentFragment).binding.listView;
        for (long end = System.currentTimeMillis() + 20000; (wards.getAdapter() == null || wards.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertEquals(12, wards.getAdapter().getItemCount());
        JobKit.shown(areas, "新宿区").performClick();
        shadowOf(screen).receiveResult(areaList, android.app.Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        assertEquals(form.header.line2Text, JobKit.shownIn(page, "新宿区"));
        tap(form.header.line3Text);
        assertEquals(StationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Walking minutes", form.header.line4Text.getHint().toString());
        tap(form.header.line4Text);
        ((WalkingMinutesDialog) salon.getChildFragmentManager().findFragmentByTag("NumberPickerSheet")).dismiss();

        JobKit.field(page, "Salon name").setText("New salon");
        JobKit.field(page, "Phone").setText("0312345678");
        JobKit.field(page, "Building name").setText("Salon Bldg 2F");
        JobKit.field(page, "Description").setText("Quiet private room");
        JobKit.toolbarAction(screen, R.string.common_save).performClick();
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue(screen.isFinishing());

        JSONObject profile = JobKit.firstRow("Profile", "{\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}");
        assertEquals("New salon", profile.optString("salonName"));
        assertEquals("0312345678", profile.optString("phone"));
        assertEquals("Quiet private room", profile.optString("salonDescription"));
        assertEquals("Salon Bldg 2F", profile.optString("salonBuildingName"));
        assertEquals("Jingumae", profile.optString("salonTown"));
        assertEquals("Shibuya-ku", profile.optString("salonLocation"));
        assertEquals(JobKit.firstRow("Area", "{\"wards\":\"新宿区\"}").getString("objectId"), profile.getJSONObject("salonArea").getString("objectId"));

        // Once she has joined a salon the screen is read only, headed so: a tap on a row opens no picker and says why.
        JobKit.master("PUT", "/users/" + nailist.getObjectId(), "{\"CBStaffId\":\"staff-1\"}");
        IxtetiaSalonActivity joined = openSalon(myPage, host);
        JobKit.shownIn(joined.getWindow().getDecorView(), "Managed by salon");
        SalonEditFragment readOnly = (SalonEditFragment) joined.getSupportFragmentManager().findFragmentById(R.id.ll_container);
        SalonInfoBinding rows = ((EditSalonProfileBinding) readOnly.binding).header;
        assertEquals("新宿区", rows.line2Text.getText().toString());
        for (android.view.View row : new android.view.View[]{rows.line2Text, rows.line3Text, rows.line4Text}) tap(row);
        assertNull(shadowOf(joined).getNextStartedActivity());
        assertNull(readOnly.getChildFragmentManager().findFragmentByTag("NumberPickerSheet"));
        JobKit.shownIn(JobKit.drawn(((androidx.fragment.app.DialogFragment) joined.getSupportFragmentManager().findFragmentByTag("MessageDialogFragment")).requireDialog()), "Cannot change data joined salon");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void removedWalkingMinutesStayRemoved() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        HashMap<String, Object> wizard = CloudApi.buildBaseParams();
        wizard.put("salonName", "Walk salon");
        wizard.put("phone", "0312345678");
        wizard.put("salonPostalCode", "1500001");
        wizard.put("salonTown", "Jingumae");
        wizard.put("salonAddressNumber", "1-2-3");
        wizard.put("salonAreaId", JobKit.firstRow("Area", "{\"type\":\"WARD\",\"wards\":\"渋谷区\"}").getString("objectId"));
        wizard.put("prefectureCode", "13");
        wizard.put("salonStationId", JobKit.master("POST", "/functions/" + ApiFunction.GetStationsList, "{\"prefectureCodes\":\"13\"}").getJSONArray("result").getJSONObject(0).getString("objectId"));
        wizard.put("salonStationWalkingMinutes", 7);
        ParseCloud.callFunction(ApiFunction.UpdateSalonProfile.toString(), wizard);

        MyPageJobTest.TabScreen myPage = Robolectric.buildActivity(MyPageJobTest.TabScreen.class).setup().get();
        Host host = new Host();
        myPage.addFragment(R.id.ll_container, host);
        for (long end = System.currentTimeMillis() + 20000; host.binding == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        IxtetiaSalonActivity screen = openSalon(myPage, host);
        android.view.View page = screen.getSupportFragmentManager().findFragmentById(R.id.ll_container).requireView();
        JobKit.shownIn(page, screen.getString(R.string.minutes, 7));
        JobKit.touch(JobKit.scrolledTo(JobKit.shown(screen, "Remove walking minutes")));
        JobKit.touch(JobKit.toolbarAction(screen, R.string.common_save));
        for (long end = System.currentTimeMillis() + 20000; !screen.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertTrue(screen.isFinishing());
        JSONObject profile = JobKit.firstRow("Profile", "{\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}");
        assertTrue("kept " + profile.optString("salonStationWalkingMinutes"), profile.isNull("salonStationWalkingMinutes"));

        IxtetiaSalonActivity again = openSalon(myPage, host);
        SalonInfoBinding rows = ((EditSalonProfileBinding) ((SalonEditFragment) again.getSupportFragmentManager().findFragmentById(R.id.ll_container)).binding).header;
        assertEquals("", rows.line4Text.getText().toString());
        assertEquals("Walking minutes", rows.line4Text.getHint().toString());
    }

    @Test // A nailist who has joined a salon opens the salon's map picker; her page loads before the map is ready, and the map still comes locked, marking the salon.
    public void joinedSalonMapPickerLocksTheMap() throws Exception {
        ParseUser nailist = JobKit.signUpNailist();
        JobKit.master("PUT", "/users/" + nailist.getObjectId(), "{\"CBStaffId\":\"staff-1\"}");
        // (the picker's pin, as the Maps SDK makes it)
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zzi) java.lang.reflect.Proxy.newProxyInstance(com.google.android.gms.internal.maps.zzi.class.getClassLoader(),
                new Class<?>[]{com.google.android.gms.internal.maps.zzi.class}, (proxy, m, args) -> com.google.android.gms.dynamic.ObjectWrapper.wrap(m.getName())));
        // As SalonEditFragment.openMapPicker opens it.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.EDIT_LOCATION).putExtra("extra_parse_geo_point", new com.parse.ParseGeoPoint(35.67, 139.70));
        app.ui.editlocation.EditLocationFragment picker = (app.ui.editlocation.EditLocationFragment) Robolectric.buildActivity(CustomActivity.class, open).setup().get().currentFragment;
        // Her page has loaded once Save is hidden.
        android.view.View save = ((app.ui.binding2.FragmentEditLocationBinding) picker.binding).imageView2;
        for (long end = System.currentTimeMillis() + 20000; save.getVisibility() != android.view.View.INVISIBLE && System.currentTimeMillis() < end; ) JobKit.idle(40);
        java.util.List<Object[]> calls = new java.util.ArrayList<>();
        picker.mapReadyCallback.onMapReady(JobKit.map(calls));
        assertTrue(calls.stream().anyMatch(c -> c[0].equals("setAllGesturesEnabled") && Boolean.FALSE.equals(((Object[]) c[1])[0])));
        assertTrue(calls.stream().anyMatch(c -> c[0].equals("addMarker")));
    }

    /** A finger's tap on the row, as the screen gets it. */
    private static void tap(android.view.View row) {
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        // (the rows take one tap in 800 ms)
        JobKit.idle(900);
    }

    /** The salon screen as My Page's salon picture opens it, once its salon is loaded. */
    private static IxtetiaSalonActivity openSalon(MyPageJobTest.TabScreen myPage, Host host) {
        ((IxtetiaMyPageBinding) host.binding).ivSalon.performClick();
        Intent open = shadowOf(myPage).getNextStartedActivity();
        IxtetiaSalonActivity screen = Robolectric.buildActivity(IxtetiaSalonActivity.class, open).setup().get();
        SalonEditFragment salon = (SalonEditFragment) screen.getSupportFragmentManager().findFragmentById(R.id.ll_container);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            if (salon.getSalonTypeAdapter() != null) break;
        }
        return screen;
    }
}
