package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.fragment.EditPostFragment;
import jp.co.calralix.sybetix.model.gson.PostDetail;

public final class EditPostCallback implements FunctionCallback {
    public final EditPostFragment fragment;

    public EditPostCallback(EditPostFragment editPostFragment) {
        this.fragment = editPostFragment;
    }

    @Override
    public final void done(Object result, ParseException e) {
        // On failure result may be null, and the null cast succeeds, so the fragment receives (null,
        // e).
        this.fragment.onPostDetailLoaded((PostDetail) result, e);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
