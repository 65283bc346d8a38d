/*
 * Base for fragments whose layout holds a SwipeRefreshLayout with id swipe_refresh_layout.
 * onCreateView inflates the subclass layout, binds ButterKnife views, wires the refresh gesture
 * and only then calls onViewReady, so subclasses start work with every view in place. A
 * pull-to-refresh calls showLoading(false), which changes nothing here; overriding showLoading is
 * the hook for reacting to it. onDestroyView unbinds ButterKnife and clears the view cache.
 */
package app.ui.ixtetia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.util2.ViewUtils;

public abstract class BaseSwipeRefreshFragment extends BaseFragment {
    public ViewGroup rootView;
    public Unbinder unbinder;
    public SwipeRefreshLayout swipeRefreshLayout;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = (ViewGroup) inflater.inflate(getLayoutResId(), container, false);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // The layout must contain this id; otherwise the field stays null and the next line throws
        // through getSwipeRefreshLayout.
        swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_refresh_layout);
        getSwipeRefreshLayout().setOnRefreshListener(() -> onRefresh(this));
        // Runs after binding and listener setup, so overrides may use bound views and the refresh
        // layout.
        onViewReady();
        return this.rootView;
    }

    public abstract int getLayoutResId();

    public void onViewReady() {
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when called before
     * onCreateView has set the field.
     */
    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            return swipeRefreshLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
        throw null;
    }

    public static final void onRefresh(BaseSwipeRefreshFragment fragment) {
        fragment.showLoading(false);
    }

    public void showLoading(boolean isLoading) {
        // Only true shows the progress view; false leaves its visibility as it is.
        if (isLoading) {
            ViewUtils.setVisible(R.id.list_post_pb_loading, this.rootView, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        // The null check covers a fragment destroyed before onCreateView ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
