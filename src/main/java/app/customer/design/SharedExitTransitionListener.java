package app.customer.design;

import android.app.Activity;
import android.transition.Transition;

import androidx.fragment.app.Fragment;

/**
 * Listener on the activity's shared-element exit transition, added by
 * SharedTransitionHelper.onActivityReenter. When the return transition ends it removes itself and
 * the exit shared-element callback, so a later plain exit maps no elements.
 */
public final class SharedExitTransitionListener implements Transition.TransitionListener {
    public final SharedTransitionHelper helper;

    public SharedExitTransitionListener(SharedTransitionHelper sharedTransitionHelper) {
        this.helper = sharedTransitionHelper;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        Fragment fragment = this.helper.fragmentRef.get();
        Activity activity = fragment != null ? fragment.getActivity() : null;
        if (activity != null) {
            activity.setExitSharedElementCallback(null);
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        onTransitionEnd(transition);
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
