/*
 * Holds one post as Gson maps it from JSON, and carries it between Android components as a
 * Parcelable. A Parcel round trip goes through writeToParcel and the Parcel constructor, which
 * must read fields in exactly the order they are written. Nested creator, menu and salon objects
 * travel as Parcelables and are read back with their own class loaders. isTheSame matches posts by
 * objectId for DiffItem lists, while the getters and setters give UI code access to the public
 * fields.
 */
package jp.co.calralix.sybetix.model.gson;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import app.data.model.DiffItem;
import app.util2.DesignRepository;

public class PostDetail implements Parcelable, DiffItem<PostDetail> {

	@SerializedName("objectId")
	public String objectId;

	@SerializedName("thumbnail")
	public String thumbnail;

	@SerializedName("nailImage")
	public String nailImage;

	@SerializedName("bookmarkCount")
	public int bookmarkCount;

	@SerializedName("caption")
	public String caption;

	@SerializedName("isPublic")
	public boolean isPublic;

	@SerializedName("createdAt")
	public Date createdAt;

	@SerializedName("isBookmark")
	public boolean isBookmark;

	@SerializedName("hashtag")
	public ArrayList<String> hashtag;

	@SerializedName("createdBy")
	public CreatedByWrapper createdBy;

	@SerializedName("briefCreatedBy")
	public CreatedByWrapper briefCreatedBy;

	@SerializedName("nailImageRatio")
	public String nailImageRatio;

	@SerializedName("taggedMenu")
	public TaggedMenuWrapper taggedMenu;

	@SerializedName("taggedMenuPrice")
	public int taggedMenuPrice;

	@SerializedName("nailImages")
	public ArrayList<String> nailImages;

	/**
	 * Defaults to -1 when the JSON omits the key, because Gson builds through the no-arg
	 * constructor; the Parcel constructor then replaces it with the value that was written.
	 */
	@SerializedName("maxHashtagHighlight")
	public int maxHashtagHighlight = -1;

	@SerializedName("salon")
	public SalonWrapper salon;
	public boolean isRecommend = false;
	public boolean isDisableSelect = false;
	public int recommendIndex = 0;

	public PostDetail() {

	}

	public int getBookmarkCount() {
		return bookmarkCount;
	}

	/**
	 * Formatting is left entirely to DesignRepository.formatYenCompact, which gets the raw count.
	 */
	public String getBookmarkCountShorted() {
		return DesignRepository.formatYenCompact(bookmarkCount);
	}

	public CreatedByWrapper getBriefCreatedBy() {
		return briefCreatedBy;
	}

	public String getCaption() {
		return caption;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public CreatedByWrapper getCreatedBy() {
		return createdBy;
	}

	public ArrayList<String> getHashtag() {
		return hashtag;
	}

	public String getNailImage() {
		return nailImage;
	}

	public String getNailImageRatio() {
		return nailImageRatio;
	}

	public ArrayList<String> getNailImages() {
		return nailImages;
	}

	public String getObjectId() {
		return objectId;
	}

	public int getRecommendIndex() {
		return recommendIndex;
	}

	public SalonWrapper getSalon() {
		return salon;
	}

	public TaggedMenuWrapper getTaggedMenu() {
		return taggedMenu;
	}

	public int getTaggedMenuPrice() {
		return taggedMenuPrice;
	}

	/**
	 * Falls back to nailImage when thumbnail is null or empty, so a post without a separate
	 * thumbnail still shows its main image.
	 */
	public String getThumbnail() {
		if (TextUtils.isEmpty(thumbnail)) return nailImage;
		return thumbnail;
	}

	public boolean isBookmark() {
		return isBookmark;
	}

	public boolean isDisableSelect() {
		return isDisableSelect;
	}

	public boolean isPublic() {
		return isPublic;
	}

	public boolean isRecommend() {
		return isRecommend;
	}

	public void setBookmark(boolean bookmark) {
		isBookmark = bookmark;
	}

	public void setBookmarkCount(int bookmarkCount) {
		this.bookmarkCount = bookmarkCount;
	}

	public void setBriefCreatedBy(CreatedByWrapper briefCreatedBy) {
		this.briefCreatedBy = briefCreatedBy;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setCreatedBy(CreatedByWrapper createdBy) {
		this.createdBy = createdBy;
	}

	public void setDisableSelect(boolean disableSelect) {
		isDisableSelect = disableSelect;
	}

	public void setHashtag(ArrayList<String> hashtag) {
		this.hashtag = hashtag;
	}

	public void setNailImage(String nailImage) {
		this.nailImage = nailImage;
	}

	public void setNailImageRatio(String nailImageRatio) {
		this.nailImageRatio = nailImageRatio;
	}

	public void setNailImages(ArrayList<String> nailImages) {
		this.nailImages = nailImages;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setPublic(boolean aPublic) {
		isPublic = aPublic;
	}

	public void setRecommend(boolean recommend) {
		isRecommend = recommend;
	}

	public void setRecommendIndex(int recommendIndex) {
		this.recommendIndex = recommendIndex;
	}

	public void setSalon(SalonWrapper salon) {
		this.salon = salon;
	}

	public void setTaggedMenu(TaggedMenuWrapper taggedMenu) {
		this.taggedMenu = taggedMenu;
	}

	public void setTaggedMenuPrice(int taggedMenuPrice) {
		this.taggedMenuPrice = taggedMenuPrice;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * Adds or removes exactly one. Nothing clamps the result, so a count of 0 with false becomes
	 * -1.
	 */
	public void updateFavorite(boolean isFavorite) {
		if (isFavorite) {
			bookmarkCount += 1;
		} else {
			bookmarkCount -= 1;
		}
	}

	/**
	 * Android finds this field by name to rebuild instances; both methods delegate to the Parcel
	 * constructor or plain array allocation.
	 */
	public static final Parcelable.Creator<PostDetail> CREATOR = new Parcelable.Creator<PostDetail>() {
		@Override
		public PostDetail createFromParcel(Parcel in) {
			return new PostDetail(in);
		}

		@Override
		public PostDetail[] newArray(int size) {
			return new PostDetail[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is a contract with the Parcel constructor below; reordering,
		// adding or removing one here without the same change there shifts every later read.
		dest.writeString(objectId);
		dest.writeString(thumbnail);
		dest.writeString(nailImage);
		dest.writeInt(bookmarkCount);
		dest.writeString(caption);
		dest.writeByte(isPublic ? (byte) 1 : (byte) 0);
		// A null date is stored as -1 because writeLong cannot hold null. A Date at exactly -1 ms
		// is indistinguishable and also reads back as null.
		dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
		dest.writeByte(isBookmark ? (byte) 1 : (byte) 0);
		// A null list is written as a marker that createStringArrayList turns back into null, so
		// null and empty stay distinct.
		dest.writeStringList(hashtag);
		dest.writeParcelable(createdBy, flags);
		dest.writeParcelable(briefCreatedBy, flags);
		dest.writeString(nailImageRatio);
		dest.writeParcelable(taggedMenu, flags);
		dest.writeParcelable(salon, flags);
		dest.writeInt(maxHashtagHighlight);
	}

	/**
	 * Returns false for every pair, so no two posts are ever reported as having equal contents.
	 */
	@Override
	public boolean areContentsTheSame(PostDetail newItem) {
		return false;
	}

	/**
	 * TextUtils.equals treats two null ids as equal, so two posts without objectId count as the
	 * same item.
	 */
	@Override
	public boolean isTheSame(PostDetail newItem) {
		return TextUtils.equals(objectId, newItem.objectId);
	}

	public PostDetail(Parcel in) {
		objectId = in.readString();
		thumbnail = in.readString();
		nailImage = in.readString();
		bookmarkCount = in.readInt();
		caption = in.readString();
		isPublic = in.readByte() != 0;
		long tmpCreatedAt = in.readLong();
		// Reverses the -1 sentinel from writeToParcel.
		createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
		isBookmark = in.readByte() != 0;
		hashtag = in.createStringArrayList();
		// Each nested read passes the class loader of its own type so the Parcel can instantiate
		// it; the read order mirrors the writes exactly.
		createdBy = in.readParcelable(CreatedByWrapper.class.getClassLoader());
		briefCreatedBy = in.readParcelable(CreatedByWrapper.class.getClassLoader());
		nailImageRatio = in.readString();
		taggedMenu = in.readParcelable(TaggedMenuWrapper.class.getClassLoader());
		salon = in.readParcelable(SalonWrapper.class.getClassLoader());
		maxHashtagHighlight = in.readInt();
	}

	/**
	 * Post list kind names kept as plain string constants; nothing in this class reads them.
	 */
	public static class Type {
		public static final String FOLLOW = "FOLLOW";
		public static final String NEW = "NEW";
		public static final String BOOKMARK = "BOOKMARK";
		public static final String HOT = "HOT";
		public static final String HASHTAG = "HASHTAG";
		public static final String USER = "USER";
	}

}
