/*
 * Describes a user profile parsed by Gson, with counts, follow and mark flags, a rating average
 * and an avatar. It can travel between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel form a pair that must keep the same field order and types, and CREATOR is how
 * the platform rebuilds instances from a parcel. The empty constructor serves Gson and plain
 * creation, and only some fields have setters afterwards.
 */
package jp.co.calralix.sybetix.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreatedByWrapper implements Parcelable {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("countReview")
    public int countReview;
    @SerializedName("followeeCount")
    public int followeeCount;
    @SerializedName("followerCount")
    public int followerCount;
    @SerializedName("isFollowing")
    public boolean isFollowing;
    @SerializedName("isMark")
    public boolean isMark;
    @SerializedName("isPrivate")
    public boolean isPrivate;
    @SerializedName("name")
    public String name;
    @SerializedName("objectId")
    public String objectId;
    @SerializedName("role")
    public String role;
    @SerializedName("totalAverage")
    public float totalAverage;
    @SerializedName("username")
    public String username;
    @SerializedName("markIconUrl")
    public String markIconUrl;
    @SerializedName("isX10Point")
    public boolean isX10Point;

    /**
     * Leaves every field at its default: null strings, zero counts and average, and false flags.
     */
    public CreatedByWrapper() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them: four strings, two ints, two
     * flag bytes, avatar, one flag byte, a float, an int, the mark icon string, then one flag
     * byte. Adding, removing or reordering a
     * field on only one side shifts every later value and can throw or produce garbage. Each
     * boolean travels as one byte, and any nonzero value reads as true.
     */
    public CreatedByWrapper(Parcel in) {
        objectId = in.readString();
        name = in.readString();
        username = in.readString();
        role = in.readString();
        followeeCount = in.readInt();
        followerCount = in.readInt();
        isMark = in.readByte() != 0;
        isPrivate = in.readByte() != 0;
        avatar = in.readString();
        isFollowing = in.readByte() != 0;
        totalAverage = in.readFloat();
        countReview = in.readInt();
        markIconUrl = in.readString();
        isX10Point = in.readByte() != 0;
    }

    /**
     * Static field required by the Android Parcelable contract. It delegates to the Parcel
     * constructor, so the reading logic lives in one place.
     */
    public static final Creator<CreatedByWrapper> CREATOR = new Creator<CreatedByWrapper>() {
        @Override
        public CreatedByWrapper createFromParcel(Parcel in) {
            return new CreatedByWrapper(in);
        }

        @Override
        public CreatedByWrapper[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the contract expects when
            // unparceling arrays.
            return new CreatedByWrapper[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public int getCountReview() {
        return countReview;
    }

    public int getFolloweeCount() {
        return followeeCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getMarkIconUrl() {
        return markIconUrl;
    }

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getRole() {
        return role;
    }

    public float getTotalAverage() {
        return totalAverage;
    }

    public String getUsername() {
        return username;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isMark() {
        return isMark;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isX10Point() {
        return isX10Point;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFolloweeCount(int followeeCount) {
        this.followeeCount = followeeCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, and the flags argument is not
     * used. Each boolean goes out as one byte, 1 for true and 0 for false, since each is read back
     * as a byte compared against zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectId);
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(role);
        dest.writeInt(followeeCount);
        dest.writeInt(followerCount);
        dest.writeByte((byte) (isMark ? 1 : 0));
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeString(avatar);
        dest.writeByte((byte) (isFollowing ? 1 : 0));
        dest.writeFloat(totalAverage);
        dest.writeInt(countReview);
        dest.writeString(markIconUrl);
        dest.writeByte((byte) (isX10Point ? 1 : 0));
    }
}
