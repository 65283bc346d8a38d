package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.parse.ParseObject;
import com.parse.ParseUser;

import app.bank.info.BankInfoFragment2;
import app.booking.data.SerializableTwoStringsB;
import app.booking.data.StringPair;
import app.parse.model.BankAccountType;
import app.ui.binding2.PersonalBankInfoBinding;

import jp.co.calralix.sybetix.activity.BankInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A nailist saves a personal payout account on BankInfoActivity's form (CF updateBankForIxtetia). */
@RunWith(RobolectricTestRunner.class)
public class BankInfoTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void personalBankAccountIsSaved() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        JobKit.master("POST", "/functions/getListBankFamous", "{}");
        JSONObject bank = JobKit.firstRow("Bank", "{\"isFamous\":true}");
        JSONObject type = JobKit.firstRow("BankAccountType", "{}");
        // A nailist's first visit with no UserBankInfor row gets a null answer the SDK can't cast
        // (stand-in server fault, see report), so the account starts PERSONAL as the screen sets it.
        java.util.concurrent.atomic.AtomicReference<Object> switched = new java.util.concurrent.atomic.AtomicReference<>();
        app.booking.data.CloudApi.switchBankForIxtetia("PERSONAL", (result, e) -> switched.set(e != null ? e : result));
        assertEquals(Boolean.TRUE, JobKit.await(switched));
        BankInfoActivity activity = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while ((activity.contentFragment.personalFragment == null || activity.contentFragment.personalFragment.binding == null)
                && System.currentTimeMillis() < end) {
            JobKit.idle(100);
        }
        BankInfoFragment2 form = activity.contentFragment.personalFragment;
        assertNotNull(form);
        form.bank = new SerializableTwoStringsB();
        form.bank.value1 = bank.getString("bankName");
        form.bank.value2 = bank.getString("objectId");
        form.accountType = ParseObject.createWithoutData(BankAccountType.class, type.getString("objectId"));
        form.branch = new StringPair();
        form.branch.first = "123";
        form.branch.second = "テスト支店";
        PersonalBankInfoBinding binding = (PersonalBankInfoBinding) form.binding;
        binding.accountText.setText("123");
        binding.nameEdit.setText("1234567");
        binding.bankEdit.setText("タロウ");
        binding.accountEdit.setText("ヤマダ");
        android.widget.TextView next = form.requireView().findViewById(jp.sybetix.app.android.R.id.tv_next);
        assertEquals("Next", next.getText().toString());
        next.performClick();
        String where = "{\"user\":" + JobKit.ptr("_User", user.getObjectId()) + ",\"accountNumber\":\"1234567\"}";
        JSONObject row = null;
        end = System.currentTimeMillis() + 20000;
        while (row == null && System.currentTimeMillis() < end) {
            JobKit.idle(200);
            row = JobKit.firstRow("UserBankInfor", where);
        }
        assertNotNull(row);
        assertEquals("PERSONAL", row.getString("type"));
        assertEquals("タロウ", row.getString("firstName"));
        assertEquals("ヤマダ", row.getString("lastName"));
    }
}
