/*
 * Closes the screen whenever the observed LiveData emits, by forwarding a back press to the
 * fragment's host activity; the emitted value is ignored.
 */
package app.changephone.ui;

import androidx.lifecycle.Observer;

public final class BackPressObserver<T> implements Observer<T> {
    public final EditPhoneEmailFragment fragment;

    public BackPressObserver(EditPhoneEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        fragment.requireActivity().onBackPressed();
    }
}
