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

    public IxtetiaSharedElementCallback(TabIxtetiaDesignFragment tabIxtetiaDesignFragment) {
        this.fragment = tabIxtetiaDesignFragment;
    }

    @Override
    public void mapElements(List<String> list, Map<String, View> map, int i) {
        TabIxtetiaDesignBinding tabIxtetiaDesignBinding = this.fragment.binding;
        RecyclerView recyclerView = tabIxtetiaDesignBinding.recyclerview;
        BaseListAdapter baseListAdapter = this.fragment.getAdapter();
        // A visible header shifts every item by one adapter position
        int i2 = i + ((baseListAdapter == null || !baseListAdapter.headerEnabled) ? 0 : 1);
        // For example, item 3 with the header on is adapter position 4.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(i2);
        PostAdapter.PostViewHolder postViewHolder = (PostAdapter.PostViewHolder) findViewHolderForAdapterPosition;
        // Null when the position is not laid out; the map is left unchanged.
        if (postViewHolder != null) {
            map.put(list.get(0), postViewHolder.thumbnailView);
        }
    }

    /**
     * Runs once before the next draw: scrolls to the item, then starts the postponed transition.
     */
    public static final class IxtetiaScrollRunnable implements Runnable {
        public final View view;
        public final TabIxtetiaDesignFragment fragment;
        public final int position;

        public IxtetiaScrollRunnable(View view, TabIxtetiaDesignFragment tabIxtetiaDesignFragment, int i) {
            this.view = view;
            this.fragment = tabIxtetiaDesignFragment;
            this.position = i;
        }

        @Override
        public final void run() {
            TabIxtetiaDesignBinding tabIxtetiaDesignBinding = this.fragment.binding;
            RecyclerView recyclerView = tabIxtetiaDesignBinding.recyclerview;
            int i = this.position;
            BaseListAdapter baseListAdapter = this.fragment.getAdapter();
            // Uses the same header offset as mapElements; change both together.
            recyclerView.scrollToPosition(i + ((baseListAdapter == null || !baseListAdapter.headerEnabled) ? 0 : 1));
            Activity activit = this.fragment.getActivity();
            if (activit != null) {
                activit.startPostponedEnterTransition();
            }
        }
    }

    @Override
    public void scrollTo(int i) {
        TabIxtetiaDesignBinding tabIxtetiaDesignBinding = this.fragment.binding;
        RecyclerView recyclerView = tabIxtetiaDesignBinding.recyclerview;
        TabIxtetiaDesignFragment tabIxtetiaDesignFragment = this.fragment;
        // The scroll and transition start wait for the next pre-draw pass.
        OneShotPreDrawListener.add(recyclerView, new IxtetiaScrollRunnable(recyclerView, tabIxtetiaDesignFragment, i));
        TabIxtetiaDesignFragment designFragment = this.fragment;
        // Resets run immediately, before the deferred scroll. That scroll uses the index captured
        // in the runnable.
        if (designFragment.pageAtClick == designFragment.getPage()) {
            designFragment.savedPosition = 0;
            designFragment.pageAtClick = 0;
        }
    }
}
