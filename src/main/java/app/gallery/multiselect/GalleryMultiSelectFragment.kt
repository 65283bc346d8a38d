/*
 * Shows the device's photo albums in a grid beside a crop view, lets the user pick one photo or
 * several, crops each one and hands the saved files back to the calling activity or on to
 * CustomActivity. The screen type from newInstance fixes the crop aspect ratio and turns on the
 * nail-photo rules: the rotate button, the zoom toggle and the cancel counter. The activity-scoped
 * processor carries the multi-select flag and the click events, while the view model holds the
 * albums, the current album and each item's checked and enabled state. Albums flow from
 * selectedItemsLiveData to currentItemLiveData and into the adapter. A tap or a confirm goes
 * through cropAndSave, which writes the crop and then calls back with the file. Each mode switch
 * through progressVisibleLive clears all selection state and re-adds only currentItem.
 */
package app.gallery.multiselect

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.sybetix.viewmodel.coroutines.GalleryAlbumsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.loader.app.LoaderManager
import app.booking.adapter.PhotoAdapter
import app.booking.data.CropState
import app.booking.data.PhotoItem
import app.data.model.ResultStatus as Status
import app.ui.binding2.GalleryMultiSelectFragmentBinding
import app.ui.decoration.GridSpacingDecoration2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.PhotoPickerActivity
import jp.co.calralix.sybetix.view.fragment.gallery.multiselect.GalleryMultiSelectProcessor
import jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel
import jp.sybetix.app.android.R
import java.io.File

class GalleryMultiSelectFragment : BaseHiltFragment<GalleryMultiSelectFragmentBinding>() {

    /**
     * Both are scoped to the activity, so state set here is shared with any other fragment of the
     * same activity.
     */
    val processor by activityViewModels<GalleryMultiSelectProcessor>()
    val viewModel by activityViewModels<GalleryMultiSelectViewModel>()
    private var screenType: PhotoPickerActivity.PhotoPickerScreen? = null
    /**
     * The photo shown in the crop view. cropAndSave writes the saved file and crop state back to
     * it, and every mode switch re-checks it and re-adds it to the processor.
     */
    var currentItem: PhotoItem? = null
    private var isNailPhoto = false
    private var photoAdapter: PhotoAdapter? = null
    /**
     * Stops the confirm handler from starting a second save while one is running. It is cleared on
     * a save error, after the files are sent, or when a photo finishes loading.
     */
    var isSaving = false
    private var isCreatePost = false
    /**
     * True only while multi-select is on. loadPhoto reads it to decide whether to reset the crop
     * view.
     */
    private var isMultiSelecting = false

    /**
     * Last bitmap loaded into the crop view. Its width and height decide whether the rotate button
     * shows, and it is the input to processor.calculateAspectRatio for the minimum zoom.
     */
    private var originalBitmap: Bitmap? = null

    /**
     * Flipped by pickEvent between the calculated zoom and a reset. loadPhoto keeps the current
     * view when it is set.
     */
    private var isZoomed = false

    /**
     * Held only so onDestroy can destroy loaders 1 and 2.
     */
    private var loaderManager: LoaderManager? = null

    private val viewBinding get() = binding

    companion object {
        private const val EXTRA_SCREEN_TYPE = "EXTRA_SCREEN_TYPE"
        private const val EXTRA_IS_CREATE_POST = "EXTRA_IS_CREATE_POST"
        /**
         * Both values go into the arguments bundle, so they survive recreation, and
         * onBindingCreated reads them back. A null isFromCreatePost is stored as null and then
         * read by getBoolean as false.
         */
        fun newInstance(
            screenType: PhotoPickerActivity.PhotoPickerScreen?,
            isFromCreatePost: Boolean? = false
        ) =
            GalleryMultiSelectFragment().apply {
                arguments = bundleOf(
                    EXTRA_SCREEN_TYPE to screenType,
                    EXTRA_IS_CREATE_POST to isFromCreatePost
                )
            }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GalleryMultiSelectFragmentBinding
        = GalleryMultiSelectFragmentBinding::inflate

    @SuppressLint("CheckResult")
    override fun onBindingCreated(binding: GalleryMultiSelectFragmentBinding) {

        binding.setProcessor(processor)

        // The safe cast turns missing or mismatched arguments into null. getAspectRatio maps null
        // to 1:1, and null also turns off both the avatar border and nail-photo mode.
        screenType =
            arguments?.get(EXTRA_SCREEN_TYPE) as? PhotoPickerActivity.PhotoPickerScreen
        binding.imgAvatarBorder.isVisible = screenType == PhotoPickerActivity.PhotoPickerScreen.USER_IMAGE

        isNailPhoto = screenType == PhotoPickerActivity.PhotoPickerScreen.NAIL_PHOTO
        binding.rotateButton.isVisible = isNailPhoto

        arguments?.let {
            isCreatePost = it.getBoolean(EXTRA_IS_CREATE_POST)
        }

        // The bottom layout takes the screen's ratio, so BANK_PHOTO gives 3:2. The params are
        // assigned back so that the view lays out again with the new ratio.
        val params = binding.bottomLayout.layoutParams as ConstraintLayout.LayoutParams

        params.dimensionRatio = screenType.getAspectRatio()
        binding.bottomLayout.layoutParams = params

        loaderManager = LoaderManager.getInstance(this)

        // When albums arrive, the grid is emptied first, and the first album becomes current in
        // the commit callback. This reads albums[0], so the list must hold at least one album.
        viewModel.selectedItemsLiveData.observe(viewLifecycleOwner) { albums ->
            photoAdapter?.submitList(listOf()) {
                viewModel.setCurrentItem(albums[0])
            }
        }

        // In single-select mode, the photo picked in the previous album is unchecked, disabled and
        // removed from the processor before the new album is shown.
        viewModel.currentItemLiveData.observe(viewLifecycleOwner) { album ->
            if (!processor.multiSelectEnabled && processor.selectedPhotos.isNotEmpty()) {
                viewModel.setItemChecked(currentItem, false)
                viewModel.setItemEnabled(currentItem, false)
                processor.removePhoto(currentItem)
                currentItem = null
            }
            viewBinding!!.titleText.text = album.albumName
            // Submitting an empty list first means the new album is diffed against nothing, so
            // every cell is inserted fresh.
            photoAdapter?.submitList(listOf()) {
                photoAdapter?.submitList(album.photoList) {
                    val item = currentItem
                    // If a current item is still set, it stays marked, its crop is saved, and then
                    // it is reloaded with its stored crop state.
                    if (item != null) {
                        setItemSelected(item, true)
                        viewBinding!!.pbLoading.isVisible = true
                        cropAndSave {
                            loadPhoto(item.uri, item.cropState)
                        }
                    } else if (album.photoList.isNotEmpty()) {
                        currentItem = album.photoList[0]
                        viewModel.setItemChecked(currentItem, true)
                        // Cover, memo and salon screens count as one-crop unless
                        // progressVisibleLive is false; a null value counts as true. A one-crop
                        // photo only updates the counter and is not added to the processor.
                        val isOneCropType =
                            processor.progressVisibleLive.value != false && (screenType == PhotoPickerActivity.PhotoPickerScreen.COVER_PHOTO
                                    || screenType == PhotoPickerActivity.PhotoPickerScreen.MEMO_PHOTO
                                    || screenType == PhotoPickerActivity.PhotoPickerScreen.SALON_PHOTO)
                        if (processor.multiSelectEnabled && !isOneCropType) {
                            viewModel.setItemEnabled(currentItem, true)
                        }
                        refreshItem(currentItem)
                        if (!isOneCropType)
                            processor.addPhoto(currentItem)
                        else
                            updateSelectedCount()
                        loadPhoto(album.photoList[0].uri, null) {
                            viewBinding!!.cropView.setZoom(1f)
                        }
                    }
                }
            }
        }


        // Handles entering or leaving multi-select. Entering keeps the current crop's shape as the
        // frame ratio, so a 600x480 crop gives 600:480, and reloads the photo at zoom 1. Leaving
        // restores the screen's ratio and drops every stored crop state.
        processor.progressVisibleLive.observe(viewLifecycleOwner) {
            processor.multiSelectEnabled = it
            if (processor.multiSelectEnabled) {
                isMultiSelecting = true
                isZoomed = viewBinding!!.cropView.currentZoom != 1f
                val photo = viewBinding!!.cropView.croppedImage
                if (photo != null) {
                    setAspectRatio("${photo.width}:${photo.height}")
                    loadPhoto(
                        currentItem?.uri,
                        null
                    ) { viewBinding!!.cropView.setZoom(1f) }
                }
                viewBinding!!.rotateButton.isVisible = false
            } else {
                // resetZoom restores the frame before the minimum zoom is computed again from
                // originalBitmap.
                resetZoom()
                isZoomed = viewBinding!!.cropView.currentZoom != 1f
                viewBinding!!.cropView.setMinZoom(processor.calculateAspectRatio(originalBitmap))
                isZoomed = false
                isMultiSelecting = false
                viewModel.selectedItemsLiveData.value?.forEach { album ->
                    album.photoList.forEach {
                        it.cropState = null
                    }
                }

                // Rotation is offered only for non-square photos. With no bitmap, both sides are
                // null, so the button hides.
                viewBinding!!.rotateButton.isVisible =
                    originalBitmap?.width != originalBitmap?.height
            }
            photoAdapter?.selectionMode = it
            if (processor.multiSelectEnabled) {
                // maxCount takes a colour int, titleText a label and limitCount a drawable id, and
                // all three flip with the mode.
                processor.maxCount.value =
                    ContextCompat.getColor(
                        SybetixApplication.getAppContext(),
                        R.color.white
                    )
                processor.titleText.value = SybetixApplication.getAppContext().getString(R.string.common_cancel)
                processor.limitCount.value = R.drawable.bg_pink_red_two_radius_100
            } else {
                processor.maxCount.value =
                    ContextCompat.getColor(
                        SybetixApplication.getAppContext(),
                        R.color.black
                    )
                processor.titleText.value = SybetixApplication.getAppContext().getString(R.string.txt_multiple_choice)
                processor.limitCount.value = R.drawable.bg_white_stroke_black_radius_100
            }
            viewBinding!!.cancelText.isVisible = isNailPhoto && processor.multiSelectEnabled
            // Every mode switch clears all selections and reviewing marks. Then only the current
            // item, if any, is enabled, checked and added back, so at most that one photo stays
            // selected.
            processor.selectedPhotos.clear()
            viewModel.selectedItemsLiveData.value?.forEach { album ->
                album.photoList.forEach {
                    it.isReviewing = false
                }
            }
            viewModel.selectedItemsLiveData.value?.forEach { album ->
                album.photoList.forEach {
                    it.selected = false
                }
            }
            photoAdapter?.notifyDataSetChanged()
            if (currentItem != null) {
                viewModel.setItemEnabled(currentItem, true)
                viewModel.setItemChecked(currentItem, true)
                currentItem?.isReviewing = true
                currentItem?.selected = true
                processor.addPhoto(currentItem)
            }
        }

        // The new positionOrder is copied to the item with the same photoId in each album. Then
        // the cell, the hint and the counter are refreshed.
        processor.photoUpdateLive.observe(viewLifecycleOwner) {
            viewModel.selectedItemsLiveData.value?.forEach { album ->
                album.photoList.find { itx ->
                    itx.photoId == it?.photoId
                }?.positionOrder =
                    it.positionOrder
            }
            refreshItem(it)
            processor.hintVisible.postValue(processor.selectedPhotos.isNotEmpty())
            updateSelectedCount()
        }

        // Each toggle event flips the mode. launchWhenResumed suspends the loop while the fragment
        // is not resumed, so events wait in the channel until it resumes.
        lifecycleScope.launchWhenResumed {
            for (event in processor.multiSelectToggleChannel) {
                processor.setProgressVisible(!processor.multiSelectEnabled)
            }
        }

        processor.cancelEvent.observeClicks(viewLifecycleOwner) {
            processor.setProgressVisible(!processor.multiSelectEnabled)
        }
        processor.errorEvent.observeClicks(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

        // Alternates between zooming to the ratio from calculateAspectRatio and resetting the crop
        // view.
        processor.pickEvent.observeClicks(viewLifecycleOwner) {
            if (!isZoomed) {
                viewBinding!!.cropView.setZoom(processor.calculateAspectRatio(originalBitmap))
            } else {
                viewBinding!!.cropView.reset()
            }
            isZoomed = !isZoomed
        }

        // Handles confirm: crops and saves the current photo, then sends every selected photo's
        // file. If no selected photo has a file yet, the file just saved is sent alone.
        processor.resetEvent.observeClicks(viewLifecycleOwner) {

            if (isSaving)
                return@observeClicks

            try {
                isSaving = true
                viewBinding!!.pbLoading.isVisible = true

                cropAndSave { em ->
                    val list = arrayListOf<File>()
                    processor.selectedPhotos.forEach { a ->
                        a.file?.let { it -> list.add(it) }
                    }
                    if (list.isEmpty()) {
                        list.add(em)
                    }
                    // From create post, the files go to CustomActivity as the tag-menu screen and
                    // this activity stays open. Otherwise they become the RESULT_OK data and the
                    // activity finishes.
                    if (isCreatePost) {
                        val intent = Intent(context, CustomActivity::class.java)
                        intent.putExtra(
                            "TYPE_SCREEN_TRANSPARENT",
                            CustomActivity.ScreenType.LIST_TAG_MENU
                        )
                        intent.putExtra("extra_is_start_for_result", false)
                        intent.putExtra("extra_file_list", list)
                        startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.putExtra("extra_file_list", list)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                    viewBinding!!.pbLoading.isVisible = false
                    isSaving = false
                }
            } catch (e: Exception) {
                viewBinding!!.pbLoading.isVisible = false
                isSaving = false
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }
        }

        // API 33 and above check READ_MEDIA_IMAGES; older releases check WRITE_EXTERNAL_STORAGE.
        val permissionCheck = if (Build.VERSION.SDK_INT < 33) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // The device's albums; GalleryAlbumsLoader posts them to selectedItemsLiveData.
            lifecycleScope.launch(Dispatchers.IO) { GalleryAlbumsLoader(viewModel).load() }
            // Tapping a photo crops and adds it (multi-select) or shows it in the crop view
            val itemClickHandler = ItemClickHandler(this)
            photoAdapter = PhotoAdapter { item -> itemClickHandler.invoke(item) }
            photoAdapter!!.selectionMode = false
            binding.photoList.apply {
                this.adapter = photoAdapter
                setHasFixedSize(true)
                addItemDecoration(
                    GridSpacingDecoration2(
                        resources.getDimensionPixelOffset(R.dimen.activity_margin_2dp),
                        true
                    )
                )
            }
            setHasOptionsMenu(true)
        } else {
            // Without permission no adapter is created, so every photoAdapter?. call elsewhere
            // does nothing, and the access panel is shown instead.
            binding.includedPanel.root.isVisible = true
            binding.includedPanel.titleText.text = getString(R.string.please_allow_access_to_your_photos)
            binding.includedPanel.subtitleText.text =
                getString(R.string.this_allows_sybetix_to_share_photos_from_your_library_and_save_photos_to_your_cameraroll)
            binding.includedPanel.footerText.text = getString(R.string.enable_library_access)
        }


        // The extras give the count already picked and the maximum. Multi-select starts on only
        // when more than one slot remains: a maximum of 5 with 2 picked leaves 3. Missing keys
        // read as 0, which leaves it off.
        activity?.intent?.extras?.apply {
            val initFileNumber = getInt("EXTRA_INIT_FILE_NUMBER")
            val maxSelectNumber = getInt("EXTRA_MAX_SELECT_IMAGE_NUMBER")
            processor.startOffset.postValue(initFileNumber)
            processor.totalCount.postValue(maxSelectNumber)
            processor.setProgressVisible(maxSelectNumber - initFileNumber > 1)

            when (screenType) {
                PhotoPickerActivity.PhotoPickerScreen.MEMO_PHOTO, PhotoPickerActivity.PhotoPickerScreen.SALON_PHOTO, PhotoPickerActivity.PhotoPickerScreen.COVER_PHOTO -> {
                    binding.hintText.text = getString(R.string.txt_select_image)
                }
                else -> {}
            }

            // With exactly one slot left, all multi-select controls hide. Otherwise nail photos
            // show cancel and the button bar and start in single-select, while other screens show
            // only the counter.
            when (maxSelectNumber - initFileNumber) {
                1 -> {
                    binding.cancelText.isVisible = false
                    binding.buttonBar.isVisible = false
                    binding.countText.isVisible = false
                }
                else -> {
                    if (isNailPhoto) {
                        binding.cancelText.isVisible = true
                        binding.buttonBar.isVisible = true
                        binding.countText.isVisible = false
                        processor.setProgressVisible(false)
                    } else {
                        binding.cancelText.isVisible = false
                        binding.buttonBar.isVisible = false
                        binding.countText.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Loads the image, scaled to at most 1336 px per side, into the crop view and calls listener
     * once it is shown. The view keeps its zoom only for a nail photo when multiSelectEnabled is
     * set, isMultiSelecting is not, and the view is zoomed or a crop state is given.
     */
    @SuppressLint("CheckResult")
    fun loadPhoto(uri: Uri?, cropState: CropState?, listener: (() -> Unit)? = null) {
        if (!isNailPhoto || isMultiSelecting || !processor.multiSelectEnabled || (!isZoomed && cropState == null)) {
            viewBinding!!.cropView.reset()
        }
        Glide.with(requireContext())
            .load(uri)
            .apply(RequestOptions().override(1336, 1336))
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // A BitmapDrawable gives its bitmap; any other drawable type is drawn into a new bitmap.
                    val photo = (resource as? BitmapDrawable)?.bitmap ?: resource.toBitmap()
                    val binding = viewBinding!!
                    binding.cropView.setImageBitmap(photo)
                    originalBitmap = photo
                    // For a nail photo with no crop state, a square photo gets minimum zoom 1.
                    // Other shapes get 1 in multi-select, or the calculated ratio otherwise.
                    if (isNailPhoto && cropState == null) {
                        binding.rotateButton.isVisible = photo.width != photo.height && !processor.multiSelectEnabled
                        if (photo.height == photo.width) binding.cropView.setMinZoom(1f)
                        if (photo.height != photo.width) {
                            binding.cropView.setMinZoom(
                                if (processor.multiSelectEnabled) 1f else processor.calculateAspectRatio(
                                    originalBitmap
                                )
                            )
                            // Zoom is pulled back to 1 after a multi-select reload if the view was
                            // zoomed before.
                            if (isZoomed && processor.multiSelectEnabled && isMultiSelecting) {
                                binding.cropView.setZoom(1f)
                            }
                        }
                    } else {
                        // Other screens, or a photo with a saved crop state, restore that state at
                        // minimum zoom 1.
                        if (cropState != null) {
                            binding.cropView.setCropState(cropState)
                        }
                        binding.cropView.setMinZoom(1f)

                        if (cropState != null) {
                            binding.cropView.setCropState(cropState)
                        }
                    }
                    binding.pbLoading.isVisible = false
                    isSaving = false //If loaded data you can save
                    listener?.invoke()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Redraws one cell by its position in the adapter's current list. A null item does nothing.
     */
    fun refreshItem(item: PhotoItem?) {
        item?.let {
            val index = photoAdapter?.currentList?.indexOf(item)
            photoAdapter?.notifyItemChanged(index ?: 0)
        }
    }


    /**
     * A null screen gives 1:1, as does any screen not listed.
     */
    private fun PhotoPickerActivity.PhotoPickerScreen?.getAspectRatio(): String
    {
        return when(this) {
            PhotoPickerActivity.PhotoPickerScreen.BANK_PHOTO -> "3:2"
            PhotoPickerActivity.PhotoPickerScreen.MEMO_PHOTO, PhotoPickerActivity.PhotoPickerScreen.SALON_PHOTO -> "5:4"
            else -> "1:1"
        }
    }

    /**
     * Puts the frame back to the screen's ratio and clears zoom and crop.
     */
    fun resetZoom() {
        isZoomed = false
        setAspectRatio(screenType.getAspectRatio())
        viewBinding!!.cropView.reset()
    }

    /**
     * Saves the crop view's current crop through the view model. On success it stores the file on
     * every album item with the current photoId and the crop state on currentItem, then calls
     * listener with the file once setItemFolder finishes. With a null file or no current item,
     * listener is not called.
     */
    fun cropAndSave(listener: (File) -> Unit) {
        val binding = viewBinding!!
        binding.cropView.croppedImage.let {
            viewModel.saveBitmapToFile(it).observe(viewLifecycleOwner) { file ->
                when (file.status) {
                    // Errors hide the progress bar, allow saving again and show the exception.
                    Status.ERROR -> {
                        viewBinding!!.pbLoading.isVisible = false
                        isSaving = false
                        showError(file.exception)
                    }

                    Status.SUCCESS -> {
                        val data = file.data
                        if (data != null) {
                            val item = currentItem
                            if (item != null) {
                                viewModel.selectedItemsLiveData.value?.forEach { alb -> alb.photoList.find { ite -> ite.photoId == item.photoId }?.file = data }
                                currentItem?.cropState = viewBinding!!.cropView.cropState
                                viewModel.setItemFolder(currentItem, viewBinding!!.cropView.cropState) {
                                    listener(data)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Sets the content layout's ratio string, for example 5:4, and assigns the params back so the
     * view lays out again.
     */
    private fun setAspectRatio(ratio: String) {
        val binding = viewBinding!!
        val params = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratio
        viewBinding!!.contentLayout.layoutParams = params
    }

    /**
     * Sets reviewing and checked together and redraws the cell. A null item does nothing.
     */
    fun setItemSelected(item: PhotoItem?, isSelected: Boolean) {

        if (item == null)
            return

        item.isReviewing = isSelected

        viewModel.setItemChecked(item, isSelected)
        refreshItem(item)

    }

    /**
     * The count includes photos picked before this screen: an offset of 2 with 1 selected and a
     * total of 5 shows 3/5. The same figures are written as HTML to the counter and as plain text
     * to the cancel text.
     */
    private fun updateSelectedCount() {
        val initCount = processor.startOffsetLive.value ?: 0
        val count = initCount + processor.selectedPhotos.size
        val totalCount = count.toString() + "/" + processor.totalCountLive.value.toString()
        val text = getString(R.string.txt_selected, totalCount)
        viewBinding!!.countText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewBinding!!.cancelText.text =
            count.toString() + "/" + processor.totalCountLive.value.toString()
    }

    /**
     * Loaders 1 and 2 are destroyed when the fragment itself is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        loaderManager?.destroyLoader(1)
        loaderManager?.destroyLoader(2)
    }

    /**
     * The adapter is dropped with the view. Calls made before the next view is created see null
     * and do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        photoAdapter = null
    }
}
