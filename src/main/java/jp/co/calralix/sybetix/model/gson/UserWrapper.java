/*
 * Holds a user summary read by Gson: objectId, username, avatar, role and status. getName and
 * getAvatarCheckStatus hide the username and avatar whenever isActiveUser is false, while the
 * plain getters return the raw values.
 */
package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.booking.data.RecordStatus;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.sybetix.app.android.R;

public class UserWrapper {

    @SerializedName("objectId")
    public String objectId;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("role")
    public String role;
    @SerializedName("status")
    public String status;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Any status other than empty or ACTIVE, such as an unrecognized value, falls back to the
     * localized inactive_user_name. getUsername always returns the stored value.
     */
    public String getName() {
        if (isActiveUser()) {
            return username;
        } else {
            return SybetixApplication.instance.getString(R.string.inactive_user_name);
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns "" rather than null for a non-active user, so callers get an empty string instead of
     * the stored avatar.
     */
    public String getAvatarCheckStatus() {
        if (isActiveUser()) {
            return avatar;
        } else {
            return "";
        }
    }
    public String getRole() {
        return role;
    }

    /**
     * A null or empty status counts as active here. TopIxtetia.isActiveUser treats a null status
     * as not active.
     */
    public boolean isActiveUser() {
        return TextUtils.isEmpty(status) ||
                TextUtils.equals(status, RecordStatus.ACTIVE.toString());
    }

    public void setRole(String role) {
        this.role = role;
    }
}
