/*
 * Keeps the gallery's photo list as LiveData and fills it by running the photo query on the IO
 * dispatcher. It also keeps the content observer registered elsewhere, so that clearing the view
 * model can unregister it from the application's content resolver.
 */
package app.gallery

import android.database.ContentObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.booking.data.AlbumItem
import app.booking.data.PhotoItem
import jp.co.calralix.sybetix.SybetixApplication
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class GalleryViewModel : ViewModel() {
    val images = MutableLiveData<List<PhotoItem>>()
    val readonlyImages: LiveData<List<PhotoItem>> = images

    var repository: AlbumItem? = null

    /**
     * LoadImagesCoroutine sets this on its first run. A non-null value stops later runs from
     * registering a second observer.
     */
    var contentObserver: ContentObserver? = null

    suspend fun queryImages(): List<PhotoItem> {
        val list = mutableListOf<PhotoItem>()
        // Photos are collected on the IO dispatcher, and the list is returned only after that
        // block completes.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, QueryPhotosCoroutine(this@GalleryViewModel, list, null) as suspend CoroutineScope.() -> Unit)
        return list
    }

    override fun onCleared() {
        contentObserver?.let {
            SybetixApplication.getInstance().contentResolver.unregisterContentObserver(it)
        }
        super.onCleared()
    }
}
