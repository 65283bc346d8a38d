/*
 * Parse save callback that passes the save error, which may be null, along with its stored live
 * data to PhoneAuthRepository.notifySignUpSuccess.
 */
package app.repository;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.core.livedata.SingleEventLiveData;

public final class SaveCallbackAdapter implements SaveCallback {
    public final SingleEventLiveData target;

    public SaveCallbackAdapter(SingleEventLiveData target) {

        this.target = target;
    }

    @Override
    public final void done(ParseException error) {
        PhoneAuthRepository.notifySignUpSuccess(this.target, error);
    }
}
