/*
 * Shows an alert dialog with two number pickers that select a start entry and an end entry from
 * string arrays passed in the arguments. The change listeners keep the right index at or above the
 * left one. OK reports both displayed strings through onRangeSelected, and Cancel calls onCancel.
 * The arguments must hold "valuesLeft", "valuesRight" and an "initValues" array with at least two
 * starting indices.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.util2.ViewUtils
import jp.sybetix.app.android.R
import android.view.View

class RangeTimePickerDialogFragment: BaseAlertDialogFragment() {

    interface Listener {
        fun onRangeSelected(left: String, right: String)
        fun onCancel()
    }

    /**
     * Read lazily on first use in onCreateDialog; if the key is missing, casting the null result
     * throws.
     */
    private val leftValues: Array<String> by lazy {
        requireArguments().getStringArray("valuesLeft") as Array<String>
    }
    private val rightValues: Array<String> by lazy {
        requireArguments().getStringArray("valuesRight") as Array<String>
    }
    private val initValues: IntArray by lazy {
        requireArguments().getIntArray("initValues") as IntArray
    }

    var listener: Listener?= null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity!!
        val builder = AlertDialog.Builder(activity)

        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_range_time_picker, null)

        builder.setPositiveButton(R.string.common_OK) { _: DialogInterface, _: Int ->
            listener?.run {
                val bundle = Bundle()
                bundle.putString("leftValue", leftValues[view.numberPickerLeft.value])
                bundle.putString("rightValue", rightValues[view.numberPickerRight.value])
                // Picker values start at 0, so each value is used directly as an index into its
                // array.
                onRangeSelected(leftValues[view.numberPickerLeft.value], rightValues[view.numberPickerRight.value])
            }
            dismiss()
        }
        builder.setNegativeButton(R.string.common_cancel) { _: DialogInterface, _: Int ->
            listener?.onCancel()
            dismiss()
        }

        // Keep the right value from falling below the left one and vice versa
        view.numberPickerLeft.setOnValueChangedListener(NumberPicker.OnValueChangeListener { _, _, newValue ->
            if(view.numberPickerRight.value < newValue) {
                view.numberPickerRight.value = newValue
            }
        })

        view.numberPickerRight.setOnValueChangedListener(NumberPicker.OnValueChangeListener { _, _, newValue ->
            if(view.numberPickerLeft.value > newValue) {
                view.numberPickerLeft.value = newValue
            }
        })

        view.numberPickerLeft!!.run {
            minValue = 0
            maxValue = leftValues.size - 1
            // Setting value in code does not fire the change listeners above, so the initial
            // indices are applied as given.
            value = initValues[0]
            displayedValues = leftValues
        }

        view.numberPickerRight!!.run {
            minValue = 0
            maxValue = rightValues.size - 1
            value = initValues[1]
            displayedValues = rightValues
        }

        ViewUtils.styleNumberPicker(view.numberPickerLeft, Color.BLACK, 16)
        ViewUtils.styleNumberPicker(view.numberPickerRight, Color.BLACK, 16)

        builder.setView(view)
        val dialog = builder.create()
        return dialog
    }

}

// The views of fragment_range_time_picker, looked up by id as the synthetic accessors did.
private val View.numberPickerLeft: NumberPicker get() = findViewById(R.id.numberPickerLeft)
/**
 * Each access calls findViewById again on the inflated view.
 */
private val View.numberPickerRight: NumberPicker get() = findViewById(R.id.numberPickerRight)
