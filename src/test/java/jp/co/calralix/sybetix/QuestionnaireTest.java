package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.parse.ParseUser;

import app.booking.data.CloudApi;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.calralix.sybetix.model.gson.BaseResultModel;
import jp.co.calralix.sybetix.model.gson.QuestionModel;
import jp.co.calralix.sybetix.model.gson.QuestionnaireModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The questionnaire's answers are saved as QuestionnaireDialog sends them (CloudApi.setQuestionnaireAnswers). */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    @Test
    public void answersAreStoredForTheUser() throws Exception {
        ParseUser user = JobKit.signUp("CUSTOMER");
        JSONObject questionnaire = JobKit.master("POST", "/classes/Questionnaire", "{\"isActive\":false,\"roles\":[\"CUSTOMER\"],"
                + "\"eventName\":\"survey\",\"title\":\"survey\",\"questions\":[{\"name\":\"q1\",\"text\":\"Q1\"},{\"name\":\"q2\",\"text\":\"Q2\"}]}");
        ArrayList<QuestionModel> questions = new ArrayList<>();
        questions.add(new QuestionModel("q1", "Q1", null, null, true));
        questions.add(new QuestionModel("q2", "Q2", null, null, false));
        QuestionnaireModel model = new QuestionnaireModel(questionnaire.getString("objectId"), "survey", "survey", null, questions);
        AtomicReference<Object> done = new AtomicReference<>();
        CloudApi.setQuestionnaireAnswers(model, false, (result, e) -> done.set(e != null ? e : result));
        Object answer = JobKit.await(done);
        assertTrue(String.valueOf(answer), answer instanceof BaseResultModel && ((BaseResultModel) answer).getMessage() != null);
        JSONObject row = JobKit.firstRow("UserQuestionnaireAnswer",
                "{\"user\":" + JobKit.ptr("_User", user.getObjectId()) + "}");
        assertNotNull(row);
        assertEquals(true, row.getJSONArray("answers").getJSONObject(0).getBoolean("answer"));
        assertEquals(false, row.getJSONArray("answers").getJSONObject(1).getBoolean("answer"));
    }
}
