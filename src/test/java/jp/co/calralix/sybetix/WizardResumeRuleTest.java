package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.parse.ParseUser;

import app.ixtetia.name.insert.IxtetiaInsertNameFragment;
import app.ui.binding2.FragmentIxtetiaInsertNameBinding;
import app.ui.ixtetia.username.InsertUserNameFragment;

import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The wizard keeps its step (Ixtetia_Tutorial_Pref); reopened, it resumes at the next step with the names kept. */
@RunWith(RobolectricTestRunner.class)
public class WizardResumeRuleTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    /** The wizard's page once resumed, after the saved step has reached the pages (it refills their inputs). */
    private static Fragment page(FragmentActivity wizard, String tag) {
        IxtetiaUpdateInfoViewModel model = new ViewModelProvider(wizard).get(IxtetiaUpdateInfoViewModel.class);
        for (long end = System.currentTimeMillis() + 5000; model.getTutorialStep().getValue() == null && System.currentTimeMillis() < end; ) JobKit.idle(40);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; JobKit.idle(40)) {
            Fragment f = wizard.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isResumed()) return f;
        }
        return null;
    }

    @Test
    public void reopenedWizardResumesAfterTheNameStep() throws Exception {
        JobKit.signUp("IXTETIA");
        ActivityController<IxtetiaUpdateInfoActivity> first = Robolectric.buildActivity(IxtetiaUpdateInfoActivity.class).setup();
        FragmentIxtetiaInsertNameBinding name = (FragmentIxtetiaInsertNameBinding) ((IxtetiaInsertNameFragment) page(first.get(), "f0")).binding;
        name.firstNameInput.setText("Hanako Resume");
        name.lastNameInput.setText("はなこ");
        JobKit.idle(200);
        name.saveButton.performClick();
        assertNotNull(page(first.get(), "f1"));
        first.pause().stop().destroy();

        FragmentActivity again = Robolectric.buildActivity(IxtetiaUpdateInfoActivity.class).setup().get();
        assertEquals(InsertUserNameFragment.class, page(again, "f1").getClass());
        FragmentIxtetiaInsertNameBinding kept = (FragmentIxtetiaInsertNameBinding) ((IxtetiaInsertNameFragment) again.getSupportFragmentManager().findFragmentByTag("f0")).binding;
        assertEquals("Hanako Resume", kept.firstNameInput.getText().toString());
        assertEquals("はなこ", kept.lastNameInput.getText().toString());
    }
}
