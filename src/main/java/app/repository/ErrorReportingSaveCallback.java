/*
 * Adapts a Parse save completion to PhoneAuthRepository.onStatusSaved, passing the stored
 * SingleEventLiveData and the save's exception, which is null when the save succeeded.
 */
package app.repository;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.core.livedata.SingleEventLiveData;

public final class ErrorReportingSaveCallback implements SaveCallback {
    public final SingleEventLiveData listener;

    public ErrorReportingSaveCallback(SingleEventLiveData singleEventLiveData) {
        this.listener = singleEventLiveData;
    }

    @Override
    public final void done(ParseException e) {
        PhoneAuthRepository.onStatusSaved(this.listener, e);
    }
}
