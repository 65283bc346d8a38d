package app.data.model;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.core.livedata.SingleEventLiveData;

/**
 * Provides a click listener that emits an event to the observers of this source on every click.
 */
public final class ClickEventSource {

    public final SingleEventLiveData<Integer> clickEvent = new SingleEventLiveData<>();

    public ClickEventSource() {
        super();
    }

    /**
     * Every click sends the same value 1, so observers should treat each delivery as one click.
     * Click listeners run on the main thread, which setValue requires.
     */
    public final View.OnClickListener clickListener = view -> clickEvent.setValue(1);

    /**
     * Observes click events with the lifecycle of the owner.
     */
    @MainThread
    public final void observeClicks(@NonNull LifecycleOwner owner, @NonNull Observer<Integer> observer) {
        clickEvent.observe(owner, observer);
    }
}
