/*
 * Wraps an input field with a title, a red dot for invalid input and an error text. Attributes
 * read in init are pushed through property setters into the inflated binding. onFinishInflate
 * reapplies them and attaches two listeners. A text watcher keeps currentText in step with typing,
 * and a focus listener runs the ValidationListener when focus leaves. The listener's result drives
 * the dot and title through validated.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import jp.sybetix.app.android.R.styleable as StyleableAttributes
import app.ui.binding2.RedDotEditTextBinding

class RedDotEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  @JvmField val binding: RedDotEditTextBinding

  interface ValidationListener {
    fun validate(value: String): Boolean
  }

  private var validationListener: ValidationListener? = null

  /**
   * Initial values declared on these properties go straight to the backing fields without calling
   * the setters, so binding is not touched before init inflates it.
   */
  var validated: Boolean = true
    set(value) {
      field = value
      updateVisibility()
    }

  var validationEnabled = true
    set(value) {
      field = value
      updateVisibility()
    }

  var hint: String = ""
    set(value) {
      field = value
      binding.inputEdit.hint = value
    }

  // Latest typed text; updated without writing back into the input field
  private var currentText: String = ""

  var text: String
    get() = currentText
    set(value) {
      currentText = value
      binding.inputEdit.setText(value)
    }

  var errorMessage: String = ""
    set(value) {
      field = value
      binding.errorText.text = value
    }

  var maximumLength: Int = -1
    set(value) {
      field = value
      applyMaxLength()
    }

  var displayError: Boolean = false
    set(value) {
      field = value
      binding.errorText.visibility = if (value) View.VISIBLE else View.GONE
    }

  init {
    val inflater = LayoutInflater.from(context)
    // Attributes are read by styleable index, so these numbers must match the attribute order in
    // the RedDotEditText declaration.
    val attrArray = context.obtainStyledAttributes(attrs, StyleableAttributes.RedDotEditText)
    val validated = attrArray.getBoolean(7, true)
    val isValidationEnabled = attrArray.getBoolean(8, true)
    val hint = attrArray.getString(1)
    val text = attrArray.getString(6)
    val errorMessage = attrArray.getString(0)
    val displayError = attrArray.getBoolean(3, false)
    val inputType = attrArray.getInt(5, 0)
    val singleLine = attrArray.getBoolean(4, false)
    val maxLength = attrArray.getInteger(2, -1)
    attrArray.recycle()

    // binding is assigned before the setter calls below, which all write into it.
    binding = RedDotEditTextBinding.inflate(inflater, this, true)

    this.validated = validated
    this.validationEnabled = isValidationEnabled
    this.hint = hint ?: ""
    this.text = text ?: ""
    this.errorMessage = errorMessage ?: ""
    this.displayError = displayError
    this.maximumLength = maxLength
    binding.inputEdit.isSingleLine = singleLine
    // 1 selects phone input and 2 email text; any other value keeps the layout's input type.
    when (inputType) {
      1 -> binding.inputEdit.inputType = InputType.TYPE_CLASS_PHONE
      2 -> binding.inputEdit.inputType =
          InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
          InputType.TYPE_CLASS_TEXT
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    updateVisibility()

    // Each self-assignment reruns its setter, so the stored values reach the views again.
    hint = hint
    text = text
    errorMessage = errorMessage
    displayError = displayError
    applyMaxLength()
    binding.inputEdit.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
      }

      override fun afterTextChanged(s: Editable?) {
        currentText = s.toString()
      }
    })

    // Listeners are attached only here, so they exist only once the framework has called
    // onFinishInflate.
    binding.inputEdit.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }
  }

  fun setText(@StringRes id: Int) {
    text = context.getString(id)
  }

  fun setHint(@StringRes id: Int) {
    hint = context.getString(id)
  }

  fun setErrorMessage(@StringRes id: Int){
    errorMessage = context.getString(id)
  }

  fun setOnTextValidationChangedListener(listener: ValidationListener) {
    validationListener = listener
  }

  interface DisplayErrorListener {
  }
  fun setOnShouldDisplayErrorListener(listener: DisplayErrorListener) {

  }

  fun setSingleLine(value: Boolean) {
    binding.inputEdit.isSingleLine = value
  }

  /**
   * Disabled validation hides both the dot and the title. When validation is enabled, exactly one
   * of them shows: the title if validated, the dot if not.
   */
  private fun updateVisibility() {

    val showInvalid = if (!validationEnabled) {
      View.GONE
    } else {
      if (validated) View.GONE else View.VISIBLE
    }
    val showRegular = if (!validationEnabled) {
      View.GONE
    } else {
      if (validated) View.VISIBLE else View.GONE
    }
    binding.dotIcon.visibility = showInvalid
    binding.titleText.visibility = showRegular
  }

  /**
   * Replaces all input filters with a single length filter. A maximum of -1 or below leaves the
   * current filters as they are, and 0 blocks all typing.
   */
  private fun applyMaxLength() {
    if (maximumLength > -1) {
      binding.inputEdit.filters = arrayOf(InputFilter.LengthFilter(maximumLength))
    }
  }

  /**
   * Only losing focus matters: currentText is refreshed from the field and, if a listener is set,
   * its verdict becomes validated.
   */
  private fun onFocusChanged(view: View, hasFocus: Boolean) {
    if (!hasFocus) {
      currentText = binding.inputEdit.editableText.toString()
      validationListener?.let {
        validated = it.validate(currentText)
      }
    }
  }
}
