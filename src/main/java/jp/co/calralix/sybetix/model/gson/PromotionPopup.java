/*
 * Describes a promotion popup from JSON and records in AppPreferences whether it has been
 * dismissed. Every preference key is a fixed prefix plus getObjectIdPopup, so the flags are kept
 * per popup and, when someone is logged in, per user. The show methods read those flags with a
 * default of true, and saveToSharePreference writes false to the key that matches the current
 * login state and role.
 */
package jp.co.calralix.sybetix.model.gson;

import com.parse.ParseUser;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import app.booking.data.AccountType;
import app.util2.AppPreferences;
import app.util2.DesignRepository;

public class PromotionPopup implements Serializable {
	@SerializedName("objectId")
	public String objectId;

	@SerializedName("bannerImage")
	public String bannerImage;

	@SerializedName("linkTo")
	public LinkTo linkTo;

	public String getBannerImage() {
		return bannerImage;
	}

	public LinkTo getLinkTo() {
		return linkTo;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setBannerImage(String bannerImage) {
		this.bannerImage = bannerImage;
	}

	public void setLinkTo(LinkTo linkTo) {
		this.linkTo = linkTo;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * Records the popup as dismissed under keys that the show methods below read. Logged-out users
	 * get the customer key. A role other than Ixtetia or Customer stores nothing outside the
	 * invitation branch.
	 */
	public void saveToSharePreference() {
		ParseUser currentUser = ParseUser.getCurrentUser();
		String objectId = getObjectIdPopup();
		if (currentUser == null) {
			AppPreferences.putBoolean2("setting_show_promotion_pop_up_for_customer_and_not_loggin_users_" + objectId, false);
		} else if (showFriendInvitationPopup()) {
			AppPreferences.putBoolean2("setting_show_friend_invitation_pop_up" + objectId, false);
			// An invitation link leaves the role-specific promotion popups unmarked
			if (this.linkTo == null || !this.linkTo.isInvitationLink()) {
				if (DesignRepository.getUserRole(currentUser) == AccountType.Ixtetia) {
					AppPreferences.putBoolean2("setting_show_promotion_pop_up_for_ixtetia_" + objectId, false);
				} else if (DesignRepository.getUserRole(currentUser) == AccountType.Customer) {
					AppPreferences.putBoolean2("setting_show_promotion_pop_up_for_customer_and_not_loggin_users_" + objectId, false);
				}
			}
		} else if (DesignRepository.getUserRole(currentUser) == AccountType.Ixtetia) {
			AppPreferences.putBoolean2("setting_show_promotion_pop_up_for_ixtetia_" + objectId, false);
		} else if (DesignRepository.getUserRole(currentUser) == AccountType.Customer) {
			AppPreferences.putBoolean2("setting_show_promotion_pop_up_for_customer_and_not_loggin_users_" + objectId, false);
		}
	}

	/**
	 * Popup p1 seen by user u9 gives the suffix "p1-u9"; logged out it is just "p1". Flags saved
	 * before login therefore do not apply after it, and the reverse also holds.
	 */
	private String getObjectIdPopup() {
		ParseUser currentUser = ParseUser.getCurrentUser();
		if (currentUser != null) {
			return new StringBuilder().append(objectId).append("-").append(currentUser.getObjectId()).toString();
		}
		return objectId;
	}

	public boolean showFriendInvitationPopup() {
		String objectId = getObjectIdPopup();
		// Returns true until saveToSharePreference has stored false under the same key, so a
		// never-dismissed popup counts as showable.
		return AppPreferences.getBooleanOrDefault("setting_show_friend_invitation_pop_up" + objectId, true);
	}

	public boolean showPromotionPopupForCustomerAndNonLogginUsers() {
		String objectId = getObjectIdPopup();
		return AppPreferences.getBooleanOrDefault("setting_show_promotion_pop_up_for_customer_and_not_loggin_users_" + objectId, true);
	}

	public boolean showPromotionPopupForIxtetia() {
		String objectId = getObjectIdPopup();
		return AppPreferences.getBooleanOrDefault("setting_show_promotion_pop_up_for_ixtetia_" + objectId, true);
	}

	@Override
	public String toString() {
		return "PromotionPopup{" +
				"objectId='" + objectId + '\'' +
				", bannerImage='" + bannerImage + '\'' +
				", linkTo=" + linkTo +
				'}';
	}
}
