/*
 * Holds the constants for the image query: the external MediaStore images content URI and a
 * projection of the id, display name and date-added columns. QueryPhotosCoroutine reads the first
 * two and sorts by date_added.
 */
package app.gallery;

import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreQuery {
    public static final MediaStoreQuery INSTANCE = null;
    public static final Uri imageUri;
    public static final String[] projection;

    static {
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(externalContentUri, "EXTERNAL_CONTENT_URI");
        imageUri = externalContentUri;
        projection = new String[]{"_id", "_display_name", "date_added"};
    }
}
