/*
 * Backs the schedule screen with a set of click-event sources, a loader for the page data and a
 * per-user lock flag kept in app preferences. schedulePage hands a new IxtetiaPageFetcher over the
 * shared repository to BindingAdapters.liveResource, so each call passes its own fetcher.
 * isScheduleLocked and setScheduleLocked both depend on the current Parse user's object id.
 * Without a signed-in user the first returns null and the second writes nothing.
 */
package app.ixtetia.booking.history;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.jetbrains.annotations.NotNull;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;

import app.data.model.ClickEventSource;
import app.data.model.Resource;

import app.util2.AppPreferences;

import app.util.BindingAdapters;

public final class ScheduleViewModel extends ViewModel {

    public final TutorialRepository _repository;
    @NotNull
    public final ClickEventSource lockEvent;
    @NotNull
    public final ClickEventSource unlockEvent;
    @NotNull
    public final ClickEventSource scheduleEvent;
    @NotNull
    public final ClickEventSource tutorialEvent;
    @NotNull
    public final ClickEventSource pageEvent;
    @NotNull
    public final ClickEventSource errorEvent;
    @NotNull
    public final ClickEventSource refreshEvent;

    public ScheduleViewModel(TutorialRepository repository) {
        super();
        this._repository = repository;
        this.lockEvent = new ClickEventSource();
        this.unlockEvent = new ClickEventSource();
        this.scheduleEvent = new ClickEventSource();
        this.tutorialEvent = new ClickEventSource();
        this.pageEvent = new ClickEventSource();
        this.errorEvent = new ClickEventSource();
        this.refreshEvent = new ClickEventSource();
    }

    /**
     * Returns one of three states. It gives null when no user is signed in, when the id is empty,
     * or when no lock value was ever stored for that user; otherwise it gives the stored boolean.
     */
    public final Boolean isScheduleLocked() {
        Boolean locked = null;

        ParseObject currentUser = ParseUser.getCurrentUser();

        String userId;
        if (currentUser != null) {
            userId = currentUser.getObjectId();
        } else {
            userId = null;
        }

        // TextUtils.isEmpty treats null and zero-length ids alike, so both skip the lookup.
        if (!TextUtils.isEmpty(userId)) {
            // The key is per user: id abc gives abc_ixtetia_lock_schedule.
            String key = String.format("%s_ixtetia_lock_schedule", userId);

            // Checking containsKey first is what separates "never set" (null) from an explicit
            // false. The false default below only applies once the key is known to exist.
            if (AppPreferences.containsKey(key)) {
                locked = AppPreferences.getBooleanOrDefault(key, false);
            }
        }

        return locked;
    }

    @NotNull
    public final LiveData<Resource<IxtetiaPageModel>> schedulePage() {
        return BindingAdapters.liveResource(new IxtetiaPageFetcher(this._repository));
    }

    /**
     * Without a current user or object id the value is silently dropped rather than stored.
     */
    public final void setScheduleLocked(boolean value) {
        ParseObject currentUser = ParseUser.getCurrentUser();

        if (currentUser != null) {
            String userId = currentUser.getObjectId();
            if (userId != null) {
                AppPreferences.setIxtetiaLockSchedule(userId, value);
            }
        }
    }
}
