/*
 * Describes a banner parsed by Gson, with its images, target link and event data. A position
 * string decides where the banner shows. isShowTopHome and isShowPopupHome compare that string
 * with the two position constants.
 */
package jp.co.calralix.sybetix.model.gson;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Banner implements Serializable {
    @SerializedName("bannerImage")
    public String bannerImage;

    @SerializedName("rectBannerImage")
    public String rectBannerImage;

    @SerializedName("objectId")
    public String objectId;

    @SerializedName("linkTo")
    public LinkTo linkTo;

    @SerializedName("eventId")
    public String eventId;

    @SerializedName("eventName")
    public String eventName;

    @SerializedName("position")
    public String position;

    /**
     * Position values are matched exactly and case-sensitively. A banner whose position is
     * anything else, or null, answers false to both checks.
     */
    public static String TOP_HOME = "TOP_HOME";
    public static String POPUP_HOME = "POPUP_HOME";

    public String getBannerImage() {
        return bannerImage;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getEventName() {
        return this.eventName;
    }

    public LinkTo getLinkTo() {
        return linkTo;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getPosition() {
        return position;
    }

    public String getRectBannerImage() {
        return rectBannerImage;
    }

    /**
     * Checking for null first means a banner without a position returns false instead of throwing.
     */
    public boolean isShowPopupHome() {
        return position != null && position.equals(POPUP_HOME);
    }

    public boolean isShowTopHome() {
        return position != null && position.equals(TOP_HOME);
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
