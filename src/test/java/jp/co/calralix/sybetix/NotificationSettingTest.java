package jp.co.calralix.sybetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;

import app.databinding.ViewIds;
import app.dialog.IxtetiaSettingDialog;
import app.dialog.ConfirmDialogFragment;
import app.ui.binding2.IxtetiaMyPageBinding;
import app.ui.booking.Host;
import app.ui.booking.NotificationSettingFragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.adapter.ixtetia.page.MyIxtetiaSettingAdapter;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.sybetix.app.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * My page's settings button opens the settings sheet, whose notification-settings row opens the screen where
 * the like and follow pushes are turned off (each after a confirmation) and kept on the server. Leaving the
 * screen before the delayed hide of its progress bars or a save's answer leaves the app running.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest {
    @After
    public void reset() {
        ParseUser.logOut();
        com.parse.ParseTestAccess.reset();
    }

    private static void turnOff(NotificationSettingFragment screen, int switchId, String key, ParseUser user) throws Exception {
        ((SwitchCompat) screen.findCachedView(switchId)).setChecked(false);
        JobKit.idle(300);
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) screen.getChildFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getSimpleName());
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        boolean denied = false;
        for (long end = System.currentTimeMillis() + 20000; !denied && System.currentTimeMillis() < end; JobKit.idle(100)) {
            denied = JobKit.firstRow("_User", "{\"objectId\":\"" + user.getObjectId() + "\"}").optBoolean(key);
        }
        assertTrue(key, denied);
    }

    @Test
    public void likeAndFollowPushesAreTurnedOffFromMyPage() throws Exception {
        ParseUser user = JobKit.signUpNailist();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(main.tabNames.indexOf(MainActivity.TAB_PROFILE));
        Host host = (Host) main.getTabFragment(main.tabNames.indexOf(MainActivity.TAB_PROFILE));
        for (long end = System.currentTimeMillis() + 20000; host.binding == null && System.currentTimeMillis() < end; ) JobKit.idle(100);
        JobKit.idle(500);
        ((IxtetiaMyPageBinding) host.binding).ivSetting.performClick();
        JobKit.idle(500);
        IxtetiaSettingDialog sheet = (IxtetiaSettingDialog) host.getChildFragmentManager().findFragmentByTag(IxtetiaSettingDialog.class.getSimpleName());
        RecyclerView rows = sheet.getDialog().findViewById(ViewIds.rvSettings);
        MyIxtetiaSettingAdapter adapter = (MyIxtetiaSettingAdapter) rows.getAdapter();
        String label = main.getString(R.string.label_notification_setting);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) labels.add(adapter.getItems().get(i).stringRes);
        assertTrue(labels.toString(), labels.contains(label));
        adapter.getListener().onSettingClick(label); // the row's tap
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomActivity.ScreenType.MENU_SETTING_NOTIFICATION, open.getSerializableExtra("TYPE_SCREEN_TRANSPARENT"));

        CustomActivity screen = Robolectric.buildActivity(CustomActivity.class, open).setup().get();
        NotificationSettingFragment settings = (NotificationSettingFragment) screen.currentFragment;
        for (long end = System.currentTimeMillis() + 20000; !((SwitchCompat) settings.findCachedView(ViewIds.switchFollow)).isChecked()
                && System.currentTimeMillis() < end; ) JobKit.idle(100);
        assertTrue(((SwitchCompat) settings.findCachedView(ViewIds.switchLike)).isChecked());
        turnOff(settings, ViewIds.switchLike, "denyPushLike", user);
        turnOff(settings, ViewIds.switchFollow, "denyPushFollow", user);
    }

    private static ActivityController<CustomActivity> open() {
        return Robolectric.buildActivity(CustomActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class)
                .putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.MENU_SETTING_NOTIFICATION)).setup();
    }

    private static NotificationSettingFragment loaded(ActivityController<CustomActivity> screen) {
        NotificationSettingFragment settings = (NotificationSettingFragment) screen.get().currentFragment;
        for (long end = System.currentTimeMillis() + 20000; !((SwitchCompat) settings.findCachedView(ViewIds.switchLike)).isChecked()
                && System.currentTimeMillis() < end; ) JobKit.idle(20);
        return settings;
    }

    /** Back closes the screen; the answers and the delayed hide still due then land on it. */
    private static void leave(ActivityController<CustomActivity> screen) {
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        for (int i = 0; i < 10; i++) JobKit.idle(300);
    }

    @Test
    public void leavingBeforeTheProgressBarsHide() throws Exception {
        JobKit.signUpNailist();
        ActivityController<CustomActivity> screen = open();
        loaded(screen);
        leave(screen);
    }

    @Test
    public void leavingBeforeASwitchIsSaved() throws Exception {
        ParseUser user = JobKit.signUpNailist();
        ActivityController<CustomActivity> screen = open();
        NotificationSettingFragment settings = loaded(screen);
        ((SwitchCompat) settings.findCachedView(ViewIds.switchLike)).setChecked(false);
        JobKit.idle(300);
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) settings.getChildFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getSimpleName());
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the OK's click: the save is sent, its answer not yet taken
        leave(screen);
        assertTrue(JobKit.firstRow("_User", "{\"objectId\":\"" + user.getObjectId() + "\"}").optBoolean("denyPushLike"));
    }
}
