/*
 * Hosts the profile editing fragment and asks before leaving with unsaved edits. Back, from either
 * the toolbar home button or the system key, compares each edited field in the fragment with the
 * profile loaded into its pageModel and stops at the first difference. Any difference shows a
 * confirmation dialog whose callback is given the fragment. No difference finishes the activity
 * directly.
 */
package jp.co.calralix.sybetix.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import app.databinding.ViewIds
import app.account.AppBaseActivity
import app.ui.booking.EditProfileFragment2
import app.ui.booking.FinishActivityCallback
import app.dialog.ConfirmDialogFragment
import app.util2.DateHelper
import app.util2.ViewUtils
import jp.sybetix.app.android.R

class EditIxtetiaProfileActivity : AppBaseActivity() {
    override fun getLayoutRes() = R.layout.activity_edit_ixtetia_profile

    override fun getTitleText(): String = resources.getString(R.string.title_edit_profile)

    /**
     * Created with the activity and read again by onBackPressed for its view and state, so it must
     * be the same instance that onCreate adds.
     */
    var profileFragment: EditProfileFragment2 = EditProfileFragment2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(R.id.edit_ixtetia_fl_content, profileFragment)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The soft keyboard is hidden, then the same back handling used for the system key
            // runs.
            ViewUtils.hideKeyboard(this)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Ask for confirmation when any edited value differs from the loaded profile
        var isDataChanged = !TextUtils.equals(profileFragment.ixtetia.avatarId, profileFragment.pageModel?.user?.avatarId)
        if (!isDataChanged) {
            isDataChanged = !TextUtils.equals(profileFragment.requireView().findViewById<EditText>(ViewIds.etName).text.toString(), profileFragment.pageModel?.user?.username)
        }
        if (!isDataChanged) {
            isDataChanged = !TextUtils.equals(profileFragment.requireView().findViewById<EditText>(ViewIds.etProfile).text.toString(), profileFragment.pageModel?.user?.introduction)
        }
        if (!isDataChanged) {
            isDataChanged = !TextUtils.equals(profileFragment.requireView().findViewById<EditText>(ViewIds.etFullName).text.toString(), profileFragment.pageModel?.user?.fullName)
        }
        if (!isDataChanged) {
            isDataChanged = !TextUtils.equals(profileFragment.requireView().findViewById<EditText>(ViewIds.etPhonetic).text.toString(), profileFragment.pageModel?.user?.phonetic)
        }
        if (!isDataChanged) {
            isDataChanged = !TextUtils.equals(profileFragment.requireView().findViewById<TextView>(ViewIds.tvMailAddress).text.toString(), profileFragment.pageModel?.user?.email)
        }
        if (!isDataChanged) {
            isDataChanged = profileFragment.pageModel?.user?.gender != profileFragment.ixtetia.gender
        }
        if (!isDataChanged) {
            // The birthday label is compared with the stored date formatted as yyyy/MM/dd, so the
            // label must use that same format to count as unchanged.
            isDataChanged = !TextUtils.equals(profileFragment.requireView().findViewById<TextView>(ViewIds.tvBirthday).text.toString(), DateHelper.formatUtcDate(profileFragment.pageModel?.user?.birthday, "yyyy/MM/dd"))
        }
        if (!isDataChanged) {
            // The salon image checks use !!, so a null stored list or adapter throws. They test
            // count, then membership, then order: [a, b] against [b, a] passes the first two
            // checks and differs at index 0.
            isDataChanged = profileFragment.pageModel?.user?.salonImageIds!!.size != profileFragment.salonPhotoAdapter?.getIds()!!.size
        }
        if (!isDataChanged) {
            for (id in profileFragment.salonPhotoAdapter?.getIds()!!) {
                isDataChanged = !profileFragment.pageModel?.user?.salonImageIds!!.contains(id)
                if (isDataChanged) break
            }
        }
        if (!isDataChanged) {
            for (index in profileFragment.pageModel?.user?.salonImageIds!!.indices) {
                isDataChanged = !TextUtils.equals(profileFragment.salonPhotoAdapter?.getIds()?.get(index), profileFragment.pageModel?.user?.salonImageIds?.get(index))
                if (isDataChanged) break
            }
        }
        if (isDataChanged) {
            // The dialog is added to the fragment's child manager with commitAllowingStateLoss, so
            // it commits even after the state has been saved instead of throwing.
            val dialog = ConfirmDialogFragment.newInstance("", profileFragment.getString(R.string.msg_cancel_edit))
            dialog.callback = FinishActivityCallback(profileFragment)
            profileFragment.childFragmentManager.beginTransaction()
                    .add(dialog, ConfirmDialogFragment::class.java.simpleName)
                    .commitAllowingStateLoss()
        } else {
            finish()
        }
    }
}
