/*
 * Tracks a photo selection spread over albums and the item in focus, and saves bitmaps to files
 * through the image storage. The selection is assigned from outside through selectedItems. The
 * setters find photos by photoId in every album and change them in place without posting a new
 * list, so observers are not notified. Saving reports loading first, then the file or the
 * exception.
 */
package jp.co.calralix.sybetix.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.data.AlbumCustom
import app.booking.data.CropState
import app.booking.data.PhotoItem
import app.data.model.Resource
import app.repository.ImageStorage
import app.util.emitLoading
import app.util.resultLiveData
import java.io.File
import kotlinx.coroutines.launch

class GalleryMultiSelectViewModel(internal val galleryMultiSelectRepository: ImageStorage) :
  ViewModel() {

  /**
   * While this has no value, the setters below change nothing.
   */
  internal val selectedItems = MutableLiveData<ArrayList<AlbumCustom>>()
  val selectedItemsLiveData: LiveData<ArrayList<AlbumCustom>> = selectedItems

  private val currentItem = MutableLiveData<AlbumCustom>()
  val currentItemLiveData: LiveData<AlbumCustom> = currentItem

  fun setCurrentItem(item: AlbumCustom) {
    currentItem.value = item
  }

  override fun onCleared() {
    super.onCleared()
  }

  fun saveBitmapToFile(bitmap: Bitmap): LiveData<Resource<File>> = resultLiveData {
    emitLoading()
    viewModelScope.launch {
    try {
      val file = galleryMultiSelectRepository.saveBitmap(bitmap)
      onSuccess(file)
    } catch (e: Exception) {
      onError(e)
    }
    }
  }

  /**
   * Only the first matching photo in each album is updated, and a null folder clears its crop
   * state. The callback runs even when nothing matched, but not when item is null.
   */
  fun setItemFolder(item: PhotoItem?, folder: CropState?, callback: (() -> Unit)?) {
    if (item == null) return
    selectedItems.value?.forEach { albumCustom ->
      albumCustom.photoList.firstOrNull { it.photoId == item.photoId }?.let {
        //update thông tin crop folder, tag
        it.cropState = folder
      }
    }

    callback?.invoke()
  }

  fun setItemChecked(item: PhotoItem?, checked: Boolean) {
    if (item == null) return
    selectedItems.value?.forEach { albumCustom ->
      albumCustom.photoList.firstOrNull { it.photoId == item.photoId }?.let {
        it.isReviewing = checked
      }
    }
  }

  fun setItemEnabled(item: PhotoItem?, enabled: Boolean) {
    if (item == null) return
    selectedItems.value?.forEach { albumCustom ->
      albumCustom.photoList.firstOrNull { it.photoId == item.photoId }?.let {
        it.selected = enabled
      }
    }
  }

}
