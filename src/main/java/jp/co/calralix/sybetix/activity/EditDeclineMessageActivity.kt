/*
 * Edits one existing decline message by reusing the add screen. The chosen entry of messages is
 * preloaded into the text field, and saving replaces that entry and uploads the whole list through
 * CloudApi.
 */
package jp.co.calralix.sybetix.activity

import android.os.Bundle
import android.widget.EditText
import app.databinding.ViewIds
import app.booking.data.CloudApi
import jp.sybetix.app.android.R

class EditDeclineMessageActivity : AddDeclineMessageActivity() {

    var position = 0

    override fun getTitleText(): String {
        return getString(R.string.label_edit_decline_message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra selects index 0, and an index outside messages throws on the next line.
        position = intent.getIntExtra("EXTRA_POSITION_ARRAY_MESSAGES", 0)
        originalMessage = messages[position]
        findViewById<EditText>(ViewIds.messageEdt)!!.setText(originalMessage)
        findViewById<EditText>(ViewIds.messageEdt)!!.setSelection(originalMessage.length)
    }

    override fun saveMessage() {
        messages[position] = findViewById<EditText>(ViewIds.messageEdt)!!.text?.trim()?.toString()!!
        messages = messages
        CloudApi.setIxtetiaDenyReasons(messages) { result, e -> onSaveResult(result, e) }
    }
}
