/*
 * Holds an alert as parsed by Gson, with each field bound to the JSON key named in its annotation.
 * It carries nested display styling and a two-language icon label. Getters read the values, and a
 * few setters let callers adjust the icon, message and type afterwards.
 */
package jp.co.calralix.sybetix.model.gson;

import com.google.gson.annotations.SerializedName;

public class AlertWrapper {

    @SerializedName("content")
    public String content;

    /**
     * Nested object with bold and red flags for the title and content, a treatment-date flag and
     * popup text. It stays null when the key is absent from the JSON.
     */
    @SerializedName("displaySetting")
    public DisplaySettingWrapper displaySetting;

    @SerializedName("iconText")
    public IconText iconText;

    @SerializedName("iconType")
    public String iconType;

    @SerializedName("message")
    public String message;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    public String getContent() {
        return content;
    }

    public DisplaySettingWrapper getDisplaySetting() {
        return displaySetting;
    }

    public IconText getIconText() {
        return iconText;
    }

    public String getIconType() {
        return iconType;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setIconText(IconText iconText) {
        this.iconText = iconText;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
