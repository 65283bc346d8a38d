/*
 * Binds CustomerTreamentDoneFragment's swipe layout, search box, no-data view, delete button and
 * sort row, and wires the delete button's click. unbind clears these fields again and may run only
 * once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class CustomerTreamentDoneFragment_ViewBinding implements Unbinder {
    public CustomerTreamentDoneFragment target;

    public View viewIbDelete;

    @UiThread
    public CustomerTreamentDoneFragment_ViewBinding(final CustomerTreamentDoneFragment target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mRlNoData'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.ib_delete, "field 'mIbDelete' and method 'onClickDelete'");
        target.mIbDelete = Utils.castView(view, R.id.ib_delete, "field 'mIbDelete'", ImageButton.class);
        viewIbDelete = view;
        // Clearing the text runs the fragment's search TextWatcher, which empties the keyword,
        // hides this button and reloads the unfiltered list. firstSearch is restored after that
        // call, so the next typed search logs the analytics event again even though the watcher
        // may just have set it to false.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mEtSearch.setText("");
                target.firstSearch = true;
            }
        });

        target.llSort = Utils.findRequiredViewAsType(source, R.id.sort_lnl, "field 'llSort'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws. The delete button's listener is removed so
        // the view no longer holds the fragment.
        CustomerTreamentDoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mEtSearch = null;
        target.mRlNoData = null;
        target.mIbDelete = null;
        target.llSort = null;

        viewIbDelete.setOnClickListener(null);
        viewIbDelete = null;
    }
}
