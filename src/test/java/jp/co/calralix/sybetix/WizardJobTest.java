package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.parse.ParseCloud;
import com.parse.ParseUser;

import app.booking.data.IxtetiaTutorial;
import app.fragment.ixtetia.insertsalonphone.InsertSalonPhoneFragment;
import app.info.salon.postalcode.InsertSalonPostalCodeFragment;
import app.ixtetia.insertsalonname.IxtetiaInsertSalonNameFragment;
import app.ixtetia.name.insert.IxtetiaInsertNameFragment;
import app.ixtetia.salonaddress.view.IxtetiaInsertSalonAddressFragment;
import app.ui.binding2.FragmentIxtetiaInsertSalonNameBinding;
import app.ui.binding2.IxtetiaInsertSalonAddressBinding;
import app.ui.binding2.IxtetiaInsertSalonPhoneBinding;
import app.ui.binding2.IxtetiaInsertSalonPostalCodeBinding;
import app.ui.binding2.FragmentIxtetiaInsertNameBinding;
import app.ui.binding2.IxtetiaInsertUserNameBinding;
import app.ui.ixtetia.username.InsertUserNameFragment;

import java.util.HashMap;
import java.util.UUID;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.SplashActivity;
import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new nailist is sent from the start (SplashActivity, MainActivity) to the initial-settings wizard and fills its
 * name, user-name and salon steps; the server keeps the basic profile and the wizard the salon's address parts.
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
    public void nameStepsSaveTheBasicProfile() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", nailist.getObjectId());
        ParseCloud.callFunction("createProfileForIxtetia", params);
        Intent main = StartRunner.nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get(), 20000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent next = StartRunner.nextStarted(home, 20000);
        while (next != null && !IxtetiaUpdateInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = StartRunner.nextStarted(home, 5000);
        }
        FragmentActivity wizard = Robolectric.buildActivity(IxtetiaUpdateInfoActivity.class, next).setup().get();

        FragmentIxtetiaInsertNameBinding name = (FragmentIxtetiaInsertNameBinding) ((IxtetiaInsertNameFragment) page(wizard, "f0")).binding;
        name.firstNameInput.setText("Hanako Wizard");
        name.lastNameInput.setText("はなこ");
        JobKit.idle(200);
        assertTrue(name.saveButton.isEnabled());
        name.saveButton.performClick();

        IxtetiaInsertUserNameBinding userName = (IxtetiaInsertUserNameBinding) ((InsertUserNameFragment) page(wizard, "f1")).binding;
        String handle = "wiz_" + UUID.randomUUID().toString().substring(0, 8);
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
        street.firstEditText.setText("1-2-3");
        street.thirdEditText.setText("Jingumae");
        street.secondEditText.setText("Wizard Bldg 4F");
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
        assertTrue(page(wizard, "f6") != null);
    }
}
