package app.repository;

import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;

/**
 * Logout action for a ResultLiveData: marks it loading, then logs the current Parse user out in
 * the background and reports the outcome through the callback.
 */
public final class LogOutHandler extends Lambda<Unit> implements Function1<ResultLiveData<Boolean>, Unit> {

    public static final LogOutHandler INSTANCE = new LogOutHandler();

    public LogOutHandler() {
        super(1);
    }

    /**
     * A null exception means the logout succeeded and posts TRUE. Any exception is posted as the
     * error.
     */
    public static final void onLogOut(ResultLiveData resultLiveData, ParseException parseException) {
        if (parseException == null) {
            resultLiveData.setSuccess(Boolean.TRUE);
        } else {
            resultLiveData.setError(parseException);
        }
    }

    @Override
    public Unit invoke(ResultLiveData<Boolean> resultLiveData) {
        resultLiveData.setLoading(0);
        ParseUser.logOutInBackground(new LogOutLiveResourceCallback(resultLiveData));
        return Unit.INSTANCE;
    }
}
