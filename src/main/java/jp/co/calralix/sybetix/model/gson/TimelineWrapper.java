/*
 * Holds one deserialized timeline entry: its id, creation time, follow flag and mention type. It
 * also holds the nested user, salon, post, booking, alert content and notification params, all of
 * which the getters return as stored.
 */
package jp.co.calralix.sybetix.model.gson;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson model of one timeline item; unlike TopIxtetia it is not Serializable. A nested object or
 * string missing from the JSON stays null, so callers must null-check getters such as getPost and
 * getBooking.
 */
public class TimelineWrapper {
    @SerializedName("objectId")
    public String objectId;
    @SerializedName("createdAt")
    public Date createdAt;
    /**
     * Primitive, so an entry whose JSON lacks isFollowing reads as false rather than null.
     */
    @SerializedName("isFollowing")
    public boolean isFollowing;
    @SerializedName("mentionType")
    public String mentionType;
    @SerializedName("params")
    public NotifyParams params;
    @SerializedName("user")
    public UserWrapper user;
    @SerializedName("salon")
    public SalonModel salon;
    @SerializedName("post")
    public PostDetail post;
    @SerializedName("booking")
    public BookingWrapper booking;
    @SerializedName("content")
    public AlertWrapper content;

    public NotifyParams getParams() {
        return params;
    }

    public PostDetail getPost() {
        return post;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public UserWrapper getUser() {
        return user;
    }

    public String getMentionType() {
        return mentionType;
    }


    public void setParams(NotifyParams params) {
        this.params = params;
    }

    public BookingWrapper getBooking() {
        return booking;
    }

    public AlertWrapper getContent() {
        return content;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    /**
     * Changes only this in-memory copy. The nested user, salon and post objects are not updated to
     * match.
     */
    public void setIsFollowing(boolean following) {
        isFollowing = following;
    }

    public SalonModel getSalon() {
        return salon;
    }

    public void setSalon(SalonModel salon) {
        this.salon = salon;
    }
}
