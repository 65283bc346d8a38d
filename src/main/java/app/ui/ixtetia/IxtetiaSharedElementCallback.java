/*
 * Shared-element transition hooks for the recycler view of TabIxtetiaDesignFragment. mapElements
 * finds the holder for the item and pairs the first transition name with its thumbnail. scrollTo
 * defers both the scroll and the start of the activity's postponed enter transition to the list's
 * next pre-draw, and resets the fragment's savedPosition and pageAtClick when the click page
 * equals the current page. Unlike DesignSharedElementCallback, positions are not capped.
 */
package app.ui.ixtetia;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.adapter.PostAdapter;
import jp.co.calralix.sybetix.fragment.ixtetia.page.TabIxtetiaDesignFragment;

import app.customer.design.SharedTransitionHelper;
import app.ui.binding2.TabIxtetiaDesignBinding;
import app.ui.list.BaseListAdapter;

/**
 * Transition hooks for TabIxtetiaDesignFragment. Item indexes become adapter positions plus one
 * when the header is enabled.
 */
public final class IxtetiaSharedElementCallback implements SharedTransitionHelper.TransitionCallback {
    public final TabIxtetiaDesignFragment fragment;

    public IxtetiaSharedElementCallback(TabIxtetiaDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void mapElements(List<String> names, Map<String, View> sharedElements, int position) {
        TabIxtetiaDesignBinding tabIxtetiaDesignBinding = this.fragment.binding;
        RecyclerView recyclerView = tabIxtetiaDesignBinding.recyclerview;
        BaseListAdapter baseListAdapter = this.fragment.getAdapter();
        // A visible header shifts every item by one adapter position
        int adapterPosition = position + ((baseListAdapter == null || !baseListAdapter.headerEnabled) ? 0 : 1);
        PostAdapter.PostViewHolder postViewHolder = (PostAdapter.PostViewHolder) recyclerView.findViewHolderForAdapterPosition(adapterPosition);
        // Null when the item is not laid out; then nothing is mapped.
        if (postViewHolder != null) {
            sharedElements.put(names.get(0), postViewHolder.thumbnailView);
        }
    }

    /**
     * Runs once before the next draw: scrolls to the item with the header offset, then starts the
     * postponed enter transition, so the scroll itself happens inside the pre-draw callback.
     */
    public static final class IxtetiaScrollRunnable implements Runnable {
        public final View view;
        public final TabIxtetiaDesignFragment fragment;
        public final int position;

        public IxtetiaScrollRunnable(View view, TabIxtetiaDesignFragment fragment, int position) {
            this.view = view;
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public final void run() {
            TabIxtetiaDesignBinding tabIxtetiaDesignBinding = this.fragment.binding;
            RecyclerView recyclerView = tabIxtetiaDesignBinding.recyclerview;
            int position = this.position;
            BaseListAdapter baseListAdapter = this.fragment.getAdapter();
            // Uses the same header offset as mapElements; both must agree or the transition
            // targets the wrong row.
            recyclerView.scrollToPosition(position + ((baseListAdapter == null || !baseListAdapter.headerEnabled) ? 0 : 1));
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.startPostponedEnterTransition();
            }
        }
    }

    @Override
    public void scrollTo(int position) {
        TabIxtetiaDesignBinding tabIxtetiaDesignBinding = this.fragment.binding;
        RecyclerView recyclerView = tabIxtetiaDesignBinding.recyclerview;
        TabIxtetiaDesignFragment fragment = this.fragment;
        OneShotPreDrawListener.add(recyclerView, new IxtetiaScrollRunnable(recyclerView, fragment, position));
        TabIxtetiaDesignFragment designFragment = this.fragment;
        // This reset runs immediately, before the deferred scroll; the runnable already holds its
        // own copy of position, so the reset does not affect it.
        if (designFragment.pageAtClick == designFragment.getPage()) {
            designFragment.savedPosition = 0;
            designFragment.pageAtClick = 0;
        }
    }
}
