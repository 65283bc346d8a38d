package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.booking.data.IxtetiaTutorial;
import app.dialog.MessageDialogFragment;
import app.fragment.ixtetia.insertsalonphone.InsertSalonPhoneFragment;
import app.info.salon.postalcode.InsertSalonPostalCodeFragment;
import app.ixtetia.insertsalonname.IxtetiaInsertSalonNameFragment;
import app.info.input.salon.feature.IxtetiaSelectSalonFeatureFragment;
import app.ixtetia.info.map.MapSettingFragment;
import app.ixtetia.name.insert.IxtetiaInsertNameFragment;
import app.ixtetia.profileimage.IxtetiaImageInputFragment;
import app.ixtetia.selectline.IxtetiaSelectLineFragment;
import app.ixtetia.salonaddress.view.IxtetiaInsertSalonAddressFragment;
import app.ui.binding2.FragmentIxtetiaInputImageBinding;
import app.ui.binding2.FragmentIxtetiaInsertSalonNameBinding;
import app.ui.binding2.FragmentIxtetiaSelectLineBinding;
import app.ui.binding2.FragmentIxtetiaSelectSalonFeatureBinding;
import app.ui.binding2.FragmentIxtetiaSettingMapBinding;
import app.ui.binding2.IxtetiaInsertSalonAddressBinding;
import app.ui.binding2.IxtetiaInsertSalonPhoneBinding;
import app.ui.binding2.IxtetiaInsertSalonPostalCodeBinding;
import app.ui.binding2.FragmentIxtetiaInsertNameBinding;
import app.ui.binding2.IxtetiaInsertUserNameBinding;
import app.ui.binding2.IxtetiaMyPageBinding;
import app.ui.binding2.IxtetiaSelectAreaFragmentBinding;
import app.ui.binding2.IxtetiaSelectStationBinding;
import app.ui.binding2.IxtetiaSettingPublishAddressBinding;
import app.ui.booking.Host;
import app.ui.publish.address.PublishAddressFragment;
import app.view.fragment.salon.station.IxtetiaSelectStationFragment;
import app.ui.ixtetia.username.InsertUserNameFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity;
import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

import salon.area.IxtetiaSelectAreaFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new nailist is sent from the start (SplashActivity, MainActivity) to the initial-settings wizard and goes through
 * all its steps (name, user name (a refused one shows the user-name message), salon, address (typed in the fields its
 * hints name below the page's title, the building above Save), map, area, line, station, salon type, pictures); the
 * server keeps the profile and the salon, the wizard closes onto the main screen, and My Page shows the nailist.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardJobTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** The wizard's page once resumed, after the saved step has reached the pages (it refills their inputs). */
    private static Fragment page(FragmentActivity wizard, String tag) {
        IxtetiaUpdateInfoViewModel model = new ViewModelProvider(wizard).get(IxtetiaUpdateInfoViewModel.class);
        for (long end = System.currentTimeMillis() + 5000; model.getTutorialStep().getValue() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            Fragment f = wizard.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isResumed()) return f;
        }
        return null;
    }

    @Test
    public void newNailistGoesThroughTheWizardToMyPage() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", nailist.getObjectId());
        ParseCloud.callFunction("createProfileForIxtetia", params);
        // With no salon types yet, several clients ask for them at once.
        org.json.JSONArray types = JobKit.master("GET", "/classes/SalonType?limit=1000", null).getJSONArray("results");
        for (int i = 0; i < types.length(); i++) JobKit.master("DELETE", "/classes/SalonType/" + types.getJSONObject(i).getString("objectId"), null);
        ArrayList<Thread> clients = new ArrayList<>();
        for (int i = 0; i < 5; i++) clients.add(new Thread(() -> {
            try { JobKit.master("POST", "/functions/getSalonTypes", "{}"); } catch (Exception e) { throw new RuntimeException(e); }
        }));
        for (Thread client : clients) client.start();
        for (Thread client : clients) client.join();
        Intent main = StartRunner.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent next = StartRunner.nextStarted(home, 20000);
        while (next != null && !IxtetiaUpdateInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = StartRunner.nextStarted(home, 5000);
        }
        FragmentActivity wizard = Robolectric.buildActivity(IxtetiaUpdateInfoActivity.class, next).setup().get();

        IxtetiaInsertNameFragment namePage = (IxtetiaInsertNameFragment) page(wizard, "f0");
        FragmentIxtetiaInsertNameBinding name = (FragmentIxtetiaInsertNameBinding) namePage.binding;
        // The full name and its reading, in the fields whose hints say them.
        JobKit.field(namePage.requireView(), "Full name").setText("Hanako Wizard");
        JobKit.field(namePage.requireView(), "Phonetic").setText("はなこ");
        JobKit.idle(200);
        assertTrue(name.saveButton.isShown() && name.saveButton.getWidth() > 0 && name.saveButton.isEnabled());
        name.saveButton.performClick();

        IxtetiaInsertUserNameBinding userName = (IxtetiaInsertUserNameBinding) ((InsertUserNameFragment) page(wizard, "f1")).binding;
        String handle = "wiz_" + UUID.randomUUID().toString().substring(0, 8);
        // A name ending in "." is refused with the user-name message.
        userName.userNameInput.setText(handle + ".");
        JobKit.idle(200);
        userName.saveButton.performClick();
        Fragment warning = null;
        for (long end = System.currentTimeMillis() + 20000; warning == null && System.currentTimeMillis() < end; JobKit.idle(40)) {
            warning = wizard.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName());
        }
        assertEquals(wizard.getString(R.string.error_username_already_exists), String.valueOf(warning.requireArguments().getCharSequence("key_message")));
        ((MessageDialogFragment) warning).dismissAllowingStateLoss();
        userName.userNameInput.setText(handle);
        JobKit.idle(200);
        userName.saveButton.performClick();
        JSONObject row = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(100)) {
            row = JobKit.master("GET", "/users/" + nailist.getObjectId(), null);
            if (handle.equals(row.optString("username"))) break;
        }
        assertEquals(handle, row.optString("username"));
        assertEquals("Hanako Wizard", row.optString("fullName"));
        assertEquals("はなこ", row.optString("phonetic"));

        // The salon steps: name, phone, postal code (a station's), then the street and town.
        FragmentIxtetiaInsertSalonNameBinding salonName = (FragmentIxtetiaInsertSalonNameBinding) ((IxtetiaInsertSalonNameFragment) page(wizard, "f2")).binding;
        salonName.salonNameInput.setText("Salon Wizard");
        JobKit.idle(200);
        JobKit.click(salonName.nextButton);
        IxtetiaInsertSalonPhoneBinding phone = (IxtetiaInsertSalonPhoneBinding) ((InsertSalonPhoneFragment) page(wizard, "f3")).binding;
        phone.phoneInput.setText("0312345678");
        JobKit.idle(200);
        JobKit.click(phone.submitButton);
        // The stand-in knows the postal codes of its stations (seeded on the first line lookup).
        HashMap<String, Object> all = new HashMap<>();
        all.put("getAll", true);
        ParseCloud.callFunction("getLinesList", all);
        IxtetiaInsertSalonPostalCodeBinding postal = (IxtetiaInsertSalonPostalCodeBinding) ((InsertSalonPostalCodeFragment) page(wizard, "f4")).binding;
        postal.postalCodeInput.setText(JobKit.firstRow("Station", "{\"postalCode\":{\"$exists\":true}}").getString("postalCode").replace("-", ""));
        JobKit.idle(200);
        JobKit.click(postal.saveButton);
        IxtetiaInsertSalonAddressFragment address = (IxtetiaInsertSalonAddressFragment) page(wizard, "f5");
        IxtetiaInsertSalonAddressBinding street = (IxtetiaInsertSalonAddressBinding) address.binding;
        // The address number, town and building, in the fields whose hints say them, below the page's title; the
        // building stands above Save.
        JobKit.field(address.requireView(), "Address number").setText("1-2-3");
        android.widget.EditText town = JobKit.field(address.requireView(), "Salon town");
        town.setText("Jingumae");
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        address.requireView().findViewsWithText(titles, "Salon address", View.FIND_VIEWS_WITH_TEXT);
        View title = titles.get(0);
        int[] titleAt = new int[2], townAt = new int[2];
        title.getLocationOnScreen(titleAt);
        town.getLocationOnScreen(townAt);
        assertTrue(title.isShown() && title.getHeight() > 0 && titleAt[1] + title.getHeight() <= townAt[1]);
        android.widget.EditText building = JobKit.field(address.requireView(), "Building");
        building.setText("Wizard Bldg 4F");
        int[] buildingAt = new int[2], saveAt = new int[2];
        building.getLocationOnScreen(buildingAt);
        street.button.getLocationOnScreen(saveAt);
        assertTrue(buildingAt[1] + building.getHeight() <= saveAt[1]);
        JobKit.idle(200);
        JobKit.click(street.button);
        JobKit.idle(200);
        // Kept under the names MainRepository.updateSalonProfile sends (salonAddressNumber, salonTown, salonBuildingName).
        IxtetiaTutorial kept = address.getUpdateInfoViewModel().getTutorialStep().getValue();
        assertEquals("Salon Wizard", kept.salonName);
        assertEquals("0312345678", kept.salonPhoneNumber);
        assertEquals("1-2-3", kept.address);
        assertEquals("Jingumae", kept.salonTown);
        assertEquals("Wizard Bldg 4F", kept.building);

        // Address shown to everyone, then the map (centred on the postal code's place) kept as it stands.
        IxtetiaSettingPublishAddressBinding publish = (IxtetiaSettingPublishAddressBinding) ((PublishAddressFragment) page(wizard, "f6")).binding;
        assertTrue(publish.firstRadioButton.isChecked());
        JobKit.click(publish.button);
        MapSettingFragment map = (MapSettingFragment) page(wizard, "f7");
        Double lat = kept.salonLatitude, lng = kept.salonLongitude;
        map.onMapReady(JobKit.map(new java.util.ArrayList<>()));
        JobKit.click(((FragmentIxtetiaSettingMapBinding) map.binding).mapButton);
        // Area, line, station and salon type: the first row of each list.
        tapFirstRow(((IxtetiaSelectAreaFragmentBinding) ((IxtetiaSelectAreaFragment) page(wizard, "f8")).binding).areaList);
        tapFirstRow(((FragmentIxtetiaSelectLineBinding) ((IxtetiaSelectLineFragment) page(wizard, "f9")).binding).recyclerView);
        tapFirstRow(((IxtetiaSelectStationBinding) ((IxtetiaSelectStationFragment) page(wizard, "f10")).binding).stationList);
        IxtetiaSelectSalonFeatureFragment featurePage = (IxtetiaSelectSalonFeatureFragment) page(wizard, "f11");
        FragmentIxtetiaSelectSalonFeatureBinding feature = (FragmentIxtetiaSelectSalonFeatureBinding) featurePage.binding;
        tapFirstRow(feature.featureList);
        // Each salon type is listed once.
        java.util.List<String> listed = new ArrayList<>();
        for (jp.co.calralix.sybetix.model.gson.SalonType type : featurePage.salonAdapter.getCurrentList()) listed.add(type.getName());
        assertTrue(listed.size() > 1);
        assertEquals(listed.size(), new java.util.HashSet<>(listed).size());
        JobKit.click(feature.confirmButton);
        // Avatar and cover picked from the gallery, then the salon profile sent.
        FragmentIxtetiaInputImageBinding images = (FragmentIxtetiaInputImageBinding) ((IxtetiaImageInputFragment) page(wizard, "f12")).binding;
        pick(wizard, images.ixtetiaImage);
        pick(wizard, images.imagePreview);
        for (long end = System.currentTimeMillis() + 20000; !images.submitButton.isEnabled() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        JobKit.click(images.submitButton);
        for (long end = System.currentTimeMillis() + 30000; !wizard.isFinishing() && System.currentTimeMillis() < end; ) JobKit.idle(50);
        assertTrue(wizard.isFinishing());

        JSONObject profile = JobKit.firstRow("Profile", "{\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}");
        assertEquals("Salon Wizard", profile.optString("salonName"));
        assertEquals("Jingumae", profile.optString("salonTown"));
        assertEquals(lat, profile.getJSONObject("geo").getDouble("latitude"), 1e-6);
        assertEquals(lng, profile.getJSONObject("geo").getDouble("longitude"), 1e-6);
        assertTrue(profile.has("salonArea"));
        // The set-up step the start reads: the initial settings are done, so the wizard isn't opened again.
        assertEquals("SALON_PROFILE", JobKit.master("GET", "/users/" + nailist.getObjectId(), null).optString("tutorialProcess"));

        // Back on the main screen, My Page shows the nailist.
        home.selectTab(home.tabNames.indexOf(MainActivity.TAB_PROFILE));
        Host host = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof Host) host = (Host) f;
            if (host != null && host.binding != null && handle.contentEquals(((IxtetiaMyPageBinding) host.binding).tvUsername.getText())) break;
        }
        assertEquals(handle, ((IxtetiaMyPageBinding) host.binding).tvUsername.getText().toString());
    }

    @Test // A nailist whose session has ended on the server opens the wizard: the failed fetch of her step reaches the screen, which logs her out and takes its spinner down.
    public void wizardWithAnEndedSessionLogsOut() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        JobKit.asUser(nailist.getSessionToken(), "POST", "/logout", "{}");
        IxtetiaUpdateInfoActivity wizard = Robolectric.buildActivity(IxtetiaUpdateInfoActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 20000; ParseUser.getCurrentUser() != null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertNull(ParseUser.getCurrentUser());
        assertEquals(View.GONE, wizard.findViewById(R.id.pb_loading).getVisibility());
    }

    private static void tapFirstRow(RecyclerView list) throws Exception {
        RecyclerView.ViewHolder row = null;
        for (long end = System.currentTimeMillis() + 20000; row == null && System.currentTimeMillis() < end; JobKit.idle(50)) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row = list.findViewHolderForAdapterPosition(0);
        }
        JobKit.click(row.itemView);
        JobKit.idle(200);
    }

    /** Taps the picture, and the gallery hands back a picture file. */
    private static void pick(FragmentActivity wizard, View picture) throws Exception {
        JobKit.click(picture);
        Intent gallery = shadowOf(wizard).getNextStartedActivity();
        assertEquals(GalleryMultiSelectActivity.class.getName(), gallery.getComponent().getClassName());
        File file = File.createTempFile("wizard", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        shadowOf(wizard).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("extra_file_list", files));
        JobKit.idle(300);
    }
}
