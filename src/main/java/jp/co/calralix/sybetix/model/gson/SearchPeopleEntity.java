/*
 * Holds one person from a people search as Gson maps it from JSON, with plain getters and setters
 * over the public fields. Role is kept as a raw string, and isNaillist compares it to an
 * AccountType name.
 */
package jp.co.calralix.sybetix.model.gson;

import com.google.gson.annotations.SerializedName;

import app.booking.data.AccountType;

public class SearchPeopleEntity {
	@SerializedName("objectId")
	public String objectId;

	@SerializedName("name")
	public String name;

	@SerializedName("role")
	public String role;

	@SerializedName("avatar")
	public String avatar;

	@SerializedName("salonName")
	public String salonName;

	@SerializedName("followerCount")
	public int followerCount;

	@SerializedName("followeeCount")
	public int followeeCount;

	@SerializedName("isMark")
	public boolean isMark;

	@SerializedName("isFollowing")
	public boolean isFollowing;

	public String getAvatar() {
		return avatar;
	}

	public int getFolloweeCount() {
		return followeeCount;
	}

	public int getFollowerCount() {
		return followerCount;
	}

	/**
	 * getIsFollowing and isFollowing both return the same field, so callers may use either name.
	 */
	public boolean getIsFollowing() {
		return isFollowing;
	}

	public boolean getIsMark() {
		return isMark;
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

	public String getSalonName() {
		return salonName;
	}

	/**
	 * Same value as getIsFollowing.
	 */
	public boolean isFollowing() {
		return isFollowing;
	}

	public boolean isMark() {
		return isMark;
	}

	/**
	 * Case-sensitive match of role against AccountType.Ixtetia.toString(); a null role gives
	 * false.
	 */
	public boolean isNaillist() {
		return role != null && role.equals(AccountType.Ixtetia.toString());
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

	/**
	 * setFollowing and setIsFollowing both write isFollowing and are interchangeable.
	 */
	public void setFollowing(boolean following) {
		isFollowing = following;
	}

	public void setIsFollowing(boolean following) {
		isFollowing = following;
	}

	/**
	 * Writes the same flag that getIsMark and isMark both read.
	 */
	public void setMark(boolean mark) {
		isMark = mark;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setSalonName(String salonName) {
		this.salonName = salonName;
	}
}
