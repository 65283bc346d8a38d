/*
 * Holds the menu tagged on a post, mapped from JSON by Gson and carried inside PostDetail's Parcel
 * through writeParcelable and readParcelable. The no-arg constructor serves Gson, and the Parcel
 * constructor serves CREATOR.
 */
package jp.co.calralix.sybetix.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaggedMenuWrapper implements Parcelable {

	@SerializedName("objectId")
	public String objectId;

	@SerializedName("title")
	public String title;

	@SerializedName("state")
	public String state;

	@SerializedName("price")
	public int price;

	@SerializedName("detail")
	public String detail;

	public TaggedMenuWrapper() {

	}

	public String getDetail() {
		return detail;
	}

	public String getObjectId() {
		return objectId;
	}

	public int getPrice() {
		return price;
	}

	public String getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Android looks up this field by name when PostDetail reads its taggedMenu back with
	 * readParcelable.
	 */
	public static final Parcelable.Creator<TaggedMenuWrapper> CREATOR = new Parcelable.Creator<TaggedMenuWrapper>() {
		@Override
		public TaggedMenuWrapper createFromParcel(Parcel in) {
			return new TaggedMenuWrapper(in);
		}

		@Override
		public TaggedMenuWrapper[] newArray(int size) {
			return new TaggedMenuWrapper[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the order objectId, state, title, price, detail, which differs from the
		// declaration order; the Parcel constructor must read in this same order.
		dest.writeString(objectId);
		dest.writeString(state);
		dest.writeString(title);
		dest.writeInt(price);
		dest.writeString(detail);
	}

	/**
	 * Mirrors writeToParcel read for read; a mismatch would put state into title, for example,
	 * without any error.
	 */
	public TaggedMenuWrapper(Parcel in) {
		objectId = in.readString();
		state = in.readString();
		title = in.readString();
		price = in.readInt();
		detail = in.readString();
	}
}
