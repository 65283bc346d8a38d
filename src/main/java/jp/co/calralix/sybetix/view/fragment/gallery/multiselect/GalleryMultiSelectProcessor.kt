/*
 * Holds the state of a gallery photo picker that works in single or multi-select mode. The
 * selection lives in selectedPhotos, and each item's positionOrder counts on from startOffset.
 * addPhoto and removePhoto keep those numbers running without gaps and post each changed item
 * through photoUpdate so observers can redraw it. isSelectionComplete compares the count against
 * totalCount, or against one in single mode, so startOffset, totalCount and multiSelectEnabled
 * should be set before photos are added. The other pairs of mutable and read-only LiveData, and
 * the click event sources, carry UI state and events between the screen and this model.
 */
package jp.co.calralix.sybetix.view.fragment.gallery.multiselect

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.ClickEventSource
import app.booking.data.PhotoItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GalleryMultiSelectProcessor : ViewModel() {


    /**
     * Chooses which rule isSelectionComplete applies: the total-count check when true, exactly one
     * photo when false.
     */
    var multiSelectEnabled: Boolean = false

    //max ratio 4:5
    private val portraitRatio = 0.8f

    //max ratio 3:2
    private val landscapeRatio = 0.6666667f

    /**
     * Count of places taken before this selection; new positions start after it and it counts
     * toward totalCount.
     */
    val startOffset = MutableLiveData<Int>()

    val startOffsetLive: LiveData<Int>
        get() = startOffset

    val totalCount = MutableLiveData<Int>()

    val totalCountLive: LiveData<Int>
        get() = totalCount

    private val progressVisible = MutableLiveData<Boolean>()

    val progressVisibleLive: LiveData<Boolean>
        get() = progressVisible

    private val photoUpdate = MutableLiveData<PhotoItem>()

    val photoUpdateLive: LiveData<PhotoItem>
        get() = photoUpdate

    /**
     * List order matches positionOrder, so index i holds position startOffset + i + 1.
     */
    var selectedPhotos = arrayListOf<PhotoItem>()

    val pickEvent = ClickEventSource()

    val doneEvent = ClickEventSource()

    val cancelEvent = ClickEventSource()

    val errorEvent = ClickEventSource()

    val resetEvent = ClickEventSource()

    /** Each element flips between single and multi-select (read by the fragment while resumed). */
    val multiSelectToggleChannel = Channel<Unit>(Channel.CONFLATED)

    val hintVisible = MutableLiveData<Boolean>()

    val hintVisibleLive: LiveData<Boolean>
        get() = hintVisible

    private val confirmEnabled = MutableLiveData<Boolean>()

    val confirmEnabledLive: LiveData<Boolean>
        get() = confirmEnabled

    private val deleteEnabled = MutableLiveData<Boolean>()

    val deleteEnabledLive: LiveData<Boolean>
        get() = deleteEnabled


    val maxCount = MutableLiveData<Int>()

    val maxCountLive: LiveData<Int>
        get() = maxCount

    val titleText = MutableLiveData<String>()

    val titleTextLive: LiveData<String>
        get() = titleText

    val limitCount = MutableLiveData<Int>()

    val limitCountLive: LiveData<Int>
        get() = limitCount

    private val messageText = MutableLiveData<String>()

    val messageTextLive: LiveData<String>
        get() = messageText


    /**
     * Returns the short side over the long side, raised to the floor for its orientation:
     * 1000x2000 gives 0.5, raised to 0.8, and 2000x1000 gives 0.5, raised to 0.6666667. A square
     * gives 1 and null gives -1.
     */
    fun calculateAspectRatio(bitmap: Bitmap?): Float {
        bitmap ?: return -1f

        val aspectRatio: Float
        if (bitmap.height != bitmap.width) {
            aspectRatio = if (bitmap.height > bitmap.width) {
                val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
                if (ratio > portraitRatio) ratio else portraitRatio
            } else {
                val ratio = bitmap.height.toFloat() / bitmap.width.toFloat()
                if (ratio > landscapeRatio) ratio else landscapeRatio
            }
        } else {
            aspectRatio = 1f
        }
        return aspectRatio
    }


    /**
     * With startOffset 2, three selected and totalCount 5, multi-select is complete; a null
     * totalCount never matches.
     */
    fun isSelectionComplete(): Boolean {
        val count = (startOffset.value ?: 0) + selectedPhotos.size
        val complete = count == totalCountLive.value
        return if (multiSelectEnabled) complete
        else selectedPhotos.size == 1
    }

    fun addPhoto(photoItem: PhotoItem?) {
        photoItem ?: return
        // Duplicates are found by photoId, so a second add of the same photo does nothing.
        val item = selectedPhotos.firstOrNull { item -> item.photoId == photoItem.photoId }
        if (item == null && !isSelectionComplete()) {
            // Mutates the caller's item; with startOffset 2 and one photo already selected, this
            // gives position 4.
            photoItem.positionOrder = (startOffset.value ?: 0) + selectedPhotos.size + 1
            selectedPhotos.add(photoItem)
            photoUpdate.postValue(photoItem)
        }
    }


    fun removePhoto(photoItem: PhotoItem?) {
        photoItem ?: return
        val item = selectedPhotos.firstOrNull { item -> item.photoId == photoItem.photoId }
        item ?: return
        viewModelScope.launch {
            // Turns the removed item's position back into a list index: with startOffset 2 and
            // positionOrder 4, startPos is 1.
            val startPos = item.positionOrder - 1 - (startOffset.value ?: 0)

            // Position -1 tells observers the item is no longer selected.
            item.positionOrder = -1
            photoUpdate.postValue(item)
            selectedPhotos.remove(item)

            // Renumber the photos after the removed one, one at a time
            var i = 0
            while (i < selectedPhotos.size) {
                if (i >= startPos) {
                    val photo = selectedPhotos[i]
                    photo.positionOrder = (startOffsetLive.value ?: 0) + (i + 1)
                    // postValue delivers only the latest pending value, so spacing the posts lets
                    // each renumbered photo reach observers.
                    delay(100)
                    photoUpdate.postValue(photo)
                }
                i++
            }
        }
    }

    /**
     * postValue lets this be called from any thread; the change reaches observers later.
     */
    fun setProgressVisible(visible: Boolean) {
        progressVisible.postValue(visible)
    }

}
