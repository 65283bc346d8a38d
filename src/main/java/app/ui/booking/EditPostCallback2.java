/*
 * A Parse FunctionCallback that hands a cloud function's result and its ParseException to
 * EditPostFragment.onPostSaved. The generic Object/Throwable overload is delegated to
 * DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.EditPostFragment;

public final class EditPostCallback2 implements FunctionCallback {
    public final EditPostFragment fragment;

    public EditPostCallback2(EditPostFragment editPostFragment) {
        this.fragment = editPostFragment;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.fragment.onPostSaved(result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
