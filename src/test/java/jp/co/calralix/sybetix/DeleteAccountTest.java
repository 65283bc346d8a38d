package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.parse.ParseUser;

import app.databinding.ViewIds;
import app.dialog.MessageDialogFragment;
import app.settings.RemoveAccountReasonDialog;
import app.settings.SettingsFragment;
import app.settings.UnsubscribeConfirmFragment;
import app.settings.UnsubscribeReasonFragment;
import app.settings.UnsubscribeStepOneFragment;
import app.ui.binding2.FragmentUnsubscribedStep02Binding;
import app.ui.binding2.FragmentUnsubscribedStep03Binding;
import app.ui.binding2.OtherBinding;
import app.ui.binding2.UnsubscribedStep01Binding;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.view.other_screen.UnsubscribedCompletedActivity;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings' delete-account entry leads through the checklist, the reason and the confirm step; the account is closed and the user logged out. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static Intent next() {
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 20000; intent == null && System.currentTimeMillis() < end; JobKit.idle(100))
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void freeCustomerLeavesThroughTheThreeSteps() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        Intent other = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.OTHER).putExtra("extra_customer_point", 0);
        CustomActivity settingsScreen = Robolectric.buildActivity(CustomActivity.class, other).setup().get();
        SettingsFragment settings = (SettingsFragment) settingsScreen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; settings.config == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        ((OtherBinding) settings.binding).tvUnSubscribed.performClick();

        // Step 1: each row, holding its box and texts, ticks its own box; the next button opens once all five are ticked.
        CustomActivity step1 = Robolectric.buildActivity(CustomActivity.class, next()).setup().get();
        JobKit.idle(100);
        UnsubscribedStep01Binding checklist = ((UnsubscribeStepOneFragment) step1.currentFragment).binding;
        int[] rows = {R.id.clExplain01, R.id.clExplain02, R.id.clExplain03, R.id.clExplain04, R.id.clExplain05};
        int[] boxes = {R.id.cb01Explain, R.id.cb02Explain, R.id.cb03Explain, R.id.cb04Explain, R.id.cb05Explain};
        int[] titles = {R.id.tv_title_01, R.id.tv_title_02, R.id.tv_title_03, R.id.tv_title_04, R.id.tv_title_05};
        for (int i = 0; i < 5; i++) {
            View row = step1.findViewById(rows[i]);
            assertTrue(row.isShown() && row.getHeight() > 0);
            assertSame(row, step1.findViewById(boxes[i]).getParent());
            assertSame(row, step1.findViewById(titles[i]).getParent());
            row.performClick();
            assertTrue(((CompoundButton) step1.findViewById(boxes[i])).isChecked());
        }
        assertEquals(true, checklist.titleText.isEnabled());
        checklist.titleText.performClick();

        // Step 2: a reason picked from the sheet and a comment.
        CustomActivity step2 = Robolectric.buildActivity(CustomActivity.class, next()).setup().get();
        UnsubscribeReasonFragment reasonScreen = (UnsubscribeReasonFragment) step2.currentFragment;
        FragmentUnsubscribedStep02Binding reason = reasonScreen.binding;
        reason.timeText.performClick();
        JobKit.idle(300);
        RemoveAccountReasonDialog sheet = (RemoveAccountReasonDialog) reasonScreen.getChildFragmentManager()
                .findFragmentByTag(RemoveAccountReasonDialog.class.getSimpleName());
        // the three reasons show with "Other" right below them: the rows without a reason take no space
        View content = sheet.getContentView();
        assertEquals(content.findViewById(ViewIds.llReason03).getBottom(), content.findViewById(ViewIds.tv_reason_other).getTop());
        assertFalse(content.findViewById(ViewIds.tv_reason_04).isShown());
        TextView second = content.findViewById(ViewIds.tv_reason_02);
        assertTrue(second.isShown() && second.getHeight() > 0);
        String picked = second.getText().toString();
        second.performClick();
        JobKit.idle(300);
        assertEquals(picked, reason.timeText.getText().toString());
        reason.inputField.setText("no time to visit");
        reason.titleText.performClick();

        // Step 3: the reason and comment show; delete, confirmed in the dialog.
        CustomActivity step3 = Robolectric.buildActivity(CustomActivity.class, next()).setup().get();
        FragmentUnsubscribedStep03Binding confirm = ((UnsubscribeConfirmFragment) step3.currentFragment).binding;
        assertEquals(picked, confirm.fourthTextView.getText().toString());
        assertEquals("no time to visit", confirm.thirdTextView.getText().toString());
        confirm.firstTextView.performClick();
        JobKit.idle(300);
        MessageDialogFragment ask = (MessageDialogFragment) step3.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName());
        ((AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent done = next();
        assertEquals(UnsubscribedCompletedActivity.class.getName(), done.getComponent().getClassName());
        assertNull(ParseUser.getCurrentUser());
        JSONObject row = JobKit.firstRow("DeleteAccountRequest", "{\"user\":" + JobKit.ptr("_User", user.getObjectId()) + "}");
        assertNotNull(row);
        assertEquals(picked, row.getString("reason"));
        assertEquals("no time to visit", row.getString("detail"));
        assertEquals("INACTIVE", JobKit.master("GET", "/users/" + user.getObjectId(), null).getString("status"));
    }
}
