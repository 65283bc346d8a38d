/*
 * Form for reporting another user: a report-type spinner, a required reason text, and an optional
 * photo. onViewCreated reads the reported user from the arguments, wires the click and focus
 * listeners, and requests report types. onReportTypesLoaded then fills the spinner and restores
 * any earlier selection. Pressing send runs validateForm(true) and then takes one of two paths.
 * Without a photo it calls submitReport directly. With a photo it first saves an Image carrying
 * the file, then onPhotoUploaded calls submitReport with it. onReportSent shows a thank-you dialog
 * whose two buttons both navigate back. Shared state is selectedReportType, which validation and
 * submission read, and photoFile, which is set by the picker result and cleared by the delete
 * button.
 */
package app.ui.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.ViewIds
import app.dialog.LocationGuideListener
import app.booking.data.CloudApi
import app.parse.model.Image
import app.util2.AppUtils
import app.util2.ViewUtils
import com.parse.FunctionCallback
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.SaveCallback
import java.io.File
import jp.co.calralix.sybetix.activity.PhotoPickerActivity
import jp.co.calralix.sybetix.model.gson.ReportTypeModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R

class ReportUserFragment : BaseFragment(), View.OnClickListener {

    /**
     * Read from the "extra_parse_user" argument. Its objectId becomes the id of the reported user
     * sent with the report.
     */
    var reportedUser: TopIxtetia? = null

    var rootView: View? = null
    var selectedReportType: ReportTypeModel? = null
    /**
     * Photo chosen through the picker. When it is non-null, sending uploads it first.
     */
    var photoFile: File? = null

    /**
     * Any focus change on the spinner or the reason field re-runs validation without adding error
     * styling.
     */
    val focusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, b -> onFocusChanged(view, b) }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_report_user, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reportedUser = arguments?.getSerializable("extra_parse_user") as TopIxtetia?

        requireView().findViewById<Spinner>(ViewIds.spCategory)!!.setOnFocusChangeListener(focusListener)
        requireView().findViewById<EditText>(ViewIds.etReason)!!.setOnFocusChangeListener(focusListener)

        requireView().findViewById<LinearLayout>(ViewIds.rootContentLnl)!!.setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.sendTxt)!!.setOnClickListener(this)

        requireView().findViewById<ImageButton>(ViewIds.addPhotoBtn)!!.setOnClickListener(this)
        requireView().findViewById<ImageView>(ViewIds.deletePhotoBtn)!!.setOnClickListener(this)

        // Clears any stale selection before the types are fetched again.
        selectedReportType = null
        ViewUtils.setViewEnabled(rootView, true)

        CloudApi.getReportTypes(reportedUser, FunctionCallback<ArrayList<ReportTypeModel>> { reportTypes, e ->
            onReportTypesLoaded(reportTypes, e) })
    }

    // Position 0 is an empty placeholder row; report types start at position 1.
    inner class ReportTypeAdapter(context: Context?, reportTypes: ArrayList<ReportTypeModel>?) : ArrayAdapter<ReportTypeModel>(context!!, R.layout.menu_spinner_item, reportTypes!!) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return when (position) {
                0 -> {
                    TextView(context).apply {
                        // Blank placeholder shown when nothing has been picked yet.
                        text = ""
                    }
                }
                else -> {
                    getRowView(position, convertView, parent)
                }
            }
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return when (position) {
                0 -> {
                    TextView(context).apply {
                        text = ""
                        // Zero height keeps the placeholder out of the opened dropdown.
                        height = 0
                    }
                }
                else -> {
                    getRowView(position, convertView, parent)
                }
            }
        }

        fun getRowView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled plain TextView, such as the placeholder built for position 0, has no
            // text1 child. A fresh row is inflated instead of reusing it.
            val view = if (convertView == null || convertView is TextView) {
                LayoutInflater.from(context).inflate(R.layout.menu_spinner_item, parent, false)
            } else {
                convertView
            }
            (view.findViewById<View>(android.R.id.text1) as TextView).text = getItem(position - 1)?.type ?: ""
            return view
        }

        override fun getCount(): Int {
            return super.getCount() + 1
        }
    }

    private fun onReportTypesLoaded(reportTypes: ArrayList<ReportTypeModel>?, e: ParseException?) {

        // Called on every response, whether it succeeded or failed, mirroring the call with true
        // made before the request.
        ViewUtils.setViewEnabled(rootView, false)

        if (e == null) {
            // Skips the UI update if the fragment is no longer attached to an activity.
            if (activity != null) {
                ReportTypeAdapter(mainActivity, reportTypes).also { adapter ->
                    requireView().findViewById<Spinner>(ViewIds.spCategory)!!.adapter = adapter
                }

                // The selection listener receives this fragment and the same list the adapter
                // shows. Both must stay in the same order for positions to line up.
                requireView().findViewById<Spinner>(ViewIds.spCategory)!!.onItemSelectedListener = ReportTypeSelectListener(this, reportTypes)

                if (selectedReportType != null) {
                    for (i in reportTypes!!.indices) {
                        if (TextUtils.equals(selectedReportType!!.type, reportTypes[i].type)) {
                            // Adds one for the placeholder row. A match at index 2 selects
                            // position 3. The loop does not stop at the first match, so the last
                            // matching type wins.
                            requireView().findViewById<Spinner>(ViewIds.spCategory)!!.setSelection(i + 1) 
                        }
                    }
                }
            }
        } else {
            // On a failed load the whole form is hidden and only the error is shown.
            rootView?.visibility = View.INVISIBLE
            showError(e)
        }
    }

    fun updatePhotoButtons(hasPhoto: Boolean) {
        if (hasPhoto) {
            requireView().findViewById<ImageView>(ViewIds.deletePhotoBtn)!!.visibility = View.VISIBLE
            // With a photo present, the add button's icon is cleared. The delete button uses
            // INVISIBLE rather than GONE, so it keeps its layout space.
            requireView().findViewById<ImageButton>(ViewIds.addPhotoBtn)!!.setImageDrawable(null)
        } else {
            requireView().findViewById<ImageView>(ViewIds.deletePhotoBtn)!!.visibility = View.INVISIBLE
            requireView().findViewById<ImageButton>(ViewIds.addPhotoBtn)!!.setImageResource(R.drawable.ic_add_photo_menu)
        }
    }

    /**
     * Both checks always run, so each field's styling is refreshed on every call. Passing fields
     * are always reset to black styling. Red styling is applied only when validateUiChanges is
     * true. Example: a type is selected and the reason is "   "; the reason trims to empty, so the
     * result is false and, from send, the reason field turns red.
     */
    fun validateForm(validateUiChanges: Boolean): Boolean {

        // Without a context no colours can be resolved, so the form is treated as invalid.
        val context = this.context ?: return false

        var result: Boolean

        if (selectedReportType != null) {
            requireView().findViewById<TextView>(ViewIds.tvLabelCategory)!!.setTextColor(ContextCompat.getColor(context, R.color.black))
            requireView().findViewById<TextView>(ViewIds.tvErrorCategory)!!.visibility = View.GONE
            (requireView().findViewById<Spinner>(ViewIds.spCategory)!!.parent as View).setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape)
            result = true
        } else {
            result = false
            if (validateUiChanges) {
                requireView().findViewById<TextView>(ViewIds.tvLabelCategory)!!.setTextColor(resources.getColor(R.color.red_default))
                requireView().findViewById<TextView>(ViewIds.tvErrorCategory)!!.visibility = View.GONE
                (requireView().findViewById<Spinner>(ViewIds.spCategory)!!.parent as View).setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner)
            }
        }

        // Trims every character up to and including a space, so a reason made only of whitespace
        // or control characters counts as empty.
        if (TextUtils.isEmpty(requireView().findViewById<EditText>(ViewIds.etReason)!!.text.toString().trim { it <= ' ' })) {
            result = false
            if (validateUiChanges) {
                requireView().findViewById<TextView>(ViewIds.tvLabelMenuName)!!.setTextColor(resources.getColor(R.color.red_default))
                requireView().findViewById<TextView>(ViewIds.tvErrorMenuName)!!.visibility = View.GONE
                requireView().findViewById<EditText>(ViewIds.etReason)!!.setBackgroundResource(R.drawable.default_red_stroke_shape_round_corner)
            }
        } else {
            requireView().findViewById<TextView>(ViewIds.tvLabelMenuName)!!.setTextColor(resources.getColor(R.color.black))
            requireView().findViewById<TextView>(ViewIds.tvErrorMenuName)!!.visibility = View.GONE
            requireView().findViewById<EditText>(ViewIds.etReason)!!.setBackgroundResource(R.drawable.default_black_stroke_round_corner_shape)
        }

        return result
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        validateForm(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is used only by the photo picker opened from onClick. The chosen file
        // comes back under "extra_file" and is shown in the photo view.
        if(requestCode == 1) {
            if(resultCode == Activity.RESULT_OK) {
                photoFile = data?.getSerializableExtra("extra_file") as File
                AppUtils.loadFileImage(context, photoFile, requireView().findViewById<ImageView>(ViewIds.photoImg))
                updatePhotoButtons(true)
            }
        }
    }

    override fun onClick(view: View) {
        // Dispatches by comparing the clicked view with each registered view. Tapping the
        // background only hides the keyboard.
        if(view == requireView().findViewById<LinearLayout>(ViewIds.rootContentLnl)) {
            ViewUtils.hideKeyboard(mainActivity)
        } else if(view == requireView().findViewById<TextView>(ViewIds.sendTxt)) {

            if (validateForm(true)) {
                dismissKeyboard()

                if(photoFile == null) {
                    submitReport(null)
                } else {
                    val image = Image()
                    // The photo is saved as an Image tagged "REPORT" holding the file. The report
                    // is sent only from onPhotoUploaded, once that save has finished.
                    image.put("type", "REPORT")

                    val parseFile = ParseFile(photoFile)
                    image.put("data", parseFile)

                    image.saveInBackground(SaveCallback { e ->
                        onPhotoUploaded(image, e)
                    })
                }
            }
        } else if(view == requireView().findViewById<ImageButton>(ViewIds.addPhotoBtn)) {
            if (ViewUtils.isRapidClick(view, 300)) {
                val intent = Intent(activity, PhotoPickerActivity::class.java)
                startActivityForResult(intent, 1)
            }
        } else if(view == requireView().findViewById<ImageView>(ViewIds.deletePhotoBtn)) {
            // Clears both the stored file and the preview, so the next send goes without an image.
            photoFile = null
            requireView().findViewById<ImageView>(ViewIds.photoImg)!!.setImageDrawable(null)
            updatePhotoButtons(false)
        }
    }

    private fun onPhotoUploaded(image: Image, e: ParseException?) {
        if(e == null) {
            submitReport(image)
        } else {
            // A failed upload stops here, and no report is sent.
            hideLoading()
            showError(e)
        }
    }

    /**
     * Every value is taken with null-safe access, so a missing user, type or image is passed on as
     * null. The type string shown in the spinner is what gets sent as the type id.
     */
    fun submitReport(image: Image?) {
        dismissKeyboard()

        val ixtetiaId = reportedUser?.objectId
        val typeId = selectedReportType?.type
        val reason = requireView().findViewById<EditText>(ViewIds.etReason)!!.text.toString().trim()
        val imageId = image?.objectId

        CloudApi.reportUser(ixtetiaId, typeId, reason, imageId, FunctionCallback<Boolean> { result, e ->
            onReportSent(result, e)
        })
    }

    private fun onReportSent(result: Boolean?, e: ParseException?) {
        hideLoading()
        // result is read only when there is no exception. Both dialog buttons go back, so the form
        // closes whichever button is chosen.
        if(e == null && result!!) {
            mainActivity!!.showDialog(getString(R.string.msg_thanks_for_report), false, object: LocationGuideListener {
                override fun onSkip(string: String?) {
                    mainActivity!!.onBackPressed()
                }

                override fun onConfirm(string: String?, notification: Boolean, bundle: Bundle?) {
                    mainActivity!!.onBackPressed()
                }
            })
        } else {
            mainActivity!!.showError(e)
        }
    }
}
