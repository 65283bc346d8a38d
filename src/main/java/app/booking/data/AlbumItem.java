package app.booking.data;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * One gallery album (a MediaStore bucket): the id of its first picture, the bucket id and name, and
 * the number of pictures. Rows come from BucketCursorLoader, whose columns are bucket id, bucket
 * name, picture id and (unnamed, last) count.
 */
public class AlbumItem {
    /** Id of the synthetic "all pictures" row; such an album applies no bucket filter. */
    public static final String ALL = String.valueOf(-1);
    public static final String ALL_PICTURES_BUCKET_ID = String.valueOf(-1);

    public final String id;
    public final String bucketId;
    public final String bucketName;
    public final String displayName;
    public final int count;

    public AlbumItem(String id, String bucketId, String bucketName, int count) {
        this.id = id;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.displayName = bucketName;
        this.count = count;
    }

    /** Reads the row the cursor stands on; a missing or non-numeric count gives 0. */
    public static AlbumItem fromCursor(Cursor cursor) {
        String countText = cursor.getString(cursor.getColumnCount() - 1);
        int count;
        try {
            count = countText == null ? 0 : Integer.parseInt(countText);
        } catch (NumberFormatException e) {
            count = 0;
        }
        return new AlbumItem(
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                count);
    }
}
