/*
 * Holds the state of an image-editing screen as observable values: click sources for each toolbar
 * action, seek-bar observers for four adjustments, integer and pair LiveData for geometry and tool
 * settings, and lists of files and bitmaps. Most holders pair a module-internal mutable field with
 * a read-only public view, so other code in the module writes and the view layer only observes.
 * Loading state goes through showLoading and hideLoading. doApplyFilter turns a FloatRect into an
 * ordered GPUImage filter group, which it delivers through resourceLiveData.
 */
package jp.co.calralix.sybetix.view.fragment.edit.image

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.booking.data.FloatRect
import app.core.livedata.SingleEventLiveData
import app.data.model.ClickEventSource
import app.data.model.Resource
import app.data.model.SeekBarObserver
import app.util2.OffsetFilter
import app.util.resourceLiveData
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import java.io.File

class EditImageProcessor : ViewModel() {

    val imageFiles = arrayListOf<File>()

    val tempFiles = arrayListOf<File>()

    val saveEvent = ClickEventSource()

    val cancelEvent = ClickEventSource()

    val retryEvent = ClickEventSource()

    val resetEvent = ClickEventSource()

    val deleteEvent = ClickEventSource()

    val applyEvent = ClickEventSource()

    val closeEvent = ClickEventSource()

    val sharpenParams = SeekBarObserver.ProgressChangeObserver()

    val contrastParams = SeekBarObserver.ProgressChangeObserver()

    val blurParams = SeekBarObserver.ProgressChangeObserver()

    val colorParams = SeekBarObserver.ProgressChangeObserver()

    /**
     * loadingFlag is separate from loadingData below, because showLoading and hideLoading change
     * only loadingData.
     */
    internal val loadingFlag = SingleEventLiveData<Boolean>()

    /**
     * doApplyFilter takes its rect as an argument rather than reading this property, so changing
     * filterModel alone changes no filter.
     */
    var filterModel = FloatRect()

    val resultEvent = ClickEventSource()

    internal
    val progressData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressData

    val rotateEvent = ClickEventSource()

    internal val rotateData = MutableLiveData<Int>()
    val rotate: LiveData<Int> = rotateData

    val flipEvent = ClickEventSource()

    internal val flipData = MutableLiveData<Int>()
    val flip: LiveData<Int> = flipData

    val cropEvent = ClickEventSource()

    internal val cropData = MutableLiveData<Int>()
    val crop: LiveData<Int> = cropData

    val resizeEvent = ClickEventSource()

    internal val resizeData = MutableLiveData<Int>()
    val resize: LiveData<Int> = resizeData

    val brightnessEvent = ClickEventSource()

    internal val brightnessData = MutableLiveData<Int>()
    val brightness: LiveData<Int> = brightnessData

    val contrastEvent = ClickEventSource()

    val sharpenEvent = ClickEventSource()

    internal val sharpenData = MutableLiveData<Int>()
    val sharpen: LiveData<Int> = sharpenData

    val blurEvent = ClickEventSource()

    internal val blurData = MutableLiveData<Int>()
    val blur: LiveData<Int> = blurData

    internal val presetData = MutableLiveData<Pair<String, Int>>()
    val preset: LiveData<Pair<String, Int>> = presetData

    internal val zoomData = MutableLiveData<Int>()
    val zoom: LiveData<Int> = zoomData

    internal val saturationData = MutableLiveData<Int>()
    val saturation: LiveData<Int> = saturationData


    private val sizeData = MutableLiveData<String>()
    val size: LiveData<String> = sizeData

    internal val widthData = MutableLiveData<Int>()
    val width: LiveData<Int> = widthData

    internal val heightData = MutableLiveData<Int>()
    val height: LiveData<Int> = heightData

    internal val exportFileData = MutableLiveData<Pair<File, Int>>()
    val exportFile: LiveData<Pair<File, Int>> = exportFileData

    /**
     * outputFileData has no read-only counterpart, so observers subscribe to the mutable holder
     * directly.
     */
    val outputFileData = MutableLiveData<File>()
    val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData


    var filtering = false

    internal val dimensionData = MutableLiveData<Pair<Int, Int>>()
    val dimension: LiveData<Pair<Int, Int>> = dimensionData

    internal val offsetData = MutableLiveData<Pair<Int, Int>>()
    val offset: LiveData<Pair<Int, Int>> = offsetData

    internal val anchorData = MutableLiveData<Pair<Int, Int>>()
    val anchor: LiveData<Pair<Int, Int>> = anchorData

    internal val marginData = MutableLiveData<Pair<Int, Int>>()
    val margin: LiveData<Pair<Int, Int>> = marginData

    internal val countData = MutableLiveData<Int>()
    val count: LiveData<Int> = countData

    /**
     * Entries may be null, so readers must check each slot before using it.
     */
    val bitmaps = ArrayList<Bitmap?>()

    var pendingFilterModel: FloatRect? = null

    /**
     * postValue allows calling from a background thread, but a showLoading followed by hideLoading
     * before the main thread runs delivers only false.
     */
    fun hideLoading() = loadingData.postValue(false)

    /**
     * Each FloatRect field has its own role here: left and top are the offset, right goes to the
     * sharpen filter, and bottom goes to the brightness filter. The list order sets the filter
     * order: the offset comes first when present, then sharpen, then brightness.
     */
    fun doApplyFilter(filterImageModel: FloatRect): LiveData<Resource<GPUImageFilterGroup>> =
        resourceLiveData {
            // For example, left = 0, top = 0, right = 0.5 and bottom = 0.1 give a group of sharpen
            // 0.5 then brightness 0.1, while left = 4 puts the offset filter ahead of both, for
            // three filters in all.
            val filter = ArrayList<GPUImageFilter>()
            // This filter is always built but only added for a nonzero offset, so (0, 0) leaves it
            // out.
            val translateFilter = OffsetFilter(filterImageModel.left, filterImageModel.top)
            val resizeFilter = GPUImageSharpenFilter(filterImageModel.right)
            val cropFilter = GPUImageBrightnessFilter(filterImageModel.bottom)

            // The offset filter is only applied when there is an actual offset
            if (filterImageModel.left != 0f || filterImageModel.top != 0f) filter.add(translateFilter)
            filter.add(resizeFilter)
            filter.add(cropFilter)
            // GPUImageFilterGroup runs its filters in list order, each on the previous output, so
            // reordering the adds above changes the image.
            onSuccess(GPUImageFilterGroup(filter))
        }


    fun showLoading() = loadingData.postValue(true)

    /**
     * The size is posted, not set, so the new value reaches observers only on a later main-thread
     * pass.
     */
    fun setSize(size: String) = sizeData.postValue(size)
}
