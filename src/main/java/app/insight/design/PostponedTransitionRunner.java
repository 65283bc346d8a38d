/*
 * Runs once before the next draw of the post list, as queued by
 * PostsSharedElementCallback.scrollTo; scrolling comes first so the returning post is laid out
 * before the transition resumes.
 */
package app.insight.design;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding2.FragmentDesignInsightBinding;

import kotlin.jvm.internal.Intrinsics;

// Scrolls back to the shared post and resumes the postponed enter transition once the list is drawn
public final class PostponedTransitionRunner implements Runnable {
    public final View view;
    public final DesignInsightFragment fragment;
    public final int position;

    public PostponedTransitionRunner(View view, DesignInsightFragment fragment, int position) {
        this.view = view;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        ViewBinding binding = this.fragment.binding;
        // The fragment's binding must still be set, or checkNotNull throws.
        Intrinsics.checkNotNull(binding);
        ((FragmentDesignInsightBinding) binding).recyclerView.scrollToPosition(this.position);
        Activity activity = this.fragment.getActivity();
        // If the fragment has no activity, the postponed transition is not started.
        if (activity != null) {
            activity.startPostponedEnterTransition();
        }
    }
}
