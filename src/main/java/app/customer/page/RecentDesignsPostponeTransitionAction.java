package app.customer.page;

import android.app.Activity;
import android.view.View;

/**
 * Runs once from a pre-draw listener to resume the postponed enter transition of the fragment's
 * activity.
 */
public final class RecentDesignsPostponeTransitionAction implements Runnable {
    public RecentDesignsPostponeTransitionAction(View view, CustomerPageNewFragment fragment) {
      this.view = view;
      this.fragment = fragment;
    }
  
    public final View view;
    public final CustomerPageNewFragment fragment;
  
    @Override
    final public void run() {
      Activity activity = this.fragment.getActivity();
      // getActivity is null while the fragment is detached, and then nothing is started.
      if (activity != null) {
        activity.startPostponedEnterTransition();
      }
  
    }
  }
