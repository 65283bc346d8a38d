/*
 * Describes where a link leads, parsed by Gson. It holds a type string, a location, an optional
 * button, title and sub-tab, and a menu list. The type constants name the kinds of target. The
 * location checks first require an app-screen type and then compare the location with a fixed
 * screen name.
 */
package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.calralix.sybetix.model.gson.linkto.LinkToButton;
import jp.co.calralix.sybetix.model.gson.linkto.LinkToTitle;

import com.google.gson.annotations.SerializedName;

public class LinkTo implements Serializable {

    public static final String URL = "URL";
    public static final String HTML = "HTML";
    public static final String HTML_BODY = "HTML_BODY";
    public static final String APP_SCREEN = "APP_SCREEN";
    public static final String IMAGE_TYPE = "IMAGE";

    @SerializedName("location")
    public String location;

    @SerializedName("type")
    public String type;

    @SerializedName("button")
    @Nullable
    public LinkToButton button = null;

    @SerializedName("title")
    @Nullable
    public LinkToTitle title = null;

    @SerializedName("subtab")
    @Nullable
    public String subTab = null;

    /**
     * Starts as an empty list. setMenus refills this same list rather than replacing it, so a
     * reference obtained from getMenus sees later updates made through it.
     */
    public ArrayList<String> menus = new ArrayList<>();


    public String getLocation() {
        return location;
    }

    public ArrayList<String> getMenus() {
        return menus;
    }

    public String getType() {
        return type;
    }

    public boolean isAppScreen() {
        // Upper-cases type before comparing, so app_screen matches too. An empty or null type
        // returns false without calling toUpperCase.
        if (!TextUtils.isEmpty(type))
            return type.toUpperCase().equals(APP_SCREEN);
        return false;
    }

    public boolean isBookingPointAdded() {
        // Each location check needs an app-screen type first, so type URL with location
        // COUPONS_LIST still returns false. The location is then compared exactly, case included.
        if (isAppScreen() && !TextUtils.isEmpty(location)) {
            return location.equals("BOOKING_POINT_ADDED");
        }
        return false;
    }

    public boolean isCouponListLink() {
        if (isAppScreen() && !TextUtils.isEmpty(location)) {
            return location.equals("COUPONS_LIST");
        }
        return false;
    }

    public boolean isImageType() {
        // Unlike isAppScreen, this compares case-sensitively. It tolerates a null type by calling
        // equals on the constant.
        return IMAGE_TYPE.equals(type);
    }

    public boolean isInvitationLink() {
        if (isAppScreen() && !TextUtils.isEmpty(location)) {
            return location.equals("INVITATION_DETAIL");
        }
        return false;
    }

    public boolean isPaymentPopup() {
        if (isAppScreen() && !TextUtils.isEmpty(location)) {
            return location.equals("PAYMENT_POPUP");
        }
        return false;
    }

    public void setMenus(@Nullable ArrayList<String> menus) {
        // A null argument is ignored and keeps the current menus instead of clearing them.
        if(menus == null){
            return;
        }

        this.menus.clear();
        this.menus.addAll(menus);
    }
}
