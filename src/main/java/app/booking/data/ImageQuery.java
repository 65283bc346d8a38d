/*
 * Holds the MediaStore external images content URI and the column projection used to query images
 * with their bucket name and id.
 */
package app.booking.data;

import android.net.Uri;
import android.provider.MediaStore;

public final class ImageQuery {
    public static final ImageQuery INSTANCE = null;
    public static final Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final String[] projection = {"_id", "_data", "_display_name", "bucket_display_name", "bucket_id"};
}
