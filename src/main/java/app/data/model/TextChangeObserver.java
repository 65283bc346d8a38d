/*
 * Turns one chosen TextWatcher callback into single events on a LiveData. The constructor fixes
 * the watch type and builds textWatcher. Each of its three callbacks emits the constant 1 only
 * when it matches that type. Callers add the watcher to a text view and subscribe through
 * observeChanges, which tells them that the text changed but not what it now is.
 */
package app.data.model;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.core.livedata.SingleEventLiveData;

public class TextChangeObserver {

    public enum WatchType{
        BEFORE,
        CURRENT,
        AFTER
    }

    public TextChangeObserver(WatchType type){
        this.watchType = type;
        changes = new SingleEventLiveData<>();

        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(
                    final CharSequence s,
                    final int start,
                    final int count,
                    final int after
            ) {
                // The payload is always 1; the CharSequence and the indices are dropped.
                if (watchType == WatchType.BEFORE) changes.setValue(1);
            }

            @Override
            public void onTextChanged(
                    final CharSequence s,
                    final int start,
                    final int before,
                    final int count
            ) {
                if (watchType == WatchType.CURRENT) changes.setValue(1);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // setValue needs the main thread, which is where a view's TextWatcher callbacks
                // arrive.
                if (watchType == WatchType.AFTER) changes.setValue(1);
            }
        };

    }

    public final SingleEventLiveData<Integer> changes;
    public final TextWatcher textWatcher;

    public final WatchType watchType;

    /**
     * Observes text change events with the lifecycle of the owner.
     */
    @MainThread
    public final void observeChanges(@NonNull LifecycleOwner owner, @NonNull Observer<Integer> observer) {
        changes.observe(owner, observer);
    }
}
