package app.repository;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import app.booking.data.AppConstants;
import app.booking.data.ImageQuery;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public final class ImageStorage {

    public final ContentResolver contentResolver;

    public ImageStorage(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    // Suspends until the observed content reports a change.
    public final Object awaitContentChange(Continuation<? super Boolean> continuation) {
        // Each call registers a new observer with notifyForDescendants set to true. Changes under
        // child URIs of the content URI also resume the wait.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        ContentResolver resolver = this.contentResolver;
        Uri uri = ImageQuery.externalContentUri;
        ContentChangeContinuation listener = new ContentChangeContinuation(safeContinuation);
        // The no-argument Handler binds to the calling thread's Looper. So this must run on a
        // thread with a Looper, and onChange is delivered on that thread.
        Handler handler = new Handler();
        resolver.registerContentObserver(uri, true, new ContentObserverAdapter(listener, handler));
        return safeContinuation.getOrThrow();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, the maximum, into the cache directory. The file
     * is named from the current time in milliseconds with a .jpg suffix.
     */
    public final Object saveBitmap(Bitmap bitmap, Continuation<? super File> continuation) throws IOException {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        File file = new File(AppConstants.cacheDirectory);
        if (!file.exists()) {
            // The mkdirs result is ignored. If the directory cannot be made, opening the stream
            // below throws.
            file.mkdirs();
        }
        File imageFile = new File(file.getAbsoluteFile().toString() + File.separator + Calendar.getInstance().getTimeInMillis() + ".jpg");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (Throwable e) {
            // On failure the stream is flushed and closed only if it was opened, then the
            // exception is rethrown.
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            throw e;
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        // Resuming before getOrThrow means the file is returned directly rather than a suspension
        // marker.
        safeContinuation.resumeWith(imageFile);
        return safeContinuation.getOrThrow();
    }
}
