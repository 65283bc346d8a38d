/*
 * Holds a salon repository and a fixed set of observable holders for the photo screen. Each holder
 * is created once in the constructor and never replaced. Nothing in this class writes to them.
 */
package salon.photo.vm;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.region.live.SalonRepository;

import app.data.model.AfterTextWatcherHolder;
import app.data.model.CurrentTextWatcherHolder;

public final class SalonViewModel extends ViewModel {

    @NotNull
    public SalonRepository repository;
    @NotNull
    public final AfterTextWatcherHolder loadingEvent;
    @NotNull
    public final CurrentTextWatcherHolder photosLive;
    @NotNull
    public final CurrentTextWatcherHolder selectedLive;
    @NotNull
    public final AfterTextWatcherHolder errorEvent;
    @NotNull
    public final CurrentTextWatcherHolder uploadEvent;
    @NotNull
    public final CurrentTextWatcherHolder uploadLive;
    @NotNull
    public final AfterTextWatcherHolder retryEvent;
    @NotNull
    public final AfterTextWatcherHolder deleteEvent;

    public SalonViewModel(@NotNull SalonRepository repository) {
        super();
        this.repository = repository;
        this.loadingEvent = new AfterTextWatcherHolder();
        this.photosLive = new CurrentTextWatcherHolder();
        this.selectedLive = new CurrentTextWatcherHolder();
        this.errorEvent = new AfterTextWatcherHolder();
        this.uploadEvent = new CurrentTextWatcherHolder();
        this.uploadLive = new CurrentTextWatcherHolder();
        this.retryEvent = new AfterTextWatcherHolder();
        this.deleteEvent = new AfterTextWatcherHolder();
    }
}
