package app.repository;

import com.parse.LogOutCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

/**
 * Logout callback that delegates to LogOutHandler.onLogOut, where a null exception means success.
 */
public final class LogOutLiveResourceCallback implements LogOutCallback {

    public final ResultLiveData resultLiveData;

    public LogOutLiveResourceCallback(ResultLiveData resultLiveData) {
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final void done(ParseException parseException) {
        LogOutHandler.onLogOut(this.resultLiveData, parseException);
    }
}
