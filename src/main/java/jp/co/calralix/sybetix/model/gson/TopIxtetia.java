/*
 * Holds a ixtetia profile read by Gson: identity and contact data, salon details and images,
 * follow counts, ratings, view statistics, booking flags, schedule slots and recommendations. Most
 * accessors return fields as stored. Among those with logic, getUsername and getAvatarCheckStatus
 * hide the name and avatar of an inactive profile unless it belongs to the signed-in Parse user.
 * getNameOfCustomerInReservation builds a reservation name from username, full name and phonetic,
 * and getPosition turns geo into a map LatLng. isTheSame matches DiffItem entries by objectId.
 */
package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.parse.ParseUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import app.booking.data.RecordStatus;
import app.data.model.DiffItem;
import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview;
import jp.co.calralix.sybetix.model.gson.ixtetia.StaffSettings;
import jp.sybetix.app.android.R;

/**
 * Gson model of a ixtetia profile, also Serializable. Fields absent from the JSON keep their
 * initial values, so primitives fall back to false, 0 or -1 as declared.
 */
public class TopIxtetia implements Serializable, DiffItem<TopIxtetia> {

    @SerializedName("objectId")
    public String objectId;
    @SerializedName("email")
    public String email;
    @SerializedName("fullName")
    public String fullName;
    @SerializedName("phone")
    public String phone;
    @SerializedName("phonetic")
    public String phonetic;
    @SerializedName("isNew")
    public boolean isNew;
    @SerializedName("CBStaffId")
    public String CBStaffId;
    @SerializedName("birthday")
    public Date birthday;
    @SerializedName("introduction")
    public String introduction;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatarId")
    public String avatarId;
    @SerializedName("originAvatar")
    public String originAvatar;
    @SerializedName("coverImage")
    public String coverImage;
    @SerializedName("gender")
    public int gender;
    @SerializedName("salonImages")
    public ArrayList<String> salonImages;

    @SerializedName("followeeCount")
    public long followeeCount;
    @SerializedName("followerCount")
    public long followerCount;

    @SerializedName("availableBooking")
    public boolean availableBooking;
    @SerializedName("isSoldaDex")
    public boolean isSoldaDex;
    /**
     * getPosition reads this field directly and needs it to be non-null.
     */
    @SerializedName("geo")
    public GeoPoint geo;

    @SerializedName("salonImage")
    public String salonImage;
    @SerializedName("salonImageIds")
    public ArrayList<String> salonImageIds;
    @SerializedName("salonArea")
    public String salonArea;
    /**
     * Each entry is itself a full TopIxtetia, so nested profiles can carry their own
     * recommendation lists.
     */
    @SerializedName("recommendList")
    public ArrayList<TopIxtetia> recommendList;
    @SerializedName("recommendPosts")
    public ArrayList<PostDetail> recommendPosts;

    /**
     * Boxed so an absent rating stays null rather than 0. Callers that unbox getTotalAverage must
     * check for null first.
     */
    @SerializedName("totalAverage")
    public Float totalAverage;
    /**
     * Boxed like totalAverage: a missing review count is null, and toString prints it as "null".
     */
    @SerializedName("countReview")
    public Integer countReview;

    /**
     * Salon name.
     */
    @SerializedName("salonName")
    public String salonName;

    @SerializedName("role")
    public String role;
    @SerializedName("isMark")
    public boolean isMark = false;
    @SerializedName("status")
    public String status;
    @SerializedName("hidden")
    public boolean hidden;
    @SerializedName("isCleanMark")
    public boolean isCleanMark = false;

    @SerializedName("isPrivate")
    public boolean isPrivate = false;

    @SerializedName("isX10Point")
    public boolean isX10Point;

    @SerializedName("isAnonymousUser")
    public boolean isAnonymousUser = false;

    @SerializedName("markIconUrl")
    public String markIconUrl;

    @SerializedName("questionnaire")
    public QuestionnaireModel questionnaire;

    @SerializedName("responseRatingInfo")
    public ResponseRatingInfo responseRatingInfo;

    /**
     * Number of page views in last 90 days.
     */
    @SerializedName("ixtetiaPageView")
    @Nullable
    public Integer last90DaysPageViews = null;

    /**
     * Number of people at different views in past 90 days.
     */
    @SerializedName("ixtetiaPeopleView")
    @Nullable
    public Integer last90DaysPeopleViews = null;

    @Nullable
    @SerializedName("rankName")
    public String rankName = null;

    @SerializedName("lockSchedule")
    public boolean lockSchedule = false;

    @SerializedName("nailistPageViewIn24h")
    @Nullable
    public Integer ixtetiaLast24hViews = null;

    /**
     * Name of salon station.
     */
    @SerializedName("salonStationName")
    @Nullable
    public String salonStationName = null;

    /**
     * The walking minutes from salon to station.
     */
    @SerializedName("salonStationWalkingMinutes")
    @Nullable
    public Integer salonStationWalkingMinutes = null;

    /**
     * Starts as an empty list, so it is non-null when the JSON omits the key.
     */
    @SerializedName("salonStationSuggestionsList")
    public ArrayList<String> salonStationSuggestionsList = new ArrayList<>();

    /**
     * List of selected slots.
     */
    @SerializedName(value = "slotBySelectedDates")
    @Nullable
    public ArrayList<SlotDay> selectedSlots = null;

    @SerializedName("hasActiveMenu")
    public boolean hasActiveMenu = false;

    @SerializedName("hasPost")
    public boolean hasPost = false;

    @SerializedName("hasAvailableDay")
    public boolean hasAvailableDay = false;

    @SerializedName("shownX10PointMyPage")
    public boolean shownX10PointMyPage = false;

    @SerializedName("reviewInfo")
    public IxtetiaReview reviewInfo = null;

    @SerializedName("staffSettings")
    @Nullable
    public StaffSettings staffSettings = null;

    /**
     * List of cleaning choices.
     */
    @SerializedName("cleanChoices")
    public ArrayList<String> cleanChoices = new ArrayList<>();

    /**
     * Starts empty like salonStationSuggestionsList, but setBannerInfo may replace it with any
     * list, null included.
     */
    @SerializedName("bannerInfo")
    public ArrayList<BannerDetail> bannerInfo = new ArrayList<>();

    @SerializedName("tutorialProcess")
    public String tutorialProcess;

    /**
     * Filled from the JSON key "position", not from a key matching the field name.
     */
    @SerializedName("position")
    public int positionRecommendUser;

    @SerializedName("cancelPolicy")
    public ConfigOptions.CancelPolicyType cancelPolicy;

    /**
     * Primitive, so a missing key reads as false. isFollowing and setIsFollowing box and unbox it.
     */
    @SerializedName("isFollowing")
    public boolean isFollowing;

    /**
     * Has no SerializedName key and starts at -1. getNumberRanking returns -1 until
     * setNumberRanking is called.
     */
    public int numberRanking = -1;

    /**
     * Transient, so Java serialization skips it and a deserialized copy comes back unselected
     * (false).
     */
    public transient boolean isSelected = false;

    /**
     * Narrows the long count to int. A value above Integer.MAX_VALUE wraps, so 2147483648 becomes
     * -2147483648.
     */
    public int getFolloweeCountInt() {
        return (int) followeeCount;
    }

    /**
     * Same narrowing as getFolloweeCountInt, so counts beyond int range wrap to negative values.
     */
    public int getFollowerCountInt() {
        return (int) followerCount;
    }

    public long getFolloweeCount() {
        return followeeCount;
    }

    public void setFolloweeCount(long followingCount) {
        this.followeeCount = followingCount;
    }

    public long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(long fansCount) {
        this.followerCount = fansCount;
    }

    public int getPositionRecommendUser() {
        return positionRecommendUser;
    }

    public void setPositionRecommendUser(int number) {
        this.positionRecommendUser = number;
    }

    public String getTutorialProcess() {
        return tutorialProcess;
    }

    public void setTutorialProcess(String tutorialProcess) {
        this.tutorialProcess = tutorialProcess;
    }

    public int getNumberRanking() {
        return numberRanking;
    }

    public void setNumberRanking(int numberRanking) {
        this.numberRanking = numberRanking;
    }

    public String getOriginAvatar() {
        return originAvatar;
    }

    public boolean isX10Point() {
        return isX10Point;
    }

    public boolean isAnonymousUser() {
        return isAnonymousUser;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public String getMarkIconUrl() {
        return markIconUrl;
    }

    public ArrayList<String> getCleanChoices() {
        return cleanChoices;
    }

    public ArrayList<BannerDetail> getBannerInfo() {
        return bannerInfo;
    }

    public void setBannerInfo(ArrayList<BannerDetail> bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    /**
     * Prints only identity, salon, follow and rating fields. Contact data such as email, phone and
     * birthday is left out.
     */
    @Override
    public String toString() {
        return "TopIxtetia{" +
                "objectId='" + objectId + '\'' +
                ", username='" + username + '\'' +
                ", salonName='" + salonName + '\'' +
                ", salonArea='" + salonArea + '\'' +
                ", salonImage='" + salonImage + '\'' +
                ", avatar='" + avatar + '\'' +
                ", isFollowing=" + isFollowing +
                ", countReview=" + countReview +
                ", totalAverage=" + totalAverage +
                '}';
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public ResponseRatingInfo getResponseRatingInfo() {
        return responseRatingInfo;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public QuestionnaireModel getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(QuestionnaireModel questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setCBStaffId(String CBStaffId) {
        this.CBStaffId = CBStaffId;
    }

    public String getCBStaffId() {
        return CBStaffId;
    }

    public GeoPoint getGeo() {
        return geo;
    }

    public String getSalonImage() {
        return salonImage;
    }

    public void setSalonImage(String salonImage) {
        this.salonImage = salonImage;
    }

    public String getSalonArea() {
        return salonArea;
    }

    public void setSalonArea(String salonArea) {
        this.salonArea = salonArea;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Returns the stored username when the signed-in Parse user has this objectId, or when status
     * is anything but RecordStatus.INACTIVE's string, null included. Only an inactive profile
     * viewed by another user gets the localized inactive_user_name. For example, an INACTIVE
     * profile shows the placeholder to others but its real name to its owner. UserWrapper.getName
     * masks every non-active status instead.
     */
    public String getUsername() {
        if ((ParseUser.getCurrentUser() != null &&
                TextUtils
                        .equals(ParseUser.getCurrentUser().getObjectId(), objectId)) ||
                !isInActiveUser()) {
            return username;
        } else {
            return SybetixApplication.instance.getString(R.string.inactive_user_name);
        }
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Applies the same owner-or-not-inactive test as getUsername. It returns the avatar field when
     * the test passes and an empty string, not null, when it fails.
     */
    public String getAvatarCheckStatus() {
        if ((ParseUser.getCurrentUser() != null &&
                TextUtils
                        .equals(ParseUser.getCurrentUser().getObjectId(), objectId)) ||
                !isInActiveUser()) {
            return avatar;
        } else {
            return "";
        }
    }

    public Integer getCountReview() {
        return countReview;
    }

    public void setCountReview(Integer countReview) {
        this.countReview = countReview;
    }

    public ArrayList<String> getSalonImageIds() {
        return salonImageIds;
    }

    public void setSalonImageIds(ArrayList<String> salonImageIds) {
        this.salonImageIds = salonImageIds;
    }

    public ArrayList<String> getSalonImages() {
        return salonImages;
    }

    public void setSalonImages(ArrayList<String> salonImages) {
        this.salonImages = salonImages;
    }

    public String getSalonName() {
        return salonName;
    }


    public void setSalonName(String salonName) {
        this.salonName = salonName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Float getTotalAverage() {
        return totalAverage;
    }

    public void setTotalAverage(Float totalAverage) {
        this.totalAverage = totalAverage;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isAvailableBooking() {
        return availableBooking;
    }

    public boolean isSoldaDex() {
        return isSoldaDex;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isFollowing() {
        return isFollowing;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Exact match with RecordStatus.ACTIVE's string. A null or unknown status is neither active
     * here nor inactive in isInActiveUser.
     */
    public boolean isActiveUser() {
        return TextUtils.equals(status, RecordStatus.ACTIVE.toString());
    }

    /**
     * Only an exact match with RecordStatus.INACTIVE's string counts. getUsername and
     * getAvatarCheckStatus rely on this, so a null status is not masked.
     */
    public boolean isInActiveUser() {
        return TextUtils.equals(status, RecordStatus.INACTIVE.toString());
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Requires geo to be set: a profile deserialized without geo throws NullPointerException here.
     * Each call builds a new LatLng from latitude and longitude.
     */
    public LatLng getPosition() {
        return new LatLng(getGeo().getLatitude(), getGeo().getLongitude());
    }

    public boolean isMark() {
        return isMark;
    }

    /**
     * Tests only for null, so an empty CBStaffId still counts as joined.
     */
    public boolean hasJoinedSalon() {
        return getCBStaffId() != null;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCleanMark() {
        return isCleanMark;
    }

    public ArrayList<SlotDay> getRecommendSlots() {
        return recommendSlots;
    }

    public ArrayList<PostDetail> getRecommendPosts() {
        return recommendPosts;
    }

    public SlotCountWrapper getRecommendSlotCount() {
        return recommendSlotCount;
    }

    @SerializedName("recommendSlots")
    public ArrayList<SlotDay> recommendSlots;

    @SerializedName("recommendSlotCount")
    public SlotCountWrapper recommendSlotCount;

    public ConfigOptions.CancelPolicyType getCancelPolicy() {
        return cancelPolicy;
    }

    /**
     * Returns false for every input, whatever the two profiles contain.
     */
    @Override
    public boolean areContentsTheSame(TopIxtetia newItem) {
        return false;
    }

    /**
     * Matches on objectId alone via TextUtils.equals, so two profiles with null ids count as the
     * same. A null newItem throws.
     */
    @Override
    public boolean isTheSame(TopIxtetia newItem) {
        return TextUtils.equals(objectId, newItem.objectId);
    }

    /**
     * Picks a layout by which of fullName and phonetic are empty, with null counting as empty.
     * Neither set gives just the username. Only fullName gives username, a newline and the full
     * name, e.g. "yuki\nSato". Only phonetic wraps the phonetic in full-width parentheses, e.g.
     * "yuki\n（sato）". Both set go through the format_booking_reservation_name resource with all
     * three as arguments. Every branch calls getUsername, so an inactive profile shows the
     * placeholder name.
     */
    public String getNameOfCustomerInReservation() {
        String format = "";
        if (TextUtils.isEmpty(getFullName()) && TextUtils.isEmpty(getPhonetic())) {
            format = getUsername();
        } else if (!TextUtils.isEmpty(getFullName()) && TextUtils.isEmpty(getPhonetic())) {
            format = String.format("%s\n%s", getUsername(), getFullName());
            SybetixApplication.instance.getString(R.string.format_booking_reservation_name, getUsername(), getFullName(),
                    getPhonetic());
        } else if (TextUtils.isEmpty(getFullName()) && !TextUtils.isEmpty(getPhonetic())) {
            format = String.format("%s\n（%s）", getUsername(), getPhonetic());
        } else {
            format = SybetixApplication.instance.getString(R.string.format_booking_reservation_name, getUsername(), getFullName(), getPhonetic());
        }
        return format;
    }
}
