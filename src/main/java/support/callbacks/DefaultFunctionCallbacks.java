package support.callbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * Stands for the D8 companion of FunctionCallback's bridge method: the untyped done(Object, Throwable)
 * forwards to the callback's typed done(Object, ParseException).
 */
public final class DefaultFunctionCallbacks {
    private DefaultFunctionCallbacks() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void $default$done(FunctionCallback callback, Object obj, Throwable throwable) {
        callback.done(obj, (ParseException) throwable);
    }
}
