package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.parse.ParseUser;

import app.dialog.QuestionnaireDialog;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.model.gson.QuestionModel;
import jp.co.calralix.sybetix.model.gson.QuestionnaireModel;
import jp.co.calralix.sybetix.view.on_boarding_screen.OnBoardingActivity;
import jp.sybetix.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens whose generated layouts must fit their code: worded buttons, rows tapped where the code looks, long-enough arrays. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static void clickables(View v, List<TextView> out) {
        if (v instanceof TextView && v.hasOnClickListeners()) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickables(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void onboardingButtonsShowWords() {
        Activity screen = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        JobKit.idle(200);
        List<TextView> buttons = new ArrayList<>();
        clickables(screen.getWindow().getDecorView(), buttons);
        assertTrue(buttons.size() >= 4); // skip, log in, customer and artist sign-up
        java.util.Set<String> words = new java.util.HashSet<>();
        for (TextView b : buttons) assertFalse(b.getText().toString().trim().isEmpty());
        for (TextView b : buttons) words.add(b.getText().toString());
        assertEquals(buttons.size(), words.size()); // each button its own word, none borrowed from another screen
        assertTrue(words.contains(screen.getString(R.string.login)));
    }

    @Test
    public void questionnaireCheckboxSetsTheAnswer() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<QuestionModel> questions = new ArrayList<>();
        questions.add(new QuestionModel("q1", "Masks worn", null, null, false));
        QuestionnaireDialog dialog = new QuestionnaireDialog(); // as the artist's my page opens it
        dialog.setQuestionnaire(new QuestionnaireModel("x", "survey", "Survey", null, questions));
        dialog.setShowCancel(true);
        dialog.show(host.getSupportFragmentManager(), "questionnaire");
        JobKit.idle(200);
        CheckBox box = dialog.getView().findViewById(R.id.questtionCb);
        assertEquals("Masks worn", box.getText().toString());
        box.performClick();
        assertTrue(questions.get(0).getAnswer());
    }

    @Test
    public void deleteAccountStepOneShowsEveryReason() throws Exception {
        JobKit.signUp("CUSTOMER");
        Bundle extras = new Bundle(); // as SettingsFragment starts the delete-account steps
        extras.putInt("extra_customer_point", 0);
        extras.putSerializable("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.UN_SUBSCRIBED_DETAIL_STEP01);
        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class).putExtras(extras)).setup().get();
        JobKit.idle(200);
        String[] titles = screen.getResources().getStringArray(R.array.customer_should_not_list_remove_account_title);
        List<TextView> texts = new ArrayList<>();
        all(screen.getWindow().getDecorView(), texts);
        boolean last = false;
        for (TextView t : texts) last |= t.getText().toString().equals(titles[4]);
        assertTrue(last);
    }

    private static void all(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }
}
