/*
 * Shared-element transition hooks for SalonFragment's design list. Both methods cap the position
 * at 8, so any later item maps to the holder at 8. mapElements pairs the first transition name
 * with that holder's rounded image; scrollTo scrolls the list and then starts the activity's
 * postponed enter transition just before the list's next draw.
 */
package app.ui.ixtetia;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.customer.design.SharedTransitionHelper;
import app.ixtetia.filter.PostAdapter2;
import app.ui.binding2.IxtetiaTopBinding;

public final class DesignSharedElementCallback implements SharedTransitionHelper.TransitionCallback {
    public final SalonFragment fragment;

    public DesignSharedElementCallback(SalonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void mapElements(List<String> names, Map<String, View> sharedElements, int position) {
        // Example: position 12 becomes 8, while positions 0 to 8 pass through unchanged.
        if (position > 8) {
            position = 8;
        }
        IxtetiaTopBinding ixtetiaTopBinding = this.fragment.binding;
        RecyclerView recyclerView = ixtetiaTopBinding.designRecyclerView;
        PostAdapter2.PostViewHolder postViewHolder = (PostAdapter2.PostViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // The holder is null when the item is not laid out, for example scrolled off screen; then
        // no shared element is mapped.
        if (postViewHolder != null) {
            sharedElements.put(names.get(0), postViewHolder.binding.roundedImageView);
        }
    }

    /**
     * Runs once before the next draw of the list and restarts the postponed enter transition; a
     * null activity means the fragment is detached, and nothing happens.
     */
    public static final class StartTransitionRunnable implements Runnable {
        public final View view;
        public final SalonFragment fragment;

        public StartTransitionRunnable(View view, SalonFragment fragment) {
            this.view = view;
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.startPostponedEnterTransition();
            }
        }
    }

    @Override
    public void scrollTo(int position) {
        if (position > 8) {
            position = 8;
        }
        IxtetiaTopBinding ixtetiaTopBinding = this.fragment.binding;
        ixtetiaTopBinding.designRecyclerView.scrollToPosition(position);
        IxtetiaTopBinding ixtetiaTopBinding2 = this.fragment.binding;
        RecyclerView recyclerView = ixtetiaTopBinding2.designRecyclerView;
        SalonFragment fragment = this.fragment;
        // Waiting for the pre-draw lets the scroll lay out the target item first, so the
        // transition starts with its holder present.
        OneShotPreDrawListener.add(recyclerView, new StartTransitionRunnable(recyclerView, fragment));
    }
}
