/*
 * Loads photos into the view model. On the first run only, it also registers an observer on the
 * image URI, including descendant URIs, and that observer's change callback launches this same
 * load again in the view model's scope.
 */
package app.gallery

import android.os.Handler
import androidx.lifecycle.viewModelScope
import jp.co.calralix.sybetix.SybetixApplication
import kotlinx.coroutines.launch

suspend fun LoadImagesCoroutine(viewModel: GalleryViewModel) {
    val list = viewModel.queryImages()

    viewModel.images.postValue(list)
    if (viewModel.contentObserver == null) {
        SybetixApplication.getInstance().contentResolver.apply {
            val uri = MediaStoreQuery.imageUri
            val handler = Handler()
            registerContentObserver(uri, true,
                PhotoContentObserver({
                    viewModel.viewModelScope.launch {
                        LoadImagesCoroutine(viewModel)
                    }
                }, handler).also { viewModel.contentObserver = it }
            )
        }
    }
}
