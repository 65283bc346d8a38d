/*
 * Customer version of the profile editor: it fills the inherited EditProfileFragment views from a
 * ParseUser and writes edited values back before saving. bindUserProfile hides the salon-info and
 * phone-number rows, shows the customer phone and postal rows, and copies avatar, name, gender
 * styling, introduction, birthday, email, phone and postal code into the views. saveProfile
 * validates input, puts the changed fields into currentUser, and passes it with any pending avatar
 * to CloudApi.updateUserInfoWithAvatar, whose ProfileSaveContinuation gets the outcome. onResume
 * reports the screen to AnalyticsTracker.
 */
package app.ui.booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.parse.ParseUser;

import jp.co.calralix.sybetix.fragment.EditProfileFragment;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;

import app.booking.data.CloudApi;
import app.parse.model.Image;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.util2.DateHelper;

public class ProfileEditFragment extends EditProfileFragment {

    @Override
    public void bindUserProfile(ParseUser user) {
        llSalonInfo.setVisibility(View.GONE);
        llPhoneNumber.setVisibility(View.GONE);
        llPhoneNumberCustomer.setVisibility(View.VISIBLE);
        llPostalCodeCustomer.setVisibility(View.VISIBLE);

        Image avatar = (Image) user.get("avatar");
        AppUtils.loadAvatar(getContext(), avatar, ivUserImage, null);

        // Set user name
        if (!TextUtils.equals(user.getUsername(), user.getObjectId())) {
            etName.setText(user.getUsername());
        }

        // A value of 2 styles tvMale black and tvFeMale gray, and 1 does the opposite. Any other
        // value, including a missing field, which getInt reads as 0, leaves both views as they
        // were.
        if (user.getInt("gender") == 2) {
            tvMale.setBackgroundResource(R.drawable.shape_button_black);
            tvMale.setTextColor(getResources().getColor(R.color.black));
            tvFeMale.setBackgroundResource(R.drawable.shape_button_gray);
            tvFeMale.setTextColor(getResources().getColor(R.color.gray));
        } else if (user.getInt("gender") == 1) {
            tvMale.setBackgroundResource(R.drawable.shape_button_gray);
            tvFeMale.setBackgroundResource(R.drawable.shape_button_black);
            tvMale.setTextColor(getResources().getColor(R.color.gray));
            tvFeMale.setTextColor(getResources().getColor(R.color.black));
        }

        if (!TextUtils.isEmpty(user.getString("introduction"))) {
            // Runs of carriage returns and newlines collapse to a single newline. For example,
            // "a\r\n\r\nb" becomes "a\nb".
            String introduction = user.getString("introduction").replaceAll("[\r\n]+", "\n");
            etProfile.setText(introduction);
        } else {
            etProfile.setText("");
        }

        etFullName.setText(user.getString("fullName"));
        etPhonetic.setText(user.getString("phonetic"));
        // The birthday is formatted with formatUtcDate as yyyy/MM/dd, for example 1990/04/05.
        tvBirthday.setText(DateHelper.formatUtcDate(user.getDate("birthday"), "yyyy/MM/dd"));
        tvMailAddress.setText(user.getEmail());

        tvPhoneNumberCustomer.setText(user.getString("phone"));
        etPostalCodeCustomer.setText(user.getString("postalCode"));
    }

    @Override
    public void saveProfile() {
        // Do nothing if the input is not valid.
        if (!validateInput(true)) {
            return;
        }

        dismissKeyboard();

        // image
        if (pendingAvatar != null) {
            // The new avatar is put on currentUser here and is also passed separately to the save
            // call below.
            currentUser.put("avatar", pendingAvatar);
        }

        // Username
        if (!CommonUtils.getTrimmedText(etName).equals(currentUser.get("username"))) {
            currentUser.put("username", etName.getText().toString().trim());
        }

        // fullname
        if (!CommonUtils.getTrimmedText(etFullName).equals(currentUser.get("fullName"))) {
            currentUser.put("fullName", etFullName.getText().toString().trim());
        }

        // phonetic
        if (!CommonUtils.getTrimmedText(etPhonetic).equals(currentUser.getString("phonetic"))) {
            currentUser.put("phonetic", etPhonetic.getText().toString().trim());
        }

        // profile
        currentUser.put("introduction", etProfile.getText().toString().trim());

        // postal code
        if (!CommonUtils.getTrimmedText(etPostalCodeCustomer).equals(currentUser.getString("postalCode"))) {
            currentUser.put("postalCode", etPostalCodeCustomer.getText().toString().trim());
        }

        // pendingAvatar may be null here and is passed either way. The continuation receives this
        // fragment.
        CloudApi.updateUserInfoWithAvatar(pendingAvatar, currentUser, new ProfileSaveContinuation(this, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen code and class are sent on every resume, so each return to this screen logs
        // it again.
        AnalyticsTracker.getInstance(getContext()).trackCurrentScreen(getMainActivity(), "000018", ProfileEditFragment.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
