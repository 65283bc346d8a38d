package jp.co.calralix.sybetix.service;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.parse.ParseException;

import java.util.Map;

import jp.co.calralix.sybetix.SybetixApplication;

/**
 * The app's FCM service. A new token goes through the app's own token registration (the Parse
 * installation and the back end); a message from Parse Push is handed to the app's
 * ParsePushReceiver as the Parse push broadcast it listens for.
 */
public class FirebaseMessagePushService extends FirebaseMessagingService {
    public static final String TAG = FirebaseMessagePushService.class.getSimpleName();

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        SybetixApplication.instance.onDeviceTokenReceived(Tasks.forResult(token));
    }

    /**
     * Parse Push sends its payload as the "data" entry of the message (with "push_id", "time" and
     * "channel" beside it); the receiver reads it from the "com.parse.Data" extra.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent("com.parse.push.intent.RECEIVE");
        intent.putExtra("com.parse.Data", data.get("data"));
        intent.putExtra("com.parse.Channel", data.get("channel"));
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /** A cloud call made for the push service finished (app.push.PushCallback). */
    public static void onFunctionDone(String tag, Object result, ParseException exception) {
        if (exception != null) {
            Log.w(TAG, tag, exception);
        }
    }
}
