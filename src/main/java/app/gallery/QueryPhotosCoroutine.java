/*
 * Suspend block that reads image rows from MediaStore and appends them to a list owned by
 * GalleryViewModel. It asks the view model for the selected album and builds a filter on that
 * album's bucket, or no filter for the all-images case. It then queries newest first. Each row
 * becomes a PhotoItem built from its id and display name, and a row is kept only if the name ends
 * in .jpg, .jpeg or .png in any letter case. The list passed in is filled in place, so the caller
 * reads the results from that list after the block returns.
 */
package app.gallery;

import android.database.Cursor;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.Locale;

import jp.co.calralix.sybetix.SybetixApplication;

import app.booking.data.AlbumItem;
import app.booking.data.PhotoItem;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

@DebugMetadata(c = "jp.co.calralix.sybetix.view.gallery.GalleryViewModel$queryPhotos$2", f = "GalleryViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryPhotosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;
    public final List<PhotoItem> photos;

    public QueryPhotosCoroutine(GalleryViewModel galleryViewModel, List<PhotoItem> list, Continuation<? super QueryPhotosCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = galleryViewModel;
        this.photos = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh block for the same view model and list and runs it at once; the first
        // argument is not used.
        return new QueryPhotosCoroutine(this.viewModel, this.photos, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String[] whereArgs;
        String where;
        AlbumItem album = this.viewModel.getRepository();
        Uri contentUri = MediaStoreQuery.imageUri;
        String[] projection = MediaStoreQuery.projection;
        // A null album, or one whose id equals AlbumItem.ALL, means no selection filter, so every
        // image row is returned.
        if (album == null || AlbumItem.ALL.equals(album.id)) {
            where = null;
            whereArgs = null;
        } else {
            String bucketId = album.bucketId;
            Intrinsics.checkNotNullExpressionValue(bucketId, "album.bucketId");
            where = "bucket_id = ? and (_size > ? or _size is null)";
            whereArgs = new String[]{bucketId, "0"};
        }
        Cursor cursor = SybetixApplication.instance.getContentResolver().query(contentUri, projection, where, whereArgs, "date_added DESC");
        // A null cursor ends the block with null instead of Unit and leaves the list untouched.
        if (cursor == null) {
            return null;
        }
        List<PhotoItem> photos = this.photos;
        try {
            while (cursor.moveToNext()) {
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                // A null display name becomes an empty string, which then fails the extension
                // check below and drops the row.
                PhotoItem photoItem = new PhotoItem(cursor.getLong(cursor.getColumnIndex("_id")), displayName == null ? "" : displayName, null, null, false, null, 0, false, 252);
                String name = photoItem.displayName;
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Lower-casing with Locale.ROOT keeps the check independent of the device
                // language; for example, IMG_1.JPG becomes img_1.jpg and matches .jpg.
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (!kotlin.text.StringsKt.endsWith(lowerCase, ".jpg", false) && !kotlin.text.StringsKt.endsWith(lowerCase, ".jpeg", false) && !kotlin.text.StringsKt.endsWith(lowerCase, ".png", false)) {
                    photoItem = null;
                }
                if (photoItem != null) {
                    photos.add(photoItem);
                }
            }
        } catch (Throwable throwable) {
            // The cursor is closed on both the failing path and the normal one, and on failure the
            // throwable is rethrown after the close.
            CloseableKt.closeFinally(cursor, throwable);
            throw throwable;
        }
        CloseableKt.closeFinally(cursor, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryPhotosCoroutine(this.viewModel, this.photos, (Continuation) continuation);
    }
}
