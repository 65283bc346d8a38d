/*
 * Lets the signed-in Parse user edit a full name, a phonetic reading and a phone number in a
 * bottom sheet, then save them back to the user record. onCreateView copies the stored values into
 * the three fields. A shared TextWatcher then marks the sheet as changed and re-runs
 * updateFieldVisibility and updateSaveEnabled, which toggle the check icons, the error labels and
 * the save button. The phone field takes edits only when canEditPhone allows it; otherwise tapping
 * it shows a message. Saving writes all three fields in the background, and onSaveResult reports
 * them to the static dialogListener or passes the error to the activity.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.account.AppBaseActivity
import app.ui.binding2.FragmentIxtetiaInfoBinding
import app.util2.AppUtils
import app.util2.ViewUtils
import com.parse.ParseException
import com.parse.ParseUser
import jp.sybetix.app.android.R
import app.ui.sheet.BottomSheetFragmentBase
import app.util.BindingAdapters

class PhoneEditDialogFragment : BottomSheetFragmentBase() {

    /**
     * Set by the watcher on any edit to a watched field and never reset, so onSaveClick skips the
     * network save while it is still false.
     */
    var hasChanges = false

    private lateinit var binding: FragmentIxtetiaInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentIxtetiaInfoBinding.inflate(inflater, container, false)
        parseUser = ParseUser.getCurrentUser()
        binding.firstEditText.setText(parseUser.getString("fullName"))
        binding.thirdEditText.setText(parseUser.getString("phonetic"))
        binding.secondEditText.setText(parseUser.getString("phone"))
        // Watchers are attached only after the setText calls, so loading the stored values does
        // not mark the sheet as changed.
        binding.firstEditText.addTextChangedListener(textWatcher)
        binding.thirdEditText.addTextChangedListener(textWatcher)

        if (canEditPhone()) {
            binding.secondEditText.addTextChangedListener(textWatcher)
            // Only digits can be typed, so together with the 11-character rule in
            // updateSaveEnabled an 11-digit entry is needed to save.
            binding.secondEditText.keyListener = DigitsKeyListener.getInstance("0123456789")
            binding.secondEditText.setOnEditorActionListener(::onEditorAction)
        } else {
            // With no key listener the field can't be typed into, and no watcher is attached, so
            // the phone field never sets hasChanges.
            binding.secondEditText.keyListener = null
            binding.secondEditText.setOnClickListener(::onPhoneClick)
        }
        binding.includedBinding.actionButton.setOnClickListener(::onSaveClick)

        // Run once so the icons, labels and button reflect the loaded values before any edit.
        updateFieldVisibility()
        updateSaveEnabled()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including those from onSaveClick and onSaveResult, and reads
        // TAG and dialogListener, so both must be initialized by then.
        dialogListener.onSkip(TAG)
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            hasChanges = true
            updateFieldVisibility()
            updateSaveEnabled()
        }
        override fun afterTextChanged(s: Editable) {}
    }

    private val phoneLength = 11

    // Shows the error labels and enables saving only when every field is valid
    private fun updateSaveEnabled() {
        var enabled = true
        // The trim predicate drops leading and trailing characters up to the space code point, so
        // a name made only of spaces counts as empty.
        if (binding.firstEditText.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.firstTextView.visibility = View.VISIBLE
            enabled = enabled && false
        } else {
            binding.firstTextView.visibility = View.GONE
            enabled = enabled && true
        }

        if (binding.thirdEditText.text.toString().trim { it <= ' ' }.isEmpty() || !AppUtils.isHiraganaText(binding.thirdEditText.text.toString().trim { it <= ' ' })) {
            binding.thirdTextView.visibility = View.VISIBLE
            enabled = enabled && false
        } else {
            binding.thirdTextView.visibility = View.GONE
            enabled = enabled && true
        }
        if (canEditPhone()) {
            // Example: with a valid name and reading but a 10-digit phone, secondTextView shows
            // and enabled ends false; 11 digits hide it and enable the button.
            if (binding.secondEditText.text.toString().trim { it <= ' ' }.length != phoneLength) {
                binding.secondTextView.visibility = View.VISIBLE
                enabled = enabled && false
            } else {
                binding.secondTextView.visibility = View.GONE
                enabled = enabled && true
            }
        }
        binding.includedBinding.actionButton.isEnabled = enabled
    }

    // Accounts linked through Firebase can't change the phone number here
    private fun canEditPhone(): Boolean {
        // With no current user the elvis branch returns false; with a user, the cast assumes
        // authData is a HashMap.
        ParseUser.getCurrentUser()?.run {
            if (ParseUser.getCurrentUser().get("authData") != null) {
                val authDataObj = ParseUser.getCurrentUser().get("authData")
                val authData = authDataObj as HashMap<String?, Any?>
                if (authData.containsKey("firebase")) {
                    return false
                }
            }
        } ?: return false

        return true
    }

    private fun updateFieldVisibility() {
        // The icons test the untrimmed text, while updateSaveEnabled tests the trimmed text.
        if(binding.firstEditText.text.toString().length > 0) {
            binding.firstImageView.visibility = View.VISIBLE
        } else {
            binding.firstImageView.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(binding.thirdEditText.text.toString())
            && AppUtils.isHiraganaText(binding.thirdEditText.text.toString())) {

            binding.thirdImageView.visibility = View.VISIBLE
        } else {
            binding.thirdImageView.visibility = View.GONE
        }
        if (canEditPhone()) {
            if (binding.secondEditText.text.toString().length != phoneLength) {
                binding.secondImageView.visibility = View.GONE
            } else {
                binding.secondImageView.visibility = View.VISIBLE
            }
        }
    }

    private fun onPhoneClick(ignored: View) {
        (activity as AppBaseActivity?)?.showMessage(getString(R.string.message_phone_number_editable_from_profile))
    }

    fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?):Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                ViewUtils.hideKeyboard(activity)
            }
        }
        // Returning false leaves the default handling of the editor action in place after the
        // keyboard is hidden.
        return false
    }

    private fun onSaveClick(ignored: View) {
        if (hasChanges) {
            parseUser = ParseUser.getCurrentUser()
            // Values are stored untrimmed, exactly as typed.
            parseUser.put("fullName", binding.firstEditText.text.toString())
            parseUser.put("phonetic", binding.thirdEditText.text.toString())
            parseUser.put("phone", binding.secondEditText.text.toString())
            (activity as AppBaseActivity?)?.showLoading()
            parseUser.saveInBackground { parseException ->
                onSaveResult(parseException)
            }
        } else {
            dismiss()
        }
    }

    fun onSaveResult(parseException: ParseException?) {
        (activity as AppBaseActivity?)?.hideLoading()
        when(parseException == null) {
            true -> {
                Bundle().run {
                    putString("extra_ixtetia_full_name", binding.firstEditText.text.toString())
                    putString("extra_ixtetia_phonetic", binding.thirdEditText.text.toString())
                    putString("extra_ixtetia_phone_number", binding.secondEditText.text.toString())
                    dialogListener.onConfirm(TAG, true, this)
                }
                dismiss()
            }
            // On failure the sheet stays open with the entered values, and the activity handles
            // the error.
            false -> {
                (activity as AppBaseActivity?)?.handleError(parseException, true, null)
            }
        }
    }

    companion object {
        /**
         * Static fields shared by all instances: onCreateView sets parseUser, but the caller must
         * set TAG and dialogListener, or reading them throws.
         */
        lateinit var parseUser: ParseUser
        lateinit var TAG: String
        lateinit var dialogListener: LocationGuideListener
    }

    /**
     * Supply the base sheet's corner radius and top margin from dimension resources.
     */
    override fun getCornerRadius(): Float {
        return resources.getDimension(R.dimen.bottom_sheet_corner_radius)
    }

    override fun getTopMargin(): Int {
        return resources.getDimensionPixelSize(R.dimen.bottom_sheet_ixtetia_info_margin_top)
    }
}
