/*
 * Maps each Resource update onto the fragment's UI by its status ordinal: 0 shows loading, 1 hides
 * it and shows the exception's message, 2 hides it and returns to the caller with RESULT_OK; any
 * other ordinal is ignored.
 */
package app.postflow;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.account.AppBaseActivity;
import app.data.model.Resource;

public final class PostStateObserver<T> implements Observer<T> {
    public final RecommendPostFragment fragment;

    public PostStateObserver(RecommendPostFragment recommendPostFragment) {
        this.fragment = recommendPostFragment;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        // Depends on the declaration order of the status enum; reordering its constants changes
        // which branch runs.
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    RecommendPostFragment.hideLoading(this.fragment);
                    // Set before going back so the caller receives it.
                    this.fragment.requireActivity().setResult(Activity.RESULT_OK);
                    this.fragment.requireActivity().onBackPressed();
                }
            } else {
                RecommendPostFragment.hideLoading(this.fragment);
                Exception exception = resource.exception;
                // With no exception attached, the message passed on is null.
                String message = exception == null ? null : exception.getLocalizedMessage();
                ((AppBaseActivity) this.fragment.getActivity()).showMessage(message);
            }
        } else {
            RecommendPostFragment.showLoading(this.fragment);
        }
    }
}
