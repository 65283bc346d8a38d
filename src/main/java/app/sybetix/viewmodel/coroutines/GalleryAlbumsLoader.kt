/*
 * Queries MediaStore images newest first and groups them into albums, which are posted to the view
 * model's selectedItems live data. The list starts with an "all images" album, and every row's
 * photo is added to it. Each row's photo also goes into a folder album keyed by its folder path,
 * and the first row seen in a folder creates that album with its own file as the cover. The cursor
 * is closed in the finally block. Albums are posted even after a caught exception, but only when
 * the query returned a cursor.
 */
package app.sybetix.viewmodel.coroutines

import android.provider.MediaStore
import app.booking.data.AlbumCustom
import app.booking.data.ImageQuery
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.viewmodel.GalleryMultiSelectViewModel
import jp.sybetix.app.android.R

/** Scans MediaStore images and maps them into grouped gallery albums for the selector screen. */
class GalleryAlbumsLoader(
    private val viewModel: GalleryMultiSelectViewModel
) {

    fun load() {
        val data = viewModel.selectedItems
        val repository = viewModel.galleryMultiSelectRepository
        val albums = ArrayList<AlbumCustom>()
        // Folder paths already turned into albums, so a folder is created only once even when its
        // bucket id repeats.
        val checked = ArrayList<String>()

        val cursor = repository.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ImageQuery.projection,
            null,
            null,
            "date_added DESC"
        )

        if (cursor != null) {
            try {
                // On an empty cursor this returns false and the first read below throws; the catch
                // logs it, and only the "all images" album gets posted.
                cursor.moveToFirst()
                val allImages =
                    SybetixApplication.getAppContext().getString(R.string.txt_album_all_images)
                val album = AlbumCustom(
                    "",
                    "",
                    allImages,
                    0,
                    "",
                    null, 0x20
                )
                albums.add(album)

                while (true) {
                    val id =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
                    val mediaId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                    val name = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    )
                    val data = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    )

                    // The folder path up to and including the bucket name, e.g.
                    // "/sdcard/DCIM/Camera/a.jpg" with name "Camera" gives "/sdcard/DCIM/Camera/".
                    // Without a bucket name in the path, the folder of the file itself is used.
                    val nameIndex = if (name != null) data.indexOf("$name/") else -1
                    val addName = if (nameIndex >= 0) {
                        data.substring(0, nameIndex) + "$name/"
                    } else {
                        data.substringBeforeLast('/') + "/"
                    }

                    // The first album with an empty albumId receives every row's photo; only a
                    // non-null, empty firstPic is replaced, so a null cover stays null here.
                    albums.firstOrNull { it.albumId.isEmpty() }?.apply {
                        if (firstPic?.isEmpty() == true) {
                            firstPic = data
                        }
                        addPhoto(mediaId, data)
                    }

                    // New folder: its album uses this row as the cover and first photo; for
                    // example, "/sdcard/DCIM/Camera/a.jpg" creates the album
                    // "/sdcard/DCIM/Camera/".
                    if (!checked.contains(addName)) {
                        checked.add(addName)
                        AlbumCustom(
                            id,
                            addName,
                            name,
                            0,
                            data,
                            null, 0x20
                        ).apply {
                            addPhoto(mediaId, data)
                            albums.add(this)
                        }
                    } else {
                        for (index in 0 until albums.size) {
                            // Prefix match, so an addName of "/a/B/" adds the photo to albums with
                            // the paths "/a/B/" and "/a/B/C/".
                            if (albums[index].path.startsWith(addName)) {
                                if (albums[index].firstPic.isNullOrEmpty()) {
                                    albums[index].firstPic = data
                                }
                                albums[index].addPhoto(mediaId, data)
                            }
                        }
                    }

                    // Stops after the last row; the finally block closes the cursor again.
                    if (!cursor.moveToNext()) {
                        cursor.close()
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }

            // Albums are only published when the query returned a cursor
            data.postValue(albums)
        }
    }
}
