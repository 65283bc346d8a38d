/*
 * Forwards each event from the observed LiveData to the fragment's static click handler; the value
 * is cast to a number but otherwise ignored.
 */
package app.forceupdate.phone;

import androidx.lifecycle.Observer;

public final class ForceUpdateObserver<T> implements Observer<T> {
    public final ForceUpdatePhoneFragment fragment;

    public ForceUpdateObserver(ForceUpdatePhoneFragment forceUpdatePhoneFragment) {
        this.fragment = forceUpdatePhoneFragment;
    }

    @Override
    public final void onChanged(T t) {
        ((Number) t).intValue();
        ForceUpdatePhoneFragment.onClickEvent(this.fragment);
    }
}
