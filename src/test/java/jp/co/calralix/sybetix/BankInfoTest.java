package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseUser;

import app.bank.info.BankInfoFragment2;
import app.booking.data.SerializableTwoStringsB;
import app.parse.model.BankAccountType;
import app.ui.binding2.PersonalBankInfoBinding;

import jp.co.calralix.sybetix.activity.BankInfoActivity;
import jp.co.calralix.sybetix.activity.SearchBranchActivity;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A nailist saves a personal payout account on BankInfoActivity's form, its branch picked through the branch row (CF updateBankForIxtetia). */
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
        org.robolectric.android.controller.ActivityController<BankInfoActivity> screen = Robolectric.buildActivity(BankInfoActivity.class).setup();
        BankInfoActivity activity = screen.get();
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
        PersonalBankInfoBinding binding = (PersonalBankInfoBinding) form.binding;
        binding.nameEdit.setText("1234567");
        binding.bankEdit.setText("タロウ");
        binding.accountEdit.setText("ヤマダ");
        // The branch row, as shown, opens the branch search of the bank.
        JobKit.idle(200);
        View branchCode = form.requireView().findViewById(R.id.ln_branch_code);
        assertTrue(branchCode.isShown() && branchCode.getWidth() > 0 && branchCode.getHeight() > 0);
        branchCode.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchBranchActivity.class.getName(), search.getComponent().getClassName());
        SearchBranchActivity picker = Robolectric.buildActivity(SearchBranchActivity.class, search).setup().get();
        View branchRow = null;
        for (end = System.currentTimeMillis() + 20000; branchRow == null && System.currentTimeMillis() < end; JobKit.idle(100)) {
            for (View v : picker.getWindow().getDecorView().getTouchables()) {
                if (branchRow == null && v.getId() == R.id.ln_branch_item && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) branchRow = v;
            }
        }
        assertNotNull(branchRow);
        String branchName = ((TextView) ((View) branchRow.getParent()).findViewById(R.id.tv_branch_name)).getText().toString();
        branchRow.performClick();
        // The picked branch comes back to the form on the intent that brings BankInfoActivity to the top.
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(BankInfoActivity.class.getName(), back.getComponent().getClassName());
        screen.newIntent(back);
        assertEquals(branchName, ((TextView) form.requireView().findViewById(R.id.tv_branch_name)).getText().toString());
        TextView next = form.requireView().findViewById(R.id.tv_next);
        assertEquals("Next", next.getText().toString());
        assertTrue(next.isShown() && next.getWidth() > 0);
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
        String branch = row.getJSONObject("bankBranch").getString("objectId");
        assertEquals(branchName, JobKit.master("GET", "/classes/BankBranch/" + branch, null).getString("branchName"));
    }
}
