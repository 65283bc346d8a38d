package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;

import app.account.AppBaseActivity;
import app.ui.salon.addproperties.AddSalonPropertiesDialog;
import app.util2.DialogQueueManager;

import jp.co.calralix.sybetix.model.gson.DialogModel;
import jp.sybetix.app.android.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The queued salon-properties prompt (UPDATE_SALON_PROPERTY) saves the property the nailist picks and records the answer. */
@RunWith(RobolectricTestRunner.class)
public class SalonPropertiesJobTest {
    /** Any of the nailist's screens; the application's dialog queue shows its pop-ups on the current one. */
    public static class AnyScreen extends AppBaseActivity {
        @Override public int getLayoutRes() { return R.layout.activity_default_container; }
        @Override public String getTitleText() { return ""; }
    }

    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void pickedPropertyIsSaved() throws Exception {
        ParseUser nailist = JobKit.signUp("IXTETIA");
        // A property the service has just added: the prompt offers only the new ones.
        String added = JobKit.master("POST", "/classes/SalonType", "{\"type\":\"PROPERTY\",\"name\":\"Nail art lessons\","
                + "\"status\":\"ACTIVE\",\"isNew\":true,\"position\":999,\"roles\":[\"IXTETIA\"]}").getString("objectId");
        try {
            answer(nailist, added);
        } finally {
            JobKit.master("DELETE", "/classes/SalonType/" + added, null);
        }
    }

    private static void answer(ParseUser nailist, String added) throws Exception {
        AnyScreen screen = Robolectric.buildActivity(AnyScreen.class).setup().get();
        // As DialogQueueManager.loadDialogs queues the server's pop-up list.
        DialogQueueManager queue = SybetixApplication.getInstance().activityTracker;
        queue.setActivity(screen);
        queue.dialogQueue.add(new DialogModel(DialogModel.Type.UPDATE_SALON_PROPERTY));
        queue.showNextDialog();

        AddSalonPropertiesDialog prompt = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            prompt = (AddSalonPropertiesDialog) screen.getSupportFragmentManager().findFragmentByTag(AddSalonPropertiesDialog.class.getSimpleName());
            if (prompt != null && prompt.adapter.getItemCount() > 0) break;
        }
        RecyclerView list = prompt.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        JobKit.idle(100);
        assertTrue(prompt.binding.button.isEnabled());
        prompt.binding.button.performClick();
        for (long end = System.currentTimeMillis() + 20000; prompt.isAdded() && System.currentTimeMillis() < end; ) JobKit.idle(40);

        JSONObject profile = JobKit.firstRow("Profile", "{\"user\":" + JobKit.ptr("_User", nailist.getObjectId()) + "}");
        assertEquals("[\"" + added + "\"]", profile.getJSONArray("salonTypeIds").toString());
        assertTrue(profile.has("answeredSalonProperties"));
    }
}
