/*
 * Lets the user write a new decline message and saves it, together with the list received in the
 * intent, through a cloud call. onCreate loads the list and watches the text field to toggle the
 * save menu item. saveMessage sends the list, and its callback feeds onSaveResult, which hands the
 * updated list back as the activity result. Back navigation with unsaved text asks first, and the
 * answer either saves or discards.
 */
package jp.co.calralix.sybetix.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import app.databinding.ViewIds
import app.account.AppBaseActivity
import app.booking.data.CloudApi
import app.dialog.ConfirmDialogFragment
import app.dialog.LocationGuideListener
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.sybetix.app.android.R

open class AddDeclineMessageActivity : AppBaseActivity() {

    /**
     * Baseline that the typed text is compared with; it stays empty in this class, so any
     * non-blank entry counts as a change.
     */
    protected var originalMessage : String = ""
    /**
     * Null until onCreateOptionsMenu runs, so text typed before the menu exists toggles nothing.
     */
    private var saveMenuItem : MenuItem? = null
    lateinit var messages: ArrayList<String>

    override fun getLayoutRes(): Int {
        return R.layout.activity_add_edit_decline_message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must pass this list; the !! makes a missing extra crash onCreate.
        messages = intent.getStringArrayListExtra(EXTRA_ARRAY_MESSAGES)!!
        findViewById<EditText>(ViewIds.messageEdt)!!.addTextChangedListener (object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                saveMenuItem?.let {
                    // Both sides are trimmed: with an empty original, "  Busy " enables saving
                    // while "   " keeps it disabled, because it trims to "".
                    it.isEnabled = !TextUtils.isEmpty(text) && !TextUtils.equals(text?.trim(), originalMessage.trim())
                }
            }
        })
    }

    open fun saveMessage(){
        // array is a copy of messages; it is sent, and becomes messages only once the save succeeds.
        val array = ArrayList(messages)
        // The new message is prepended, so the list sent reads [new message, ...existing].
        array.add(0, findViewById<EditText>(ViewIds.messageEdt)!!.text.trim().toString())
        showLoading()
        CloudApi.setIxtetiaDenyReasons(array, FunctionCallback<Boolean>{
            result, e ->
            if (result != null) messages = array
            onSaveResult(result, e)
        })
    }

    override fun getTitleText(): String =
            getString(R.string.label_add_decline_message)

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_decline_message_edit, menu)
        saveMenuItem = menu?.findItem(R.id.menu_item_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                ViewUtils.hideKeyboard(this)
                // Up pops a stacked fragment first and acts like Back only when the back stack is
                // empty.
                when (supportFragmentManager.backStackEntryCount > 0) {
                    true -> {
                        popFragment()
                    }
                    else -> {
                        onBackPressed()
                    }
                }
                true
            }

            R.id.menu_item_save -> {
                ViewUtils.hideKeyboard(this)
                saveMessage()
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        ViewUtils.hideKeyboard(this)
        val messageEdt = findViewById<EditText>(ViewIds.messageEdt)!!.text
        // Unlike the text watcher, only the field text is trimmed here, not originalMessage.
        if (!TextUtils.isEmpty(messageEdt) && !TextUtils.equals(originalMessage, messageEdt.trim())) {
            val r = ConfirmDialogFragment.newInstance(getString(R.string.msg_confirm_cancel_edit_decline_message), getString(R.string.common_yes), getString(R.string.common_no))
            r.listener = object : LocationGuideListener {
                override fun onConfirm(tag: String, isConfirm: Boolean, data: Bundle) {
                    if (isConfirm){
                        saveMessage()
                    } else {
                        finish()
                    }
                }

                // Does nothing, so the activity stays open with the text intact.
                override fun onSkip(tag: String) { }
            }
            r.show(supportFragmentManager, ConfirmDialogFragment::class.java.simpleName)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Success means a non-null result, whatever its value; the updated messages then go back under
     * EXTRA_ARRAY_MESSAGES with RESULT_OK, otherwise the error is shown and the screen stays open.
     */
    protected fun onSaveResult(result : Boolean?, e : ParseException?){
        hideLoading()
        if (result != null) {
            val data = Intent()
            data.putExtra(EXTRA_ARRAY_MESSAGES, messages)
            setResult(RESULT_OK, data)
            finish()
        } else {
            showError(e)
        }
    }

    companion object {
        const val EXTRA_ARRAY_MESSAGES = "EXTRA_ARRAY_MESSAGES"
    }
}
