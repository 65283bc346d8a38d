package app.account;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * AppBaseActivity's dialog queue: registered when a queued dialog is added, it moves
 * the queue on when that dialog is destroyed, then unregisters itself.
 */
public final class DialogLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {

    public final AppBaseActivity activity;

    public DialogLifecycleCallback(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDestroyed(fm, f);
        if (f instanceof DialogFragment && activity.dialogQueue.contains(f)) {
            fm.unregisterFragmentLifecycleCallbacks(this);
            activity.showNextDialog((DialogFragment) f);
        }
    }
}
