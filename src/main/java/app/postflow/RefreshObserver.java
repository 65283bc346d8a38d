/*
 * Passes each event to the recommend-post fragment's static click handler, ignoring the event's
 * value beyond casting it to a number.
 */
package app.postflow;

import androidx.lifecycle.Observer;

public final class RefreshObserver<T> implements Observer<T> {
    public final RecommendPostFragment fragment;

    public RefreshObserver(RecommendPostFragment recommendPostFragment) {
        this.fragment = recommendPostFragment;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();
        RecommendPostFragment.onClickEvent(this.fragment);
    }
}
