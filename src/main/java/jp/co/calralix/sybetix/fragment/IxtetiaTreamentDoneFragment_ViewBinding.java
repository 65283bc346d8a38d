/*
 * Connects the booking list fragment's fields to views in its layout and attaches its two click
 * handlers. The delete button clears the search text. The sort area opens a three-option status
 * dialog. `unbind` reverses all of this, and the views holding listeners are kept so they can be
 * detached.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.ArrayList;

import jp.sybetix.app.android.R;

import app.ui.booking.StatusFilterListener;
import app.dialog.ListDialogFragment;

public class IxtetiaTreamentDoneFragment_ViewBinding implements Unbinder {
  public IxtetiaTreamentDoneFragment target;

  /**
   * Kept only so `unbind` can remove its click listener.
   */
  public View deleteView;

  public View sortView;

  @UiThread
  public IxtetiaTreamentDoneFragment_ViewBinding(final IxtetiaTreamentDoneFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mRlNoData'", RelativeLayout.class);
    // Found as a plain view first because it serves both as a typed field and as a click target.
    view = Utils.findRequiredView(source, R.id.ib_delete, "field 'mIbDelete' and method 'onClickDelete'");
    target.mIbDelete = Utils.castView(view, R.id.ib_delete, "field 'mIbDelete'", ImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Setting empty text fires the fragment's text watcher, which clears the keyword, hides
        // this button and reloads page 1.
        target.mEtSearch.setText("");
      }
    });
    target.sortTxt = Utils.findRequiredViewAsType(source, R.id.sort_txt, "field 'sortTxt'", TextView.class);
    // The sort container has no field; it is looked up only to receive the click.
    view = Utils.findRequiredView(source, R.id.sort_lnl, "method 'onClickSort'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Offers the status filters and lets the listener apply the chosen one
        ArrayList<String> options = new ArrayList<>();
        // The dialog lists the options in this order: all, done, cancel.
        options.add(target.getString(R.string.label_filter_option_all));
        options.add(target.getString(R.string.label_filter_option_done));
        options.add(target.getString(R.string.label_filter_option_cancel));
        ListDialogFragment dialog = ListDialogFragment.newInstance(options);
        dialog.listener = new StatusFilterListener(target);
        // Using the child fragment manager keeps the dialog tied to this fragment; the simple
        // class name serves as its tag.
        dialog.show(target.getChildFragmentManager(), ListDialogFragment.class.getSimpleName());
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaTreamentDoneFragment target = this.target;
    // A second `unbind` call throws, because the target has already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the bound fields releases the views from the fragment after its view is gone.
    target.mSwipeRefreshLayout = null;
    target.mEtSearch = null;
    target.mRlNoData = null;
    target.mIbDelete = null;
    target.sortTxt = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
