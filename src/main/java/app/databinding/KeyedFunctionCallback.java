/*
 * Cloud-function callback that forwards the result and exception to
 * SybetixApplication.onSaveResult, along with the key fixed at construction. One handler can then
 * tell separate calls apart.
 */
package app.databinding;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.SybetixApplication;

public final class KeyedFunctionCallback implements FunctionCallback<Object> {
    public final String key;

    public KeyedFunctionCallback(String key) {
        this.key = key;
    }

    @Override
    public final void done(Object result, ParseException e) {
        SybetixApplication.onSaveResult(this.key, result, e);
    }
}
