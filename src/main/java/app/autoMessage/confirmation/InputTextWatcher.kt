/*
 * After each edit, this watcher re-applies highlight spans around a 1000-character limit. It then
 * posts the counter text and the overLimit flag to the fragment's viewModel.
 */
package app.autoMessage.confirmation

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

class InputTextWatcher(
    private val editText: AppCompatEditText,
    private val viewModel: InputAutoMessageFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The watcher detaches itself while it changes spans, so those changes do not trigger this
        // method again. It re-attaches at the end.
        editText.removeTextChangedListener(this)

        val spannable = s as Spannable
        val length = spannable.length

        // For example, a 1200-character text takes this branch, and an 800-character text gets
        // only the transparent call with 800.
        if (length > 1000) {
            InputAutoMessageFragment.highlightPinkRange(viewModel, spannable, length)
            InputAutoMessageFragment.highlightTransparentRange(viewModel, spannable, 1000)
        } else {
            InputAutoMessageFragment.highlightTransparentRange(viewModel, spannable,length)
        }

        viewModel.viewModel.counterText.postValue(
            viewModel.viewModel.buildCounterText(spannable.toString())
        )
        // This is true only for non-empty text of at most 1000 characters that differs from
        // initialText.
        viewModel.viewModel.overLimit.postValue(
            (s.toString().length > 0 && s.toString().length <= 1000) && s.toString() != viewModel.initialText)

        editText.addTextChangedListener(this)
    }
}
