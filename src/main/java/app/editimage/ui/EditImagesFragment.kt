/*
 * Hosts a swipeable pager of the picked image files, a font list and filter controls, and turns
 * each user action into a value posted on an activity-scoped processor, tagged with currentIndex.
 * onBindingCreated copies the files from the arguments into the processor's lists and builds both
 * adapters. It then wires every processor event and slider to a handler. Filter preset buttons
 * store a parameter set in pendingFilterModel, which the controls panel reads back into its seek
 * bars. Crop runs in another activity through cropLauncher, and Done returns the temp file list to
 * the calling activity.
 */
package app.editimage.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.MarginPageTransformer
import app.booking.adapter.FontFileAdapter
import app.booking.data.FloatRect
import app.data.model.ResultStatus
import app.util2.AppPreferences
import app.util2.FontProvider
import app.util2.ViewUtils
import jp.co.calralix.sybetix.activity.CreatePostActivity
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.adapter.ListFontAdapter
import app.ui.binding2.EditImagesBinding as FragmentEditImagesBinding
import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor
import jp.sybetix.app.android.R
import com.google.gson.Gson
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import java.io.File
import kotlin.math.min

class EditImagesFragment : InjectableFragment<FragmentEditImagesBinding>() {

    // Các bộ tham số bộ lọc mẫu; được clone() mỗi khi chọn bộ lọc tương ứng.
    companion object {
        /**
         * With the seek-bar scaling in the contrastEvent handler, these values open the controls
         * at contrast 0, sharpness 0, brightness 100 (right 4.0 × 25) and saturation 60 (bottom .2
         * × 300).
         */
        val defaultFilterParams = FloatRect().apply {
            left   = 0.0f
            top    = 0.0f
            bottom = .2f
            right  = 4.0f
        }
        /**
         * Opens the controls at 50, 50, 50 and 30: left and top are multiplied by 100, right 2.0
         * by 25 and bottom .1 by 300.
         */
        val brightFilterParams = FloatRect().apply {
            left   = .5f
            top    = .5f
            bottom = .1f
            right  = 2.0f
        }
        /**
         * Opens the controls at 30, 50, 100 and 60. The preset handlers store a clone of each of
         * these objects as pendingFilterModel rather than the shared instance itself.
         */
        val contrastFilterParams = FloatRect().apply {
            left   = .3f
            top    = .5f
            bottom = .2f
            right  = 4.0f
        }
    }

    /**
     * Obtained through activityViewModels, so this fragment and any other fragment of the same
     * activity get the same instance, and its lists outlive a rebuilt view.
     */
    val processor: EditImageProcessor by activityViewModels()

    /**
     * Page index attached to nearly every posted value and used to index the processor's lists.
     * This class never assigns it; PageSelectListener receives the fragment. It must be a valid
     * page before crop returns or the list writes fail.
     */
    var currentIndex = -1
    /**
     * Local copy of the argument list; the pager adapter is built over this same list object.
     */
    private var selectedFiles = ArrayList<File>()
    private var doneMenuItem: MenuItem? = null
    private var fontProvider: FontProvider? = null
    /**
     * Aspect ratio forwarded to the crop screen; stays "1:1" when the argument is absent.
     */
    private var imageRatio = "1:1"
    private var pagerAdapter: FontFileAdapter? = null
    private var fontAdapter: ListFontAdapter? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. On RESULT_OK with a File extra, that file replaces both the
     * original and the temp entry at currentIndex. showLoading runs on every return, including a
     * cancelled crop.
     */
    private val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val cropResultFile = result.data?.getSerializableExtra("extra_file") as? File
            cropResultFile?.let { file ->
                processor.imageFiles[currentIndex] = file
                processor.tempFiles[currentIndex] = file
                // The position comes from the pager, while the lists are indexed by currentIndex;
                // the two match only while currentIndex follows the pager.
                val pos = binding.viewPager.currentItem
                processor.exportFileData.postValue(file to pos)
            }
        }

        processor.showLoading()
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditImagesBinding
         = { inflater, parent, attach -> FragmentEditImagesBinding.inflate(inflater, parent, attach) }

    override fun onBindingCreated(binding: FragmentEditImagesBinding) {
        // Hands the processor to the layout's data binding before any observer below is attached.
        binding.setImageProcessor(processor)
        // Required for onCreateOptionsMenu to be called, which is where doneMenuItem gets its
        // value.
        setHasOptionsMenu(true)

        imageRatio = arguments?.getString("extra_image_ratio") ?: "1:1"
        // Unchecked cast. The result is null when the extra is missing or is not an ArrayList, and
        // then none of the wiring below runs.
        val fileList = arguments?.get("extra_file_list") as? ArrayList<File>

        fileList?.let { targetFileList ->
            selectedFiles.clear()
            selectedFiles.addAll(targetFileList)

            // Pads processor.bitmaps with nulls so every file index can be read, keeping existing
            // entries. The lookup throws only for i >= size, and i rises by one, so each add(i,
            // null) appends at the end. With 3 files and 1 cached bitmap, entries 1 and 2 become
            // null.
            for (i in 0 until selectedFiles.size) {
                try {
                    processor.bitmaps[i]
                } catch (ignored: IndexOutOfBoundsException) {
                    processor.bitmaps.add(i, null)
                }
            }
            // Seeds the processor only when both lists are empty, so a rebuilt view keeps already
            // edited files instead of resetting them to the originals.
            if (processor.imageFiles.isEmpty() && processor.tempFiles.isEmpty()) {
                processor.imageFiles.addAll(selectedFiles)
                processor.tempFiles.addAll(selectedFiles)
            }
            fontProvider = FontProvider(resources)
            pagerAdapter = FontFileAdapter(
                childFragmentManager,
                lifecycle,
                selectedFiles,
                fontProvider!!
            )
            with(binding.viewPager) {
                // Keeps up to 10 neighbouring pages alive: 4 files give a limit of 4, and 15 files
                // give 10.
                offscreenPageLimit = min(10, selectedFiles.size)
                adapter = pagerAdapter
                val pageMargin =
                    resources.getDimensionPixelOffset(R.dimen.activity_margin_1dp)
                setPageTransformer(MarginPageTransformer(pageMargin))
                currentItem = 0
                registerOnPageChangeCallback(PageSelectListener(this@EditImagesFragment))
            }
            // The indicator is attached only when there is more than one page.
            if (selectedFiles.size > 1) {
                binding.pageIndicator.attachTo(binding.viewPager)
            }
            val rcView = binding.includedToolbar.list
            // Copies the provider's fonts into a new ArrayList; listFont is null when the provider
            // or its fonts are null.
            val listFont = fontProvider?.fonts?.let { ArrayList(it) }
            fontAdapter = ListFontAdapter(
                rcView.context,
                listFont,
                rcView.layoutManager,
                fontProvider
            )
            // Each font row's tag is cast to String, so a row without a String tag throws here.
            // The font name is posted together with the current page index.
            fontAdapter?.itemClickListener = View.OnClickListener {
                processor.presetData.postValue(it.tag as String to currentIndex)
            }
            fontAdapter?.setLoadMoreEnabled(false)
            rcView.apply {
                setHasFixedSize(true)
                adapter = fontAdapter
            }

            // The toolbar buttons each post currentIndex on their matching LiveData with
            // postValue, so observers receive it on a later main-thread pass. The slider and
            // filter handlers below set value and deliver at once.
            processor.resetEvent.observeClicks(viewLifecycleOwner) {
                processor.zoomData.postValue(currentIndex)
            }
            processor.deleteEvent.observeClicks(viewLifecycleOwner) {
                processor.saturationData.postValue(currentIndex)
            }
            processor.size.observe(viewLifecycleOwner) { sizeText ->
                binding.includedToolbar.doneText.text = sizeText
            }
            processor.applyEvent.observeClicks(viewLifecycleOwner) {
                processor.widthData.postValue(
                    currentIndex
                )
            }
            // Leaves toolbar mode: hides the toolbar, shows the root layout, closes the keyboard
            // and resets the size text from a resource.
            processor.closeEvent.observeClicks(viewLifecycleOwner) {
                binding.includedToolbar.toolbar.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                processor.heightData.postValue(currentIndex)
                ViewUtils.hideKeyboard(requireActivity())
                processor.showLoading()
                processor.setSize(getString(R.integer.number_12))
            }

            /** CÁC BỘ LẮNG NGHE THANH TRƯỢT (SLIDER) **/
            processor.sharpenParams.observeChanges(viewLifecycleOwner) {
                // Each slider change is paired with the page index, set synchronously, then shown
                // as text in the filter panel.
                processor.dimensionData.value = it to currentIndex
                binding.includedFilter.contrastValue.text = "$it"
            }

            processor.contrastParams.observeChanges(viewLifecycleOwner) {
                processor.offsetData.value = it to currentIndex
                binding.includedFilter.sharpnessValue.text = "$it"
            }

            processor.blurParams.observeChanges(viewLifecycleOwner) {
                processor.anchorData.value = it to currentIndex
                binding.includedFilter.brightnessValue.text = "$it"
            }

            processor.colorParams.observeChanges(viewLifecycleOwner) {
                processor.marginData.value = it to currentIndex
                binding.includedFilter.saturationValue.text = "$it"
            }

            /** CÁC NÚT BẤM (EVENTS) **/
            processor.sharpenEvent.observeClicks(viewLifecycleOwner) {
                // Saves the processor's current filter model as JSON under filter_image_model,
                // which brightnessEvent later reads back. The handler then switches from the
                // controls panel to the filter list.
                processor.sharpenData.value = currentIndex
                val temp = processor.filterModel
                AppPreferences.putString2(
                    "filter_image_model",
                    Gson().toJson(temp)
                )
                binding.includedFilter.controlsLayout.visibility = View.GONE
                binding.includedBottomBar.filterList.visibility = View.VISIBLE
            }
            processor.blurEvent.observeClicks(viewLifecycleOwner) {
                binding.includedFilter.controlsLayout.visibility = View.GONE
                binding.includedBottomBar.filterList.visibility = View.VISIBLE
            }
            processor.flipEvent.observeClicks(viewLifecycleOwner) {
                // The three preset buttons enable Save, post the index and store a clone of their
                // preset as the pending model for the controls panel.
                setToolsEnabled(true)
                processor.flipData.value = currentIndex
                processor.pendingFilterModel = defaultFilterParams.clone()
            }
            processor.cropEvent.observeClicks(viewLifecycleOwner) {
                setToolsEnabled(true)
                processor.cropData.value = currentIndex
                processor.pendingFilterModel = brightFilterParams.clone()
            }
            processor.resizeEvent.observeClicks(viewLifecycleOwner) {
                setToolsEnabled(true)
                processor.resizeData.value = currentIndex
                processor.pendingFilterModel = contrastFilterParams.clone()
            }
            processor.brightnessEvent.observeClicks(viewLifecycleOwner) {
                setToolsEnabled(true)
                processor.brightnessData.value = currentIndex
                // Loads the model last saved by sharpenEvent under the same key.
                processor.pendingFilterModel = AppPreferences.getStoredModel(
                    "filter_image_model"
                )
            }
            processor.contrastEvent.observeClicks(viewLifecycleOwner) { view ->
                binding.includedBottomBar.filterList.visibility = View.GONE
                binding.includedFilter.controlsLayout.visibility = View.VISIBLE

                // Loads the pending model into the seek bars. Each field has its own scale,
                // truncated to Int: left and top × 100, right × 25 and bottom × 300. With
                // brightFilterParams this gives 50, 50, 50 and 30. Without a pending model, every
                // bar goes to 0.
                val curFilter = processor.pendingFilterModel
                if (curFilter == null) {
                    binding.includedFilter.contrastSeekBar.progress = 0
                    binding.includedFilter.sharpnessSeekBar.progress = 0
                    binding.includedFilter.brightnessSeekBar.progress = 0
                    binding.includedFilter.saturationSeekBar.progress = 0
                } else {
                    binding.includedFilter.contrastSeekBar.progress = (curFilter.left * 100.0f).toInt()
                    binding.includedFilter.sharpnessSeekBar.progress = (curFilter.top * 100.0f).toInt()
                    binding.includedFilter.brightnessSeekBar.progress = (curFilter.right * 25.0f).toInt()
                    binding.includedFilter.saturationSeekBar.progress = (curFilter.bottom * 300.0f).toInt()
                }
            }
            processor.resultEvent.observeClicks(viewLifecycleOwner) {
                binding.includedBottomBar.filterList.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
                processor.progressData.value = currentIndex
                processor.showLoading()
                // Both the result and rotate handlers clear the pending model, so the next
                // controls panel opens at zero unless a preset button is pressed first.
                processor.pendingFilterModel = null
            }
            processor.rotateEvent.observeClicks(viewLifecycleOwner) {
                binding.rootLayout.visibility = View.VISIBLE
                binding.includedBottomBar.filterList.visibility = View.GONE
                processor.rotateData.value = currentIndex
                processor.showLoading()
                processor.pendingFilterModel = null
            }
            processor.cancelEvent.observeClicks(viewLifecycleOwner) {
                processor.hideLoading()
                binding.rootLayout.visibility = View.GONE
                binding.includedToolbar.toolbar.visibility = View.VISIBLE
                binding.includedBottomBar.filterList.visibility = View.GONE
                // Returns to toolbar mode and posts the index on blurData.
                processor.blurData.postValue(currentIndex)
            }
            processor.retryEvent.observeClicks(viewLifecycleOwner) {
                // Enters filter-list mode. Save is disabled, the three preview views are reloaded
                // with the current page's cached bitmap, and each preview gets one preset filter.
                processor.hideLoading()
                setToolsEnabled(false)
                binding.rootLayout.visibility = View.GONE
                binding.includedToolbar.toolbar.visibility = View.GONE
                binding.includedBottomBar.filterList.visibility = View.VISIBLE
                val bm = processor.bitmaps[currentIndex]
                // A null bitmap, such as the padding added above, skips the reload and leaves the
                // previous images in place.
                bm?.let {
                    with(binding.includedBottomBar) {
                        with(previewView) {
                            gpuImage.deleteImage()
                            setImage(it)
                        }
                        with(filterPreview) {
                            gpuImage.deleteImage()
                            setImage(it)
                        }
                        with(maskPreview) {
                            gpuImage.deleteImage()
                            setImage(it)
                        }
                    }
                }
                // Each doApplyFilter call returns its own LiveData, observed for the view's
                // lifetime. Only SUCCESS results are applied, and data is cast to GPUImageFilter,
                // so any other type throws. Each press of retry adds three fresh observers.
                processor.doApplyFilter(defaultFilterParams)
                    .observe(viewLifecycleOwner) { response ->
                        if (response.status == ResultStatus.SUCCESS) {
                            val filter = response.data as GPUImageFilter
                            binding.includedBottomBar.previewView.setFilter(filter)
                        }
                    }
                processor.doApplyFilter(brightFilterParams)
                    .observe(viewLifecycleOwner) { response ->
                        if (response.status == ResultStatus.SUCCESS) {
                            val filter = response.data as GPUImageFilter
                            binding.includedBottomBar.filterPreview.setFilter(filter)
                        }
                    }
                processor.doApplyFilter(contrastFilterParams)
                    .observe(viewLifecycleOwner) { response ->
                        if (response.status == ResultStatus.SUCCESS) {
                            val filter = response.data as GPUImageFilter
                            binding.includedBottomBar.maskPreview.setFilter(filter)
                        }
                    }
                processor.countData.value = currentIndex
            }
            processor.saveEvent.observeClicks(viewLifecycleOwner) {
                processor.hideLoading()
                // Opens the crop screen on the original file at currentIndex; the cropped file
                // comes back through cropLauncher.
                val cropIntent = Intent(requireActivity(), CustomActivity::class.java)
                cropIntent.putExtras(
                    bundleOf(
                        "TYPE_SCREEN_TRANSPARENT" to CustomActivity.ScreenType.CROP_IMAGE,
                        "EXTRA_IMAGE_RATIO" to imageRatio,
                        "FILE_SOURCE" to processor.imageFiles[currentIndex]
                    )
                )
                cropLauncher.launch(cropIntent)
            }

            processor.loading.observe(viewLifecycleOwner) { isLoading ->
                binding.viewPager.isUserInputEnabled = isLoading
                binding.viewPager.isUserInputEnabled = isLoading
                doneMenuItem?.isVisible = isLoading
                binding.pageIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
                processor.filtering = !isLoading
            }

            processor.loadingFlag.observe(viewLifecycleOwner) {
                // Any value of loadingFlag, not only true, returns tempFiles to the calling
                // activity as RESULT_OK and finishes it. LiveData keeps its last value, so an
                // observer attached later on a rebuilt view also receives a value that was already
                // set.
                val intent = Intent(activity, CreatePostActivity::class.java)
                intent.putExtra("extra_file_list", processor.tempFiles)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu before inflating. It keeps Done so the loading
        // observer can toggle it, and doneMenuItem stays null until this runs.
        menu.clear()
        inflater.inflate(R.menu.menu_done, menu)
        doneMenuItem = menu.findItem(R.id.menu_item_done)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Done fires loadingFlag, whose observer hands the pictures back to the post form.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_done) {
            // Setting value runs the loadingFlag observer right away on the main thread while the
            // view is started.
            processor.loadingFlag.value = true
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dims Save to half alpha and disables it, or restores both. Preset buttons call it with true
     * and retry calls it with false.
     */
    private fun setToolsEnabled(enable: Boolean) {
        binding.includedBottomBar.saveText.alpha = if (enable) 1.0f else 0.5f
        binding.includedBottomBar.saveText.isEnabled = enable
    }

    override fun onDestroyView() {
        // Drops the adapter, which holds childFragmentManager and lifecycle, together with the
        // view; onBindingCreated builds a new one.
        pagerAdapter = null
        super.onDestroyView()
    }
}
