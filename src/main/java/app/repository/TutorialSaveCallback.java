/*
 * Forwards a Parse save completion to TutorialFlagUpdater.onProfileSaved with the held
 * ResultLiveData, so the profile save's outcome ends the tutorial update chain.
 */
package app.repository;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.data.model.ResultLiveData;

public final class TutorialSaveCallback implements SaveCallback {
    public final ResultLiveData liveResource;

    public TutorialSaveCallback(ResultLiveData resultLiveData) {
        this.liveResource = resultLiveData;
    }

    @Override
    public final void done(ParseException exception) {
        TutorialFlagUpdater.onProfileSaved(this.liveResource, exception);
    }
}
