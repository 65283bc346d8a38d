/*
 * Full-screen dialog that pages through salon photos in a ViewPager2 and sends the user's choices
 * back as fragment results. The photo list comes from the arguments, is turned into photo infos by
 * the view model and goes to the adapter; a later RESULT_SALON_PHOTOS result can replace it. Page
 * callbacks feed the selected position and page count into the view model. Its nextPosition,
 * selectedPosition and confirmedPosition LiveData then drive scrolling, the select result and the
 * delete result. Both results map the adapter index to the item's realPosition. newInstance builds
 * the arguments and shows the dialog in a single call.
 */
package app.salon.photo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.data.model.BindingDialogFragment
import app.di.AppComponent
import app.ui.binding2.SalonPhotosDialogBinding
import jp.sybetix.app.android.R

class SalonPhotosDialog : BindingDialogFragment<SalonPhotosDialogBinding>() {

    val photosAdapter by lazy { PhotoAdapter() }
    /**
     * The value returned by AppComponent.getInstance() is discarded; only the factory built after
     * it is used.
     */
    val viewModel by viewModels<SalonPhotoViewModel> {
        AppComponent.getInstance()
        SalonPhotoViewModelFactory()
    }

    override fun getThemeResId(): Int {
        return R.style.FullScreenDialog
    }

    override fun setupDialog(dialog: AlertDialog, binding: SalonPhotosDialogBinding) {
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun createBindingInflater(): (LayoutInflater) -> SalonPhotosDialogBinding {
        return SalonPhotosDialogBinding::inflate
    }

    override fun bindViews(binding: SalonPhotosDialogBinding) {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.root.setOnClickListener { dismissAllowingStateLoss() }
        (binding.photoPager.layoutParams as ConstraintLayout.LayoutParams).run {
            // A missing argument or a null ratio passed to newInstance both fall back to a square
            // "1:1" pager.
            dimensionRatio = arguments?.getString(ARG_RATIO) ?: "1:1"
            binding.photoPager.layoutParams = this
        }
        binding.photoPager.run {
            offscreenPageLimit = 2
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        // Copies the latest nextPosition value into selectEvent only after a swipe
                        // or animated scroll has fully settled, not while pages are still moving.
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            viewModel.selectEvent.value = viewModel.nextPosition.value
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        viewModel.run {
                            nextEvent.value = position
                            currentPosition = position
                            // Reads itemCount on every page change, so pageCount follows lists
                            // replaced by a later submitList.
                            pageCount = photosAdapter.itemCount
                        }
                    }
                })
            adapter = photosAdapter
        }
        viewModel.run {
            nextPosition.observe(this@SalonPhotosDialog) {
                binding.photoPager.setCurrentItem(it, true)
            }
            selectedPosition.observe(this@SalonPhotosDialog) {
                // An index outside the current list, including any index on an empty list, ends
                // here without sending a result.
                val confirmedPosition =
                    photosAdapter.currentList.getOrNull(it)?.realPosition ?: return@observe
                setFragmentResult(
                    RESULT_SELECT_SALON_PHOTOS,
                    bundleOf(RESULT_SELECT_SALON_PHOTOS to confirmedPosition)
                )
            }
            confirmedPosition.observe(this@SalonPhotosDialog) {
                val size = photosAdapter.currentList.size
                // size is read before the delete result is sent. If it is 1, the last photo is
                // being removed, so the dialog closes after reporting it.
                if (size == 0) return@observe
                val confirmedPosition =
                    photosAdapter.currentList.getOrNull(it)?.realPosition ?: return@observe
                setFragmentResult(
                    RESULT_DELETE_SALON_PHOTO,
                    bundleOf(RESULT_DELETE_SALON_PHOTO to confirmedPosition)
                )
                if (size == 1) dismissAllowingStateLoss()
            }
        }
        // The listener is tied to this dialog's lifecycle. Because requestKey is always
        // RESULT_SALON_PHOTOS here, the new photo list is read under that same key.
        parentFragmentManager.setFragmentResultListener(
            RESULT_SALON_PHOTOS,
            this@SalonPhotosDialog
        ) { requestKey, result ->
            val photos = result.getStringArrayList(requestKey)
            val photosInfo = viewModel.toPhotoInfos(photos)
            photosAdapter.submitList(photosInfo)
        }
        val allowEdit = arguments?.getBoolean(ARG_EDIT_PHOTO) ?: false
        // prevEvent carries a View visibility constant. With no arguments, allowEdit is false, so
        // the value is GONE.
        viewModel.prevEvent.value = if (!allowEdit) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val photos = arguments?.getStringArrayList(ARG_SALON_PHOTOS)
        val photosInfo = viewModel.toPhotoInfos(photos)
        // The commit callback runs after the list is applied, so currentList holds the new items.
        // indexOfFirst returns -1 when no item's realPosition equals the requested position.
        photosAdapter.submitList(photosInfo) {
            val position = arguments?.getInt(ARG_SALON_PHOTO_POSITION) ?: 0
            val realIndex = photosAdapter.currentList.indexOfFirst { it.realPosition == position }
            binding.photoPager.setCurrentItem(realIndex, false)
        }
    }

    companion object {
        /**
         * This key has the same string value as ARG_SALON_PHOTOS, and RESULT_SELECT_SALON_PHOTOS
         * shares its value with ARG_SALON_PHOTO_POSITION.
         */
        const val RESULT_SALON_PHOTOS = "extra_salon_photos"
        const val RESULT_SELECT_SALON_PHOTOS = "extra_salon_photo_position"
        const val RESULT_DELETE_SALON_PHOTO = "extra_delete_salon_photo_position"

        private const val ARG_SALON_PHOTOS = "extra_salon_photos"
        private const val ARG_SALON_PHOTO_POSITION = "extra_salon_photo_position"
        private const val ARG_RATIO = "extra_ratio_review"
        private const val ARG_EDIT_PHOTO = "extra_allow_edit"

        @JvmStatic
        fun newInstance(
            fragment: Fragment,
            allowEdit: Boolean,
            images: ArrayList<String>,
            position: Int,
            ratio: String? = "1:1",
        ): SalonPhotosDialog {
            // The dialog is shown in the caller's childFragmentManager. That manager is the
            // dialog's parentFragmentManager, so the caller must listen for the results there.
            return SalonPhotosDialog().apply {
                isCancelable = true
                arguments = Bundle().apply {
                    putBoolean(ARG_EDIT_PHOTO, allowEdit)
                    putStringArrayList(ARG_SALON_PHOTOS, images)
                    putInt(ARG_SALON_PHOTO_POSITION, position)
                    putString(ARG_RATIO, ratio)
                }
                show(fragment.childFragmentManager, SalonPhotosDialog::class.java.simpleName)
            }
        }
    }
}
