/*
 * Maps a salon type from JSON and takes part in DiffItem list comparison. The selection state
 * mIsSelected lives only in this object and is part of its identity in isTheSame.
 */
package jp.co.calralix.sybetix.model.gson;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import app.data.model.DiffItem;

public class SalonType implements Serializable, DiffItem<SalonType> {
	public static final String STATUS_ACTIVE = "ACTIVE";
	@SerializedName("type")
	public String type;

	@SerializedName("objectId")
	public String objectId;

	@SerializedName("status")
	public String status;

	/**
	 * These initial values apply when the JSON omits the key, because Gson builds instances
	 * through the no-arg constructor.
	 */
	@SerializedName("canAction")
	public boolean canAction = true;

	@SerializedName("isNew")
	public boolean isNew = false;

	@SerializedName("name")
	public String name;

	@SerializedName("iconUrl")
	public String iconUrl;

	@SerializedName("roles")
	public ArrayList<String> roles;

	public boolean mIsSelected;

	public SalonType() {
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getName() {
		return name;
	}

	public String getObjectId() {
		return objectId;
	}

	public ArrayList<String> getRoles() {
		return roles;
	}

	public String getType() {
		return type;
	}

	/**
	 * A case-sensitive exact match against "ACTIVE"; a null or empty status gives false.
	 */
	public boolean isActive() {
		if (!TextUtils.isEmpty(status)) {
			return status.equals(STATUS_ACTIVE);
		}
		return false;
	}

	public boolean isCanAction() {
		return canAction;
	}

	public boolean isNew() {
		return isNew;
	}

	public boolean isSelected() {
		return mIsSelected;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public void setIsSelected(boolean isSelected) {
		this.mIsSelected = isSelected;
	}

	@Override
	public String toString() {
		return "SalonType{" +
				"type='" + type + '\'' +
				", objectId='" + objectId + '\'' +
				", name='" + name + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				'}';
	}

	/**
	 * Always false, so contents are never reported equal, even for an identical object.
	 */
	@Override
	public boolean areContentsTheSame(SalonType newItem) {
		return false;
	}

	/**
	 * Selection takes part in identity, so toggling mIsSelected makes the same objectId count as a
	 * different item. this.objectId must be non-null; a null newItem.objectId just gives false.
	 */
	@Override
	public boolean isTheSame(SalonType newItem) {
		return this.objectId.equals(newItem.objectId) && this.isSelected() == newItem.isSelected();
	}
}
