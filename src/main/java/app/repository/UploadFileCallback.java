/*
 * Resumes a suspended coroutine when a ParseFile save finishes: success resumes it with the
 * ParseFile given at construction, and an error resumes it with a failure wrapping the
 * ParseException.
 */
package app.repository;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.SaveCallback;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class UploadFileCallback implements SaveCallback {
    public final Continuation<ParseFile> continuation;
    public final ParseFile file;

    public UploadFileCallback(Continuation<? super ParseFile> continuation, ParseFile parseFile) {
        // The unchecked cast narrows the wildcard type so resumeWith accepts the ParseFile
        // directly.
        this.continuation = (Continuation<ParseFile>) continuation;
        this.file = parseFile;
    }

    @Override
    public final void done(ParseException exception) {
        if (exception == null) {
            this.continuation.resumeWith(this.file);
        } else {
            this.continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
