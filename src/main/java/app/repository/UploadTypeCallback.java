/*
 * Resumes a suspended coroutine when an Image save finishes: success yields the Image's object id,
 * and an error yields a failure wrapping the ParseException.
 */
package app.repository;

import com.parse.ParseException;
import com.parse.SaveCallback;

import kotlin.coroutines.Continuation;

import app.parse.model.Image;
import kotlin.ResultKt;

public final class UploadTypeCallback implements SaveCallback {
    public final Continuation<String> continuation;
    public final Image image;

    public UploadTypeCallback(Continuation<? super String> continuation, Image image) {
        this.continuation = (Continuation<String>) continuation;
        this.image = image;
    }

    @Override
    public final void done(ParseException exception) {
        if (exception == null) {
            // The id is read here, after the save completed, because an object that has not yet
            // been saved has no object id.
            this.continuation.resumeWith(this.image.getObjectId());
        } else {
            this.continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
