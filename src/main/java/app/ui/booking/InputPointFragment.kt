/*
 * Lets the user choose how many points to apply to a booking and hands that number back to the
 * calling activity. onCreate reads the booking point and usable maximum from the activity intent.
 * onViewCreated lowers the maximum to the booking point, wires the radio group, text field,
 * delete, add and help controls, and starts a background config fetch whose result can reveal the
 * help icon. The radio group and the text watcher both write selectedPoint, updateAddButtonState
 * enables the add button from it, and the add click checks it against the lowered maximum before
 * finishing with RESULT_OK.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import app.databinding.ViewIds
import app.util2.AppUtils
import app.util2.ViewUtils
import com.parse.ParseConfig
import com.parse.ParseException
import jp.co.calralix.sybetix.activity.WebViewActivity
import jp.sybetix.app.android.R

class InputPointFragment : BaseFragment() {
    companion object {
        /** Config result (Java ParseConfigCallback2): the help icon appears only when a FAQ URL is configured and the booking point is at least the usable maximum. */
        @JvmStatic
        fun onPointConfigLoaded(fragment: InputPointFragment, config: ParseConfig?, e: ParseException?) = with<InputPointFragment, Unit>(fragment) {
            // On a failed fetch nothing changes, so the help icon keeps its layout visibility and
            // stays without a tag.
            if (e == null) {
                val faqUrl = config!!.getString("urlUsePointFaq")
                if (faqUrl.isNullOrEmpty().not()) {
                    val helpImg = requireView().findViewById<ImageView>(ViewIds.helpImg)
                    // The tag carries the URL to the helpImg click listener; an icon without a tag
                    // does nothing when tapped.
                    helpImg!!.tag = faqUrl
                    val intent = activity?.intent
                    // This re-reads the raw intent extra, not the lowered field, so a missing
                    // extra gives 0. With booking 500 and maximum 300 the icon shows (500 >= 300);
                    // with booking 200 and maximum 300 it stays as it is.
                    val maxPointCanUse = intent?.getIntExtra(
                        "extra_max_point_can_use",
                        0
                    )
                    bookingPoint?.apply {
                        if (maxPointCanUse != null && this >= maxPointCanUse) {
                            helpImg!!.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }


    private var rootView: View? = null

    private var bookingPoint: Int? = 0
    /**
     * Upper limit for the add button; onViewCreated lowers it to bookingPoint when larger.
     */
    private var maxPointCanUse: Int? = 0
    /**
     * Value returned on add; 0 keeps the add button disabled.
     */
    private var selectedPoint = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookingPoint = activity?.intent?.getIntExtra("extra_booking_point", 0)
        maxPointCanUse =
            activity?.intent?.getIntExtra("extra_max_point_can_use", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_input_point, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch runs in the background, so the help icon is updated later, after the rest of
        // this setup has run.
        ParseConfig.getInBackground(ParseConfigCallback2(this))

        // Inside the inner apply, this is maxPointCanUse, so the block keeps the smaller value:
        // booking 120 and maximum 300 give 120.
        bookingPoint?.apply {
            maxPointCanUse?.apply {
                if (this > bookingPoint!!) {
                    maxPointCanUse = bookingPoint
                }
            }
        }

        requireView().findViewById<TextView>(ViewIds.tvBookingPoint)!!.text =
            maxPointCanUse?.let { AppUtils.formatPoints(it) }
        // The starting selection is the whole usable amount, falling back to 0 when the maximum is
        // null.
        selectedPoint = maxPointCanUse ?: 0

        requireView().findViewById<RadioGroup>(ViewIds.inputPointRG)!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.inpuPointRb -> {
                    // Empty or blank text counts as 0.
                    selectedPoint =
                        requireView().findViewById<EditText>(ViewIds.etPoint)!!.text.toString().trim()
                            .takeIf { it.isNotEmpty() }?.toInt() ?: 0
                }

                R.id.inputAllPointRb -> {
                    selectedPoint = maxPointCanUse ?: 0
                }
            }
            updateAddButtonState()
        }

        // The limit is the digit count of the maximum, so with a maximum of 300 up to three digits
        // fit and 999 is only refused by the add click.
        maxPointCanUse?.let {
            requireView().findViewById<EditText>(ViewIds.etPoint)!!.filters =
                arrayOf(InputFilter.LengthFilter(it.toString().length))
        }

        requireView().findViewById<EditText>(ViewIds.etPoint)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing selects the custom-entry button, so any edit moves the choice away from
                // "all points".
                requireView().findViewById<AppCompatRadioButton>(ViewIds.inpuPointRb)!!.isChecked = true

                selectedPoint =
                    requireView().findViewById<EditText>(ViewIds.etPoint)!!.text.toString().trim()
                        .takeIf { it.isNotEmpty() }?.toInt() ?: 0

                // Example: " 12 " leaves st at 1 and et at 2, giving "12"; an all-blank text
                // pushes st past et, so the subsequence is empty.
                val s = requireView().findViewById<EditText>(ViewIds.etPoint)!!.text
                var st = 0
                var et = s.length - 1

                // Skip leading and trailing characters up to and including space
                var chk = false
                while (st <= et) {
                    val a: Char = if (!chk) s[st] else s[et]
                    if (!chk) {
                        if (a.code <= ' '.code) st++
                        else chk = true
                    } else {
                        if (a.code <= ' '.code) et--
                        else break
                    }
                }

                val trimText = s.subSequence(st, et + 1).toString()
                // With no digits the delete button hides and pointCharTxt shows in its place.
                if (trimText.isEmpty()) {
                    requireView().findViewById<ImageButton>(ViewIds.btnDelete)!!.visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(ViewIds.pointCharTxt)!!.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageButton>(ViewIds.btnDelete)!!.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(ViewIds.pointCharTxt)!!.visibility = View.INVISIBLE
                }

                updateAddButtonState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        requireView().findViewById<TextView>(ViewIds.btnAddPoint)!!.setOnClickListener {
            // With a maximum of 120 and 150 entered, the dialog appears and the screen stays open;
            // otherwise the chosen value goes back under "extra_booking_point".
            if (selectedPoint > maxPointCanUse!!) {
                mainActivity!!.showTitleMessageDialog(R.string.title_available_point, R.string.msg_available_point)
            } else {
                ViewUtils.hideKeyboard(mainActivity)
                val result = Intent()
                result.putExtra("extra_booking_point", selectedPoint)
                activity?.setResult(Activity.RESULT_OK, result)
                mainActivity!!.finish()
            }
        }

        requireView().findViewById<ImageButton>(ViewIds.btnDelete)!!.setOnClickListener {
            // Clearing the text fires afterTextChanged, which sets selectedPoint to 0 and so
            // disables the add button.
            requireView().findViewById<EditText>(ViewIds.etPoint)!!.setText("")
            updateAddButtonState()
        }

        requireView().findViewById<ImageView>(ViewIds.helpImg)!!.setOnClickListener { imageView ->
            if (imageView.tag != null) {
                WebViewActivity.start(requireContext(), "", imageView.tag as String, null)
            }
        }
    }

    fun updateAddButtonState() {
        // Enabled exactly when selectedPoint is non-zero.
        requireView().findViewById<TextView>(ViewIds.btnAddPoint)!!.isEnabled = selectedPoint != 0
    }
}
