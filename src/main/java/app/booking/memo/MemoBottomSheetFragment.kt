/*
 * Lets the user edit a booking's note and up to three photos in a bottom sheet. setupBinding reads
 * the memo and booking id from the arguments, fills the note field, and builds the photo slot list
 * along with a baseline copy; it then gives each slot's image URL to an ImageGridAdapter. A grid
 * callback opens the gallery picker, onPickerResult passes the chosen files to an
 * UploadFileDialog, and uploadListener merges the uploaded images back into the slots. titleText
 * is enabled or disabled by noteWatcher when the text changes and by updateSaveButton when the
 * photos change. A click on memoStateHolder runs submitMemo, and on success the result is posted
 * on the EventBus.
 */
package app.booking.memo

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.calralix.sybetix.activity.PhotoPickerActivity
import jp.co.calralix.sybetix.view.activity.GalleryMultiSelectActivity
import app.util.fitToSize
import app.booking.adapter.ImageGridAdapter
import app.booking.data.MemoBookingModel
import app.booking.data.MemoImageBookingModel
import app.data.model.BaseBindingBottomSheet
import app.data.model.Resource
import app.data.model.ResultStatus
import app.di.AppComponent
import app.event.UpdateBookingMemoEventBus
import app.sybetix.viewmodel.coroutines.MemoBookingViewModel
import app.sybetix.viewmodel.coroutines.MemoBookingViewModelFactory
import app.sybetix.viewmodel.coroutines.submitMemo
import app.touch.callback.TouchCallback
import app.ui.binding2.FragmentBottomSheetMemoBinding
import upload.file.UploadFileDialog
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Date

class MemoBottomSheetFragment : BaseBindingBottomSheet<FragmentBottomSheetMemoBinding>() {

    /**
     * Parsed from the arguments in setupBinding; null means there is no existing memo, and
     * noteWatcher compares the typed text with its comment.
     */
    private var memo: MemoBookingModel? = null
    private var bookingId: String? = null
    /**
     * Trimmed baseline for updateSaveButton; it stays empty when there is no memo.
     */
    private var originalNote: String = ""

    /**
     * Null entries act as empty slots, which is why the code filters them out before counting or
     * submitting. The adapter shows the imageUrl of each entry in this order.
     */
    var photos: ArrayList<MemoImageBookingModel?> = ArrayList()

    /** Set by the opener (BookingInfoFragment2). */
    @JvmField var actionHandler: ListActionHandler? = null
    /**
     * Positional snapshot taken after the slots are fitted, and compared index by index in
     * updateSaveButton. It stays empty when the memo has no images.
     */
    private var originalPhotos: ArrayList<MemoImageBookingModel?> = ArrayList()
    private var adapter: ImageGridAdapter? = null
    private var isNewNote: Boolean = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomSheetMemoBinding {
        return FragmentBottomSheetMemoBinding::inflate
    }

    override fun setupBinding(binding: FragmentBottomSheetMemoBinding) {
        binding.setModel(viewModel)
        binding.memoInput.addTextChangedListener(noteWatcher)
        binding.memoInput.requestFocus()
        // Keeps the parent from taking over touch events while the note field is being touched
        binding.memoInput.setOnTouchListener { v: View, event: MotionEvent ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer index bits so that ACTION_UP is matched; returning
            // false still lets the field handle the event itself.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // as? gives null when the extra is missing or of another type, which leads to the new-memo
        // branch.
        memo = arguments?.getSerializable("extra_memo_booking") as? MemoBookingModel?

        val memoModel = memo
        if (memoModel != null) {
            memoModel.images?.let { items ->
                val temp = ArrayList<MemoImageBookingModel?>(items)
                temp.fitToSize(3)
                photos = ArrayList(temp)
                originalPhotos = ArrayList(temp)
            } ?: kotlin.run {
                photos.fitToSize(3)
            }
            // Kept trimmed because updateSaveButton compares it with trimmed input.
            originalNote = memoModel.comment?.trim() ?: ""
            binding.memoInput.setText(memoModel.comment?.trim() ?: "")
            // Moves the cursor to the end of the loaded text.
            binding.memoInput.setSelection(binding.memoInput.text?.length ?: 0)
            binding.memoInput.setShadowLayer(binding.memoInput.extendedPaddingTop.toFloat(), 0F, 0F, 0)
            binding.memoInput.setShadowLayer(binding.memoInput.extendedPaddingBottom.toFloat(), 0F, 0F, 0)
        } else {
            photos.fitToSize(3)
            // A new memo starts with titleText disabled until noteWatcher sees some text.
            binding.titleText.isEnabled = false
        }

        // A missing id becomes an empty string, which submitMemo and the event then carry.
        bookingId = arguments?.getString("extra_booking_id") ?: ""

        val items = ArrayList(photos.map { it?.imageUrl })
        val urls = ArrayList(items)
        val lm = binding.memoList.layoutManager as GridLayoutManager
        // Three columns, one for each photo slot.
        lm.spanCount = 3
        adapter = ImageGridAdapter(requireContext(), urls, lm, photoListener)
        adapter?.moveListener = ItemMoveCallback(this)
        adapter?.setLoadMoreEnabled(false)
        binding.memoList.setHasFixedSize(true)
        binding.memoList.adapter = adapter
        val itemTouchHelper = ItemTouchHelper(TouchCallback(adapter))
        itemTouchHelper.attachToRecyclerView(binding.memoList)

        // Clicks from bookingStateHolder hide the keyboard, and clicks from memoStateHolder start
        // a submit.
        viewModel.bookingStateHolder.observeClicks(viewLifecycleOwner, ::hideKeyboard)
        viewModel.memoStateHolder.observeClicks(viewLifecycleOwner, ::submitMemo)
        (childFragmentManager.findFragmentByTag(UploadFileDialog::class.java.simpleName) as? UploadFileDialog)
            ?.setUploadListener(uploadListener)
    }

    /**
     * Sends the trimmed note and the objectImageId of each filled slot, in slot order.
     */
    private fun submitMemo(aVoid: Any?) {
        val id = bookingId ?: ""
        val note = binding.memoInput.text.toString().trim()
        val imageIds = photos.mapNotNull { file -> file?.objectImageId }
        viewModel.submitMemo(id, note, imageIds).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResultStatus.LOADING -> {
                    binding.pbLoading.visibility = View.VISIBLE
                }

                // The sheet is dismissed before the error is shown.
                ResultStatus.ERROR -> {
                    binding.pbLoading.visibility = View.GONE
                    dismiss()
                    resource.exception?.let(::showError)
                }

                ResultStatus.SUCCESS -> {
                    dismiss()
                    binding.pbLoading.visibility = View.GONE
                    // resource.data becomes the date only if it is a Date, otherwise null; empty
                    // slots are dropped from the posted model.
                    val bookingInfo = MemoBookingModel(resource.data as? Date, binding.memoInput.text.toString().trim(), photos.filterNotNull())
                    val bus = UpdateBookingMemoEventBus(bookingId ?: "", bookingInfo)
                    EventBus.getDefault().post(bus)
                }
            }
        }
    }

    fun hideKeyboard(aVoid: Any?) {
        // Focus is cleared first, and the keyboard is then hidden through the field's window
        // token.
        binding.memoInput.clearFocus()
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.memoInput.windowToken, 0)
    }

    /**
     * Created lazily on first access, which is binding.setModel in setupBinding.
     */
    private val viewModel by viewModels<MemoBookingViewModel> {
        MemoBookingViewModelFactory(AppComponent.create().bookingRepository.get())
    }

    /**
     * Registered as a property initializer because Activity Result launchers must be registered
     * before the fragment is created.
     */
    private val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickerResult)

    private fun onPickerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If the extra is missing or not a file list, the result is ignored and nothing is
            // uploaded.
            val files = result.data?.extras?.get("extra_file_list") as? ArrayList<File>
            files?.let {
                // The files are uploaded under the "MEMO" type.
                val dlgFragment = UploadFileDialog.newInstance(files, "MEMO")
                dlgFragment.setUploadListener(uploadListener)
                dlgFragment.show(childFragmentManager, UploadFileDialog::class.java.simpleName)
            }
        }
    }

    /** Also handed to an upload dialog that the fragment manager restored with this sheet. */
    private val uploadListener = object : UploadFileDialog.UploadCompleteListener {
        override fun onUploadComplete(resultList: List<Pair<String, String>>) {
            // Each pair becomes one MemoImageBookingModel built from its first and second values.
            val _arrayList = ArrayList(resultList.map { res -> MemoImageBookingModel(res.first, res.second) })
            // Uploaded images are appended after the filled slots (the empty ones are dropped
            // first), then the list is refit to three.
            photos.removeAll { it == null }
            // For example, [A, null, null] plus the uploads [B, C] becomes [A] after the removal
            // and then [A, B, C].
            photos.addAll(_arrayList)
            photos.fitToSize(3)
            // Re-evaluates titleText after the photo change, using the current trimmed note.
            updateSaveButton(binding.memoInput.text.toString().trim(), photos)
            adapter?.let { a ->
                val _list = ArrayList(photos.map { it?.imageUrl })
                a.items = ArrayList(_list)
                a.notifyDataSetChanged()
            }
        }
    }

    private var pendingPosition = 0
    private val photoListener: ImageGridAdapter.ImageGridCallback = object : ImageGridAdapter.ImageGridCallback {
        // Opens the multi-select picker with the number of filled slots and a maximum of three.
        // Multiple selection is forced when more than one slot is free: one filled slot gives 3 -
        // 1 = 2 > 1, so it is true; two filled slots give 1 > 1, so it is false.
        override fun onItemRemoved(position: Int) {
            pendingPosition = position
            pickerLauncher.launch(
                Intent(activity, GalleryMultiSelectActivity::class.java).apply {
                    putExtras(bundleOf(
                        "TYPE_SCREEN_PHOTO_PICKER" to PhotoPickerActivity.PhotoPickerScreen.MEMO_PHOTO,
                        "EXTRA_INIT_FILE_NUMBER" to photos.filterNotNull().size,
                        "EXTRA_MAX_SELECT_IMAGE_NUMBER" to 3,
                        "EXTRA_FORCE_SELECT_MULTIPLE_IMAGES" to (3 - photos.filterNotNull().size > 1)))
                }
            )
        }

        override fun onItemClick(item: String, position: Int) {
            // Drops the tapped slot and refits, so [A, B, C] with position 1 becomes [A, C] before
            // fitToSize(3). The position must lie within photos or removeAt throws.
            photos.removeAt(position)
            photos.fitToSize(3)
            updateSaveButton(binding.memoInput.text.toString().trim(), photos)
            adapter?.let { a ->
                a.items = ArrayList(photos.map { it?.imageUrl })
                a.notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // BottomSheetBehavior.from needs the sheet container, which is the parent of this view.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listeners reach the adapter only through adapter?.let, so they do nothing once it is
        // cleared here.
        adapter = null
    }

    private val noteWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Looks only at the text. When isNewNote is false, titleText is enabled when the trimmed
        // text is non-blank and differs from the memo's trimmed comment; && binds before ||.
        override fun afterTextChanged(s: Editable?) {
            val note = s.toString().trim()
            binding.titleText.isEnabled = isNewNote || note.isNotBlank() && note != memo?.comment.toString().trim()
        }
    }

    /**
     * An empty note always disables titleText, even if the images changed. Otherwise, any change
     * in the filled count, or any position differing from the baseline, enables it. getOrNull
     * makes a slot past the baseline's end count as a change. For example, a baseline of [A, B,
     * null] against [B, A, null] has equal counts, but index 0 differs, so it counts as changed.
     */
    fun updateSaveButton(note: String, photos: List<MemoImageBookingModel?>) {
        val imagesChanged = photos.filterNotNull().size != originalPhotos.filterNotNull().size
                || photos.indices.any { photos[it] != originalPhotos.getOrNull(it) }
        val noteChanged = note.trim() != originalNote
        if (note.trim().isEmpty()) {
            binding.titleText.isEnabled = false
        } else {
            binding.titleText.isEnabled = noteChanged || imagesChanged
        }
    }
}
