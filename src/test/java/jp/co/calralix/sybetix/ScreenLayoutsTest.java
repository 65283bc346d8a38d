package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.parse.ParseUser;

import app.dialog.QuestionnaireDialog;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.view.register_screen.RegisterSMSActivity;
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
import org.robolectric.annotation.GraphicsMode;

/** Screens whose generated layouts must fit their code: worded buttons, rows tapped where the code looks, long-enough arrays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    public void onboardingButtonsShowWords() throws Exception {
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
        assertTrue(controlsUncovered(screen, 101) >= 4);
    }

    @Test
    public void phoneSignUpShowsItsNumberFieldAndNext() throws Exception {
        Activity screen = Robolectric.buildActivity(RegisterSMSActivity.class).setup().get();
        JobKit.idle(200);
        assertTrue(controlsUncovered(screen, 102) >= 2);
    }

    /** Saves the screen as target/start/n-Activity.png; each field and tappable word of it has a size and no view drawn
     * after it lies over it. Returns how many there are. */
    private static int controlsUncovered(Activity screen, int number) throws Exception {
        StartRunner.save(screen, number);
        List<View> drawn = new ArrayList<>();
        inOrder(screen.findViewById(android.R.id.content), drawn);
        int controls = 0;
        for (int i = 0; i < drawn.size(); i++) {
            View v = drawn.get(i);
            if (!(v instanceof TextView) || !v.isShown() || !(v instanceof EditText || v.hasOnClickListeners())) continue;
            controls++;
            assertTrue(v + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
            for (View o : drawn.subList(i + 1, drawn.size()))
                if (o.isShown() && o.getWidth() > 0 && o.getHeight() > 0 && Rect.intersects(rect(v), rect(o))) fail(v + " is covered by " + o);
        }
        return controls;
    }

    private static void inOrder(View v, List<View> out) {
        if (!(v instanceof ViewGroup)) out.add(v);
        else for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) inOrder(((ViewGroup) v).getChildAt(i), out);
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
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
