/*
 * View model holding two click event sources and three Boolean LiveData flags; flag exposes
 * mutableFlag as read-only LiveData.
 */
package app.ixtetia.profileimage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.model.ClickEventSource;

public final class FlagViewModel extends ViewModel {
    public final ClickEventSource eventsA = new ClickEventSource();
    public final ClickEventSource eventsB = new ClickEventSource();
    public final MutableLiveData<Boolean> mutableFlag = new MutableLiveData<>();
    public final LiveData<Boolean> flag;
    public final MutableLiveData<Boolean> mutableFirstFlag;
    public final MutableLiveData<Boolean> mutableSecondFlag;

    {
        LiveData<Boolean> liveFlag = mutableFlag;
        this.flag = liveFlag;
        this.mutableFirstFlag = new MutableLiveData<>();
        this.mutableSecondFlag = new MutableLiveData<>();
    }

    public final void setFlag(boolean flag) {
        // postValue works from any thread; observers get the value later on the main thread, and
        // several posts before then keep only the last.
        mutableFlag.postValue(flag);
    }

    public final void setFirstFlag(boolean flag) {
        mutableFirstFlag.postValue(flag);
    }
}
