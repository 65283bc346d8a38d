/*
 * Loads image rows in the background, groups them by bucket, and returns an in-memory cursor with
 * one summary row per bucket after a leading all-pictures row. The superclass query runs first.
 * For each bucket id seen for the first time, a second query on the external images store counts
 * that bucket's images, and the id and name from that first row are kept. The source cursor is
 * closed in a finally block, so it is released even if a column lookup throws, and callers read
 * only the MatrixCursor that is returned.
 */
package app.data.gallery;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import java.util.HashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.booking.data.AlbumItem;

public class BucketCursorLoader extends CursorLoader {

    /**
     * The order is relied on by index in loadInBackground: element 0 is read as the row id, 1 as
     * the bucket id and 2 as the bucket name.
     */
    public static final String[]
            PROJECTION = {"_id", "bucket_id", "bucket_display_name"};
    public static final String ALL_BUCKETS_ID = String.valueOf(-1);
    /**
     * Kept so loadInBackground can reach the content resolver for the per-bucket count queries.
     */
    public Context context;

    public BucketCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        this.context = context;
    }

    @Override
    public Cursor loadInBackground() {
        final Cursor cursor = super.loadInBackground();
        final HashMap<String, AlbumItem> bucketIdToName = new HashMap<>();
        int count;

        try {
        // An empty or null source cursor skips grouping, so the result holds only the all-pictures
        // row.
        if (cursor != null && cursor.moveToFirst()) {
            final int bucketColumnId =
                    cursor.getColumnIndexOrThrow(PROJECTION[1]);
            final int bucketColumnName =
                    cursor.getColumnIndexOrThrow(PROJECTION[2]);
            final int idColumn =
                    cursor.getColumnIndexOrThrow(PROJECTION[0]);
            do {
                final String bucketId = cursor.getString(bucketColumnId);
                final String bucketName = cursor.getString(bucketColumnName);
                final String id = cursor.getString(idColumn);
                // Only the first row of each bucket triggers a count query and supplies the stored
                // id and name. For example, rows in buckets A, A, B give two count queries, and A
                // keeps the id of its first row.
                if (!bucketIdToName.containsKey(bucketId)) {
                    final Cursor mediaCursor = context.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            null,
                            "bucket_id=?",
                            new String[]{bucketId},
                            null
                    );
                    if (mediaCursor != null) {
                        try {
                            // The count is the row total of the per-bucket query, or 0 when that
                            // query has no first row.
                            count = mediaCursor.moveToFirst() ? mediaCursor.getCount() : 0;
                        } catch (Throwable x) {
                            // If closing also fails, that error is attached as suppressed so the
                            // original failure is the one rethrown.
                            try {
                                mediaCursor.close();
                            } catch (Throwable y) {
                                x.addSuppressed(y);
                            }
                            throw x;
                        }
                    } else {
                        count = 0;
                    }
                    if (mediaCursor != null) {
                        mediaCursor.close();
                    }
                    bucketIdToName.put(bucketId, new AlbumItem(id, bucketId, bucketName, count));
                }
            } while (cursor.moveToNext());
        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Column order matches the row arrays added below: bucket id, bucket name, row id, then
        // the count column.
        String[] columns = new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media._ID, ""};
        final MatrixCursor matrixCursor = new MatrixCursor(columns);
        // First row stands for all pictures
        matrixCursor.addRow(new String[]{AlbumItem.ALL_PICTURES_BUCKET_ID,
                getContext().getString(R.string.gallery_all_pictures),
                ALL_BUCKETS_ID, ALL_BUCKETS_ID});

        // HashMap iteration order is unspecified, so the bucket rows after the first come in no
        // fixed order.
        for (Map.Entry<String, AlbumItem> item : bucketIdToName.entrySet()) {
            final AlbumItem albumItem = item.getValue();
            // The int count is turned into a string by concatenation so it fits the all-string
            // row.
            matrixCursor.addRow(new String[]{albumItem.bucketId, albumItem.bucketName, albumItem.id,
                    albumItem.count + ""});
        }
        return matrixCursor;
    }
}
