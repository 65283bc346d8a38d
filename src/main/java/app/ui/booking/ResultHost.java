package app.ui.booking;

import com.parse.ParseException;

/**
 * Holds ResultHandler, the receiver that ResultForwardCallback hands a cloud function result to.
 */
public final class ResultHost {
    public interface ResultHandler {
        void onResult(Object result, ParseException e);
    }
}
