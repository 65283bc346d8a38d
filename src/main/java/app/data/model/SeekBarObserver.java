/*
 * Turns seek bar listener callbacks of one chosen kind into single events on a LiveData. The
 * constructor fixes the event type and builds seekBarListener. Each of its three callbacks checks
 * that type and emits the current progress only when it matches. Callers attach the listener to a
 * SeekBar and subscribe through observeChanges.
 */
package app.data.model;

import android.widget.SeekBar;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.core.livedata.SingleEventLiveData;

public class SeekBarObserver {

    public SeekBarObserver(SeekBarEvent type) {
        this.type = type;
        changes = new SingleEventLiveData<>();
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (SeekBarObserver.this.type == SeekBarEvent.PROGRESS_CHANGE) {
                    // Uses setValue directly because seek bar callbacks arrive on the main thread;
                    // it fires for programmatic changes too, since fromUser is ignored.
                    changes.setValue(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (SeekBarObserver.this.type == SeekBarEvent.START_TRACKING_TOUCH) {
                    // A null seek bar reports a progress of 0.
                    changes.setValue(seekBar == null ? 0 : seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (SeekBarObserver.this.type == SeekBarEvent.STOP_TRACKING_TOUCH) {
                    changes.setValue(seekBar == null ? 0 : seekBar.getProgress());
                }
            }
        };
    }

    public final SingleEventLiveData<Integer> changes;
    public final SeekBar.OnSeekBarChangeListener seekBarListener;

    public final SeekBarEvent type;

    /**
     * Observes seek bar events of the configured type with the lifecycle of the owner.
     */
    @MainThread
    public final void observeChanges(LifecycleOwner owner, Observer<Integer> observer) {
        changes.observe(owner, observer);
    }

    /**
     * Preset that emits on every progress change.
     */
    public static final class ProgressChangeObserver extends SeekBarObserver {

        public ProgressChangeObserver() {
            super(SeekBarEvent.PROGRESS_CHANGE);
        }
    }

    public enum SeekBarEvent {
        START_TRACKING_TOUCH,
        PROGRESS_CHANGE,
        STOP_TRACKING_TOUCH
    }
}
