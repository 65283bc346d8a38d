/*
 * Applies the date confirmed in a picker dialog to the profile being edited, writing it to the
 * user's birthday field and showing it in the birthday text view.
 */
package app.ui.booking;

import android.os.Bundle;

import java.util.Date;

import jp.co.calralix.sybetix.fragment.EditProfileFragment;

import app.dialog.LocationGuideListener;
import app.util2.DateHelper;

public class BirthdayPickerListener implements LocationGuideListener {

    public final EditProfileFragment fragment;

    public BirthdayPickerListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String tag, boolean confirmed, Bundle args) {
        if (confirmed) {
            // The date read from key_date goes through truncateToDay first, and that same value is
            // both stored and formatted as yyyy/MM/dd.
            Date date = DateHelper.truncateToDay((Date) args.get("key_date"));
            fragment.currentUser.put("birthday", date);
            fragment.tvBirthday.setText(DateHelper.formatDate(date, "yyyy/MM/dd"));
        }
    }

    /**
     * Closing the picker without a choice leaves the birthday unchanged.
     */
    @Override
    public void onSkip(String tag) {

    }
}
