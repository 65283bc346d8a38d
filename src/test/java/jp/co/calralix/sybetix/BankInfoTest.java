package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.parse.ParseUser;

import java.io.File;
import java.util.ArrayList;

import app.bank.info.CompanyBankInfoFragment;

import jp.co.calralix.sybetix.activity.BankInfoActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.activity.PhotoPickerActivity;
import jp.co.calralix.sybetix.activity.SearchBranchActivity;
import jp.co.calralix.sybetix.fragment.GalleryFragment;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A nailist switches the payout account to a company one on BankInfoActivity and saves it: the bank found in the
 * bank list through its A-Z row (one named in Latin letters; another through its kana row), the account type and
 * branch from theirs, and the bank-book photo added through the photo guide and the picker's gallery
 * (CF switchBankForIxtetia, updateBankForIxtetia).
 */
@RunWith(RobolectricTestRunner.class)
public class BankInfoTest {
    @After
    public void reset() {
        MediaPickJobTest.MediaStoreImages.rows.clear();
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** The shown, sized view with the id under v (or v itself), as a user finds it to tap. */
    private static View shown(View v, int id) {
        View found = v.findViewById(id);
        assertNotNull(found);
        assertTrue(v.getResources().getResourceEntryName(id), found.isShown() && found.getWidth() > 0 && found.getHeight() > 0);
        return found;
    }

    private static String branchName(View branchRow) {
        return ((TextView) ((View) branchRow.getParent()).findViewById(R.id.tv_branch_name)).getText().toString();
    }

    /** The shown, sized row with the id on the screen (reading the word, if given), once its list has filled (20 s at most). */
    private static View row(Activity screen, int id, String... word) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(100)) {
            for (View v : screen.getWindow().getDecorView().getTouchables()) {
                ArrayList<View> said = new ArrayList<>();
                if (word.length > 0) v.findViewsWithText(said, word[0], View.FIND_VIEWS_WITH_TEXT);
                boolean reads = word.length == 0 || !said.isEmpty() && word[0].contentEquals(((TextView) said.get(0)).getText());
                if (v.getId() == id && reads && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) return v;
            }
        }
        throw new AssertionError("no shown row " + screen.getResources().getResourceEntryName(id));
    }

    /** The other-bank list that the page's bank row opens through the bank list's row of the prefix (and the kana list's row of the letter, if given). */
    private static CustomActivity otherBanks(Activity activity, View page, String prefix, String... letter) {
        shown(page, R.id.ln_bank_name).performClick();
        Activity list = Robolectric.buildActivity(CustomActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        row(list, R.id.ln_bank_name_root); // the list has filled; the prefix rows follow the major banks, at its foot
        androidx.recyclerview.widget.RecyclerView banks = list.findViewById(R.id.recyclerview);
        banks.scrollToPosition(banks.getAdapter().getItemCount() - 1);
        row(list, R.id.ln_hiragara_prefix_root, prefix).performClick();
        if (letter.length > 0) {
            list = Robolectric.buildActivity(CustomActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            row(list, R.id.tv_hiragara, letter[0]).performClick();
        }
        return Robolectric.buildActivity(CustomActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void companyBankAccountIsSaved() throws Exception {
        ParseUser user = JobKit.signUp("IXTETIA");
        JobKit.master("POST", "/functions/getListBankFamous", "{}");
        // A nailist's first visit with no UserBankInfor row gets a null answer the SDK can't cast
        // (stand-in server fault, see report), so the account starts PERSONAL as the screen sets it.
        java.util.concurrent.atomic.AtomicReference<Object> switched = new java.util.concurrent.atomic.AtomicReference<>();
        app.booking.data.CloudApi.switchBankForIxtetia("PERSONAL", (result, e) -> switched.set(e != null ? e : result));
        assertEquals(Boolean.TRUE, JobKit.await(switched));
        ActivityController<BankInfoActivity> screen = Robolectric.buildActivity(BankInfoActivity.class).setup();
        BankInfoActivity activity = screen.get();
        for (long end = System.currentTimeMillis() + 20000; (activity.contentFragment.personalFragment == null
                || activity.contentFragment.personalFragment.binding == null) && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
        }
        JobKit.idle(200);

        // The company section, as shown with its word, switches the account once its question is confirmed.
        ArrayList<View> said = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(said, activity.getString(R.string.word_switch_to_company_bank_account), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, said.size());
        View section = said.get(0);
        while (!section.isClickable()) section = (View) section.getParent();
        assertTrue(section.isShown() && section.getWidth() > 0 && section.getHeight() > 0);
        section.performClick();
        JobKit.idle(200);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (long end = System.currentTimeMillis() + 20000; (activity.contentFragment.companyFragment == null
                || activity.contentFragment.companyFragment.binding == null) && System.currentTimeMillis() < end; ) {
            JobKit.idle(100);
        }
        CompanyBankInfoFragment form = activity.contentFragment.companyFragment;
        assertNotNull(form);
        JobKit.idle(200);
        View page = form.requireView();

        // The bank row opens the bank list; a bank outside the major ones is found through its kana rows (や行, then よ),
        // one named in Latin letters through the A-Z row after them.
        assertEquals("横浜銀行", ((TextView) row(otherBanks(activity, page, "や行", "よ"), R.id.ln_other_bank_root).findViewById(R.id.tv_other_bank)).getText().toString());
        String bankName = "PayPay銀行";
        CustomActivity others = otherBanks(activity, page, "A-Z");
        row(others, R.id.ln_other_bank_root, bankName).performClick();
        screen.newIntent(shadowOf(others).getNextStartedActivity());
        assertEquals(bankName, ((TextView) page.findViewById(R.id.tv_bank_name)).getText().toString());

        // The account type row opens the type list, whose first type is picked by its row.
        shown(page, R.id.ln_account_type).performClick();
        CustomActivity types = Robolectric.buildActivity(CustomActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View typeRow = row(types, R.id.ln_account_type);
        String typeName = ((TextView) typeRow.findViewById(R.id.tv_account_type)).getText().toString();
        typeRow.performClick();
        screen.newIntent(shadowOf(types).getNextStartedActivity());
        assertEquals(typeName, ((TextView) page.findViewById(R.id.tv_account_type)).getText().toString());

        // The branch row opens the branch search of the bank.
        shown(page, R.id.ln_branch_code).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchBranchActivity.class.getName(), search.getComponent().getClassName());
        SearchBranchActivity picker = Robolectric.buildActivity(SearchBranchActivity.class, search).setup().get();
        // The last branch listed is found by its name typed into the search field, which takes the bar's width.
        View bar = picker.getWindow().getDecorView();
        row(picker, R.id.ln_branch_item);
        String branchName = null;
        for (View v : bar.getTouchables()) {
            if (v.getId() == R.id.ln_branch_item && v.isShown()) branchName = branchName(v);
        }
        android.widget.EditText keyword = (android.widget.EditText) shown(bar, R.id.et_search);
        assertTrue(keyword.getWidth() * 2 > bar.getWidth());
        keyword.setText(branchName);
        View branchRow = row(picker, R.id.ln_branch_item);
        for (long end = System.currentTimeMillis() + 20000; !branchName.equals(branchName(branchRow)) && System.currentTimeMillis() < end; JobKit.idle(100)) {
            branchRow = row(picker, R.id.ln_branch_item);
        }
        assertEquals(branchName, branchName(branchRow));
        branchRow.performClick();
        screen.newIntent(shadowOf(picker).getNextStartedActivity());
        assertEquals(branchName, ((TextView) page.findViewById(R.id.tv_branch_name)).getText().toString());

        JobKit.field(page, "Account number").setText("1234567");
        JobKit.field(page, "Account holder").setText("カ）サイベティクス");

        // The photo spot, as shown with its word, opens the photo guide, whose Next and Finish open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(MediaPickJobTest.MediaStoreImages.class, "media");
        MediaPickJobTest.MediaStoreImages.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "bankbook.png"), 600, 400, 1);
        View holder = shown(page, R.id.fl_bank_photo_holder);
        assertEquals("Bank photo", ((TextView) ((android.view.ViewGroup) holder).getChildAt(0)).getText().toString());
        holder.performClick();
        JobKit.idle(300);
        DialogFragment guide = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("BankPhotoTutorialDialogFragment");
        assertNotNull(guide);
        JobKit.click(shown(guide.getDialog().getWindow().getDecorView(), R.id.tv_next));
        JobKit.idle(500);
        JobKit.click(shown(guide.getDialog().getWindow().getDecorView(), R.id.tv_finish));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        PhotoPickerActivity photos = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        GalleryFragment gallery = (GalleryFragment) photos.pagerAdapter.fragments.get(0);
        for (long end = System.currentTimeMillis() + 20000; gallery.mCropImageView.getDrawable() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        assertNotNull("the photo is in the crop view", gallery.mCropImageView.getDrawable());
        View done = JobKit.toolbarAction(photos, R.string.common_done);
        assertNotNull(done);
        done.performClick();
        assertTrue(photos.isFinishing());
        shadowOf(activity).receiveResult(pick.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_bank_photo).getVisibility());
        assertEquals(View.GONE, holder.getVisibility());

        TextView save = (TextView) shown(page, R.id.tv_next);
        assertEquals("Next", save.getText().toString());
        save.performClick();
        String where = "{\"user\":" + JobKit.ptr("_User", user.getObjectId()) + ",\"accountNumber\":\"1234567\"}";
        JSONObject saved = null;
        for (long end = System.currentTimeMillis() + 30000; saved == null && System.currentTimeMillis() < end; ) {
            JobKit.idle(200);
            saved = JobKit.firstRow("UserBankInfor", where);
        }
        assertNotNull(saved);
        assertEquals("COMPANY", saved.getString("type"));
        assertEquals("カ）サイベティクス", saved.getString("accountHolder"));
        assertEquals(typeName, JobKit.master("GET", "/classes/BankAccountType/" + saved.getJSONObject("accountType").getString("objectId"), null).getString("type"));
        JSONObject branch = JobKit.master("GET", "/classes/BankBranch/" + saved.getJSONObject("bankBranch").getString("objectId"), null);
        assertEquals(branchName, branch.getString("branchName"));
        assertEquals(bankName, JobKit.master("GET", "/classes/Bank/" + branch.getJSONObject("bankId").getString("objectId"), null).getString("bankName"));
        JSONObject bankBook = JobKit.master("GET", "/classes/Image/" + saved.getJSONObject("photo").getString("objectId"), null);
        assertEquals("PHOTO_BANK", bankBook.getString("type"));
        assertEquals("File", bankBook.getJSONObject("data").getString("__type"));
    }
}
