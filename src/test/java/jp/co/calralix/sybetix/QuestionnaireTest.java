package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;

import app.databinding.ViewIds;
import app.dialog.QuestionnaireDialog;
import app.ui.booking.Host;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.activity.TransparentActivity;
import jp.sybetix.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Closing the set-up tutorial, the nailist's my page asks the role's open questionnaire; the boxes ticked and OK save the answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {
    private String questionnaireId;

    @After
    public void reset() throws Exception {
        // The questionnaire is open to every nailist of the shared server only while this test runs.
        if (questionnaireId != null) JobKit.master("PUT", "/classes/Questionnaire/" + questionnaireId, "{\"isActive\":false}");
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void myPageAsksAndTheTickedAnswersAreStored() throws Exception {
        ParseUser user = JobKit.signUpNailist();
        questionnaireId = JobKit.master("POST", "/classes/Questionnaire", "{\"isActive\":true,\"roles\":[\"IXTETIA\"],\"priority\":1000,"
                + "\"endDate\":{\"__type\":\"Date\",\"iso\":\"" + java.time.Instant.now().plusSeconds(120) + "\"},\"eventName\":\"survey\",\"title\":\"survey\","
                + "\"questions\":[{\"name\":\"q1\",\"text\":\"Q1\"},{\"name\":\"q2\",\"text\":\"Q2\"},{\"name\":\"q3\",\"text\":\"Q3\"}]}").getString("objectId");
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("extra_main_tab_name", MainActivity.TAB_PROFILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        Host page = null;
        for (long end = System.currentTimeMillis() + 20000; (page == null || !page.canGoBack()) && System.currentTimeMillis() < end; JobKit.idle(100))
            page = (Host) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_PROFILE));
        // The set-up tutorial's last screen (TutorialMenuAndScheduleFragment opens it): a tap closes it and the page asks.
        TransparentActivity finish = Robolectric.buildActivity(TransparentActivity.class,
                TransparentActivity.createIntent(main, TransparentActivity.ScreenType.TUTORIAL_FINISH, new Bundle())).setup().get();
        JobKit.click(finish.findViewById(R.id.ll_root));
        QuestionnaireDialog dialog = null;
        for (long end = System.currentTimeMillis() + 20000; dialog == null && System.currentTimeMillis() < end; JobKit.idle(100))
            dialog = (QuestionnaireDialog) main.getSupportFragmentManager().findFragmentByTag(QuestionnaireDialog.class.getSimpleName());
        assertNotNull(dialog);
        JobKit.idle(300);
        RecyclerView questions = dialog.requireView().findViewById(ViewIds.questionRv);
        questions.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.questtionCb).performClick();
        questions.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.questtionCb).performClick();
        dialog.requireView().findViewById(ViewIds.okTxt).performClick();

        JSONObject row = null;
        for (long end = System.currentTimeMillis() + 20000; row == null && System.currentTimeMillis() < end; JobKit.idle(100))
            row = JobKit.firstRow("UserQuestionnaireAnswer", "{\"user\":" + JobKit.ptr("_User", user.getObjectId()) + "}");
        assertNotNull(row);
        JSONArray answers = row.getJSONArray("answers");
        assertEquals("q1", answers.getJSONObject(0).getString("name"));
        assertEquals(true, answers.getJSONObject(0).getBoolean("answer"));
        assertEquals(false, answers.getJSONObject(1).getBoolean("answer"));
        assertEquals(true, answers.getJSONObject(2).getBoolean("answer"));
    }
}
