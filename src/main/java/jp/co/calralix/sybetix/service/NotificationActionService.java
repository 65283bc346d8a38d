package jp.co.calralix.sybetix.service;

import android.app.Activity;
import android.os.Bundle;

import com.parse.ParseUser;

/**
 * Tap handler of the point and rank-up notifications. Despite the name it is an activity without
 * UI: PushNotificationManager starts it with PendingIntent.getActivities on top of ParsePushActivity,
 * so it runs first. For "action_show_point" and "action_ranking_up" (extra "extra_ranking") the
 * signed-in user's record, which holds the points and rank the server just changed, is refreshed in
 * the background; then it finishes, and ParsePushActivity underneath opens the popup or main screen.
 */
public class NotificationActionService extends Activity {

    public static final String ACTION_SHOW_POINT = "action_show_point";
    public static final String ACTION_RANKING_UP = "action_ranking_up";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent() != null ? getIntent().getAction() : null;
        if ((ACTION_SHOW_POINT.equals(action) || ACTION_RANKING_UP.equals(action))
                && ParseUser.getCurrentUser() != null) {
            ParseUser.getCurrentUser().fetchInBackground();
        }
        finish();
        // No transition, so only ParsePushActivity's screen is seen.
        overridePendingTransition(0, 0);
    }
}
