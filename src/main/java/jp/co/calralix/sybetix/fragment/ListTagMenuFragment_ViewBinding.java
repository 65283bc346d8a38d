/*
 * Looks up the tag-menu fragment's views inside a source view and stores them in the fragment's
 * fields. It also wires two of those views to debounced click handlers that call the fragment's
 * onClickPrivatePost and onClick methods. The constructor runs on the UI thread against the
 * inflated layout. unbind later nulls every stored field and detaches both listeners, and it may
 * be called only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ListTagMenuFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
     * detected.
     */
    public ListTagMenuFragment target;

    /**
     * The two clickable views are kept here only so that unbind can remove their listeners.
     */
    public View viewOtherPost;
    public View viewAddMenu;


    @UiThread
    public ListTagMenuFragment_ViewBinding(final ListTagMenuFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLnNoData = Utils.findRequiredViewAsType(source, R.id.ln_no_data, "field 'mLnNoData'", LinearLayout.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);

        target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", TextView.class);
        target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tvNoDataContent, "field 'tvNoDataContent'", TextView.class);

        // The view is found as a plain View first because it both fills a field and gets a click
        // listener. The description names both uses, so a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.tvOtherPost, "field 'tvOtherPost' and method 'onClickPrivatePost'");
        target.tvOtherPost = Utils.castView(view, R.id.tvOtherPost, "field 'tvOtherPost'", TextView.class);
        viewOtherPost = view;
        // The debouncing listener drops further clicks that arrive before the previous click has
        // been dispatched, so a quick double tap calls onClickPrivatePost once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPrivatePost();
            }
        });


        view = Utils.findRequiredView(source, R.id.ln_add_menu, "field 'lnlAddMenu' and method 'onClick'");
        target.lnlAddMenu = Utils.castView(view, R.id.ln_add_menu, "field 'lnlAddMenu'", LinearLayout.class);
        viewAddMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
        // Binding fails if the layout lacks this view, even though no field receives it.
        Utils.findRequiredView(source, R.id.include_top_tuto, "field 'includeTopTuto'");


        target.searchLayout = Utils.findRequiredView(source, R.id.search_bar_layout, "field 'searchLayout'");
        target.scrollView = Utils.findRequiredViewAsType(source, jp.sybetix.app.android.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ListTagMenuFragment target = this.target;
        // A second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLnNoData = null;
        target.mTvNoData = null;

        target.tvNoDataTitle = null;
        target.tvNoDataContent = null;
        target.tvOtherPost = null;

        target.lnlAddMenu = null;
        target.etSearch = null;
        target.ibDelete = null;
        target.searchLayout = null;
        target.scrollView = null;


        // Detaching the listeners releases the anonymous classes, which hold a reference to the
        // fragment.
        viewOtherPost.setOnClickListener(null);
        viewOtherPost = null;

        viewAddMenu.setOnClickListener(null);
        viewAddMenu = null;
    }
}
