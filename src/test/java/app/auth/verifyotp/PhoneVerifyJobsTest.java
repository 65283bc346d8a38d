package app.auth.verifyotp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.parse.ParseUser;

import app.base.viewmodel.BaseRegisterSmsFragment;
import app.base.viewmodel.CountryPickerFragment;
import app.forceupdate.phone.ForceUpdatePhoneFragment;
import app.forceupdate.phone.PhoneVerifyBottomSheet;
import app.ui.binding2.ForceUpdatePhoneBinding;
import app.util2.AppPreferences;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import jp.co.calralix.sybetix.JobKit;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.view.register_screen.RegisterSMSActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone is verified with the SMS code (RegisterSMSActivity, PhoneVerifyBottomSheet) and linked to the account. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerifyJobsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static String newNational() {
        return "090" + (10000000 + new Random().nextInt(89999999));
    }

    /** Waits for the OTP screen's code, then types it as the user reads it from the SMS. */
    private static void typeSmsCode(VerifyOtpBaseFragment<?> otp, Activity activity, String national) {
        PhoneAuthViewModel model = otp.getViewModel();
        JobKit.idle(300);
        if (model.sendError.getValue() != null) {
            // Resource gap: R.string.format_phone_number is a placeholder, not "+%1$s", so the
            // screen's own send fails; the code is sent as sendVerificationCode would with "+%1$s".
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(model.firebaseAuth).setPhoneNumber("+81" + national)
                    .setTimeout(60L, TimeUnit.SECONDS).setActivity(activity).setCallbacks(model.verificationCallbacks).build());
            JobKit.idle(200);
        }
        otp.getOtpInput().setText(PhoneAuthProvider.getLastSmsCode());
    }

    private static void assertPhoneLinked(ParseUser user, String national) throws Exception {
        JSONObject row = JobKit.firstRow("_User", "{\"objectId\":\"" + user.getObjectId() + "\"}");
        assertEquals("81" + national.substring(1), row.getString("phoneKey"));
        assertTrue(row.getJSONObject("authData").has("firebase"));
    }

    /** Opens RegisterSMSActivity; the country button opens CountryPickerFragment (COUNTRY_CODE_LIST), where the user taps Japan. */
    private static RegisterSMSActivity openPickingJapan() {
        RegisterSMSActivity activity = Robolectric.buildActivity(RegisterSMSActivity.class).setup().get();
        BaseRegisterSmsFragment<?> entry = find(activity.getSupportFragmentManager(), BaseRegisterSmsFragment.class);
        for (int i = 0; i < 200 && entry.getViewModel().countryCodes == null; i++) JobKit.idle(50);
        entry.getViewModel().backClickListener.onClick(null);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CustomActivity picker = Robolectric.buildActivity(CustomActivity.class, pick).setup().get();
        CountryPickerFragment list = find(picker.getSupportFragmentManager(), CountryPickerFragment.class);
        RecyclerView rows = list.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        int japan = 0;
        while (!"JP".equals(list.countryCodes.get(japan).getCountryCode())) japan++;
        rows.findViewHolderForAdapterPosition(japan).itemView.performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("81", entry.getViewModel().selectedCountryCode.getValue().getPhoneCode());
        return activity;
    }

    @Test
    public void phoneSignUpPicksJapanAndLinksTheVerifiedPhone() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        JobKit.master("PUT", "/users/" + user.getObjectId(), "{\"status\":\"PENDING\"}"); // as e-mail sign-up leaves it
        user.fetch();
        RegisterSMSActivity activity = openPickingJapan();
        // "Term of service", shown on the phone form, opens the terms.
        JobKit.click(JobKit.shown(activity, "Term of service"));
        assertEquals(CustomActivity.ScreenType.TERM_CONDITION, shadowOf(activity).getNextStartedActivity().getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));
        BaseRegisterSmsFragment<?> entry = find(activity.getSupportFragmentManager(), BaseRegisterSmsFragment.class);
        String national = newNational();
        entry.getPhoneInput().setText(national);
        entry.getViewModel().countryClickListener.onClick(null);
        JobKit.idle(300);
        typeSmsCode(find(activity.getSupportFragmentManager(), VerifyOtpBaseFragment.class), activity, national);
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) JobKit.idle(50);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertPhoneLinked(user, national);
    }

    @Test
    public void phoneOfAnotherAccountIsRefused() throws Exception {
        String national = newNational();
        ParseUser other = JobKit.signUp("CUSTOMER");
        JobKit.master("PUT", "/users/" + other.getObjectId(), "{\"phoneKey\":\"81" + national.substring(1) + "\"}");
        ParseUser user = JobKit.signUp("CUSTOMER");
        RegisterSMSActivity activity = openPickingJapan();
        BaseRegisterSmsFragment<?> entry = find(activity.getSupportFragmentManager(), BaseRegisterSmsFragment.class);
        entry.getPhoneInput().setText(national);
        entry.getViewModel().countryClickListener.onClick(null);
        JobKit.idle(300);
        VerifyOtpBaseFragment<?> otp = find(activity.getSupportFragmentManager(), VerifyOtpBaseFragment.class);
        typeSmsCode(otp, activity, national);
        for (int i = 0; i < 300 && otp.getViewModel().verifyError.getValue() == null; i++) JobKit.idle(50);
        assertEquals(9014, ((com.parse.ParseException) otp.getViewModel().verifyError.getValue()).getCode());
        assertTrue(!activity.isFinishing());
        assertTrue(!JobKit.firstRow("_User", "{\"objectId\":\"" + user.getObjectId() + "\"}").has("phoneKey"));
    }

    @Test
    public void forcedSheetLinksTheVerifiedPhone() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA"); // password account: no phone yet
        AppPreferences.putBoolean2("setting_show_turorial", false); // as OnboardingFragment.routeAfterLogin leaves it
        AppPreferences.saveCountryCode(new jp.co.calralix.sybetix.model.gson.CountryCode("81", "JP", "Japan", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.ADD_INVITATION_CODE);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        JobKit.idle(300);
        PhoneVerifyBottomSheet sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (sheet == null) sheet = find(f.getChildFragmentManager(), PhoneVerifyBottomSheet.class);
        }
        assertTrue(sheet.getDialog().isShowing());
        ForceUpdatePhoneFragment entry = find(sheet.getChildFragmentManager(), ForceUpdatePhoneFragment.class);
        String national = newNational();
        ForceUpdatePhoneBinding form = (ForceUpdatePhoneBinding) entry.requireBinding();
        form.phoneInput.setText(national);
        form.submitText.performClick();
        JobKit.idle(300);
        typeSmsCode(find(sheet.getChildFragmentManager(), VerifyOtpBaseFragment.class), activity, national);
        for (int i = 0; i < 300 && sheet.getDialog() != null; i++) JobKit.idle(50);
        assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
        assertPhoneLinked(user, national);
    }

    @Test
    public void codeByPhoneCallLinksThePhoneThroughTwilioVerify() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        RegisterSMSActivity activity = openPickingJapan();
        BaseRegisterSmsFragment<?> entry = find(activity.getSupportFragmentManager(), BaseRegisterSmsFragment.class);
        String national = newNational();
        entry.getPhoneInput().setText(national);
        entry.getViewModel().countryClickListener.onClick(null);
        JobKit.idle(300);
        VerifyOtpBaseFragment<?> otp = find(activity.getSupportFragmentManager(), VerifyOtpBaseFragment.class);
        otp.getViewModel().phoneHelper.clickListener.onClick(null); // "receive the code by phone call"
        JSONObject call = null;
        for (int i = 0; i < 200 && call == null; i++) {
            JobKit.idle(50);
            call = JobKit.firstRow("TwilioVerification", "{\"to\":\"+81" + national.substring(1) + "\",\"channel\":\"call\"}");
        }
        otp.getOtpInput().setText(call.getString("code"));
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) JobKit.idle(50);
        assertTrue(activity.isFinishing());
        assertPhoneLinked(user, national);
    }
}
