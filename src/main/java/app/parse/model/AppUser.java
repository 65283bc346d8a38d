/*
 * Parse user subclass that starts two cloud calls whose results go to the singleton boolean
 * callbacks, and that reads the avatar only for an active user.
 */
package app.parse.model;

import android.text.TextUtils;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.HashMap;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.booking.data.ForwardingCallbackB;
import app.booking.data.RecordStatus;

import com.parse.ParseCloud;

public class AppUser extends ParseUser {

    public static void handleSyncResult(Boolean result, ParseException parseException) {
    }

    public static void handleUpdateResult(Boolean result, ParseException parseException) {
    }

    public static void importFollowers() {
        SetBooleanCallback callback = SetBooleanCallback.INSTANCE;
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        // The cloud function name comes from the enum constant, and the reply reaches
        // SetBooleanCallback through the ForwardingCallbackB wrapper.
        ParseCloud.callFunctionInBackground(ApiFunction.importFollowers.toString(), params, new ForwardingCallbackB(callback));
    }

    public static void registerUpdateCallback() {
        CloudApi.canImportBookmark(UpdateBooleanCallback.INSTANCE);
    }

    public Image getActiveAvatar() {
        // TextUtils.equals accepts null, so a missing status yields null instead of the avatar.
        if (TextUtils.equals(getString("status"), RecordStatus.ACTIVE.toString())) {
            return (Image) get("avatar");
        }
        return null;
    }
}
