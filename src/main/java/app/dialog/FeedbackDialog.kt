/*
 * Shows a feedback form in an AlertDialog built from a custom layout, where the Send label is
 * enabled and teal only while the text box holds text and is gray otherwise. Cancel stores the
 * current date under "last_app_rating" and closes. Send shows the progress bar and passes the
 * trimmed text to CloudApi.sendFeedback, whose callback goes to onFeedbackSent. The views are held
 * in lateinit fields set in onCreateDialog, so onClick and onFeedbackSent depend on onCreateDialog
 * having run first.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.account.AppBaseActivity
import app.booking.data.CloudApi
import app.util2.AppPreferences
import com.parse.ParseException
import jp.sybetix.app.android.R
import java.util.Date

class FeedbackDialog : DialogFragment(), View.OnClickListener {
  var viewCache = mutableMapOf<Int, View?>()
  lateinit var progressBar: ProgressBar
  lateinit var etFeedback: EditText
  lateinit var btnSend: TextView

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val builder = AlertDialog.Builder(activity!!)
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.dialog_app_feedback, null, false)
    progressBar = view.findViewById(R.id.progressBar)
    etFeedback = view.findViewById(R.id.etFeedback)

    btnSend = view.findViewById(R.id.tvSend)
    etFeedback.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The check uses the raw text, so a single space enables Send even though onClick trims it
        // before sending.
        btnSend.isEnabled = s.isNotEmpty()

        if (s.isNotEmpty()) {
          // With no context the color is left as it was and only the enabled state changes.
          context?.resources?.getColor(R.color.green_teal)?.let { btnSend.setTextColor(it) }
        } else {
          context?.resources?.getColor(R.color.gray_a6a6a6)?.let { btnSend.setTextColor(it) }
        }
      }

      override fun afterTextChanged(s: Editable) {
      }
    })

    btnSend.setOnClickListener(this)
    view.findViewById<View>(R.id.tvCancel).setOnClickListener(this)
    builder.setView(view)
    return builder.create()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.tvCancel -> {
        // Cancel writes the same date key as a successful send, so either outcome records the
        // current time.
        AppPreferences.putDate("last_app_rating", Date())
        dismiss()
      }
      R.id.tvSend -> {
        progressBar.visibility = View.VISIBLE
        CloudApi.sendFeedback(etFeedback.text.toString().trim()) { b, e ->
          onFeedbackSent(
              b,
              e
          )
        }
      }
    }
  }

  private fun onFeedbackSent(
    b: Boolean?,
    e: ParseException?
  ) {
    progressBar.visibility = View.GONE
    // Success needs both no exception and a true result.
    if (e == null && b!!) {
      AppPreferences.putDate("last_app_rating", Date())
      (activity as AppBaseActivity).showMessageDialog(R.string.msg_thanks_for_feedback)
      dismiss()
    } else {
      // On failure the dialog stays open with the text kept, so the user can press Send again.
      Toast.makeText(context, "Something failed", Toast.LENGTH_LONG).show()
    }
  }
}
