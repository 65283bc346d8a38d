package support.callbacks;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

/**
 * Stands for the D8 companion of GetCallback's bridge method: the untyped done(Object, Throwable)
 * forwards to the callback's typed done(ParseObject, ParseException).
 */
public final class GetCallbackDefaults {
    private GetCallbackDefaults() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void $default$done(GetCallback callback, Object obj, Throwable throwable) {
        callback.done((ParseObject) obj, (ParseException) throwable);
    }
}
