/*
 * Pre-draw action queued by GridTransitionHandler.scrollTo that resumes the activity's postponed
 * enter transition once the scrolled list is about to draw. It does nothing when the fragment has
 * no activity.
 */
package app.customer.design;

import android.app.Activity;
import android.view.View;

public final class StartTransitionRunnable implements Runnable {
    public final View view;
    public final DesignListFragment fragment;

    @Override
    public final void run() {
        Activity it = this.fragment.getActivity();
        if (it != null) {
            it.startPostponedEnterTransition();
        }
    }

    public StartTransitionRunnable(View view, DesignListFragment designListFragment) {
        this.view = view;
        this.fragment = designListFragment;
    }
}
