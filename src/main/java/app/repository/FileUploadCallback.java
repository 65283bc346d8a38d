/*
 * Resumes a suspended coroutine when a Parse save of an Image finishes. On success the coroutine
 * gets a pair of the image's object id and the URL of its thumbnail or data file; on failure it
 * resumes with the ParseException as a failure result.
 */
package app.repository;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import app.parse.model.Image;
import kotlin.ResultKt;

public final class FileUploadCallback implements SaveCallback {
    public final Continuation<Pair<String, String>> continuation;
    public final Image image;

    public FileUploadCallback(Continuation<? super Pair<String, String>> continuation, Image image) {
        this.continuation = (Continuation<Pair<String, String>>) continuation;
        this.image = image;
    }

    @Override // com.parse.SaveCallback
    public final void done(ParseException parseException) {
        if (parseException == null) {
            this.continuation.resumeWith(new Pair(this.image.getObjectId(), this.image.getThumbnailOrData().getUrl()));
        } else {
            this.continuation.resumeWith(ResultKt.createFailure(parseException));
        }
    }
}
