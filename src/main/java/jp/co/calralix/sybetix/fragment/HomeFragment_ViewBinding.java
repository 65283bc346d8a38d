/*
 * Binds the home screen's views into HomeFragment fields and sends clicks on four of them to the
 * fragment's single onClick(View) handler, which tells them apart by the view it is given. Each
 * clickable view is also kept in a field of this class, so unbind can detach its listener after
 * the fragment's own fields are nulled. The constructor runs once per inflated view tree on the UI
 * thread, and unbind may be called only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value makes a second unbind throw.
   */
  public HomeFragment target;

  public View createPostView;

  public View deleteHashTagView;

  public View toolbarSearchView;

  public View filterButtonView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for each clickable lookup, so each listener is registered
    // before the variable moves on to the next view.
    view = Utils.findRequiredView(source, R.id.btn_create_post, "field 'btnCreatePost' and method 'onClick'");
    target.btnCreatePost = Utils.castView(view, R.id.btn_create_post, "field 'btnCreatePost'", AppCompatTextView.class);
    createPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so onClick can branch on its id, for example
        // btn_create_post versus ib_delete.
        target.onClick(v);
      }
    });
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ib_delete, "field 'deleteHashTagBtn' and method 'onClick'");
    // Gets the found View directly, with no castView type check.
    target.deleteHashTagBtn = view;
    deleteHashTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'filterRv'", RecyclerView.class);
    target.filterWrapper = Utils.findRequiredViewAsType(source, R.id.filter_wrapper, "field 'filterWrapper'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.fl_toolbar_search, "field 'toolbarSearch' and method 'onClick'");
    target.toolbarSearch = Utils.castView(view, R.id.fl_toolbar_search, "field 'toolbarSearch'", FrameLayout.class);
    toolbarSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_filter_wrapper, "field 'filterButtonWrapper' and method 'onClick'");
    target.filterButtonWrapper = Utils.castView(view, R.id.fl_filter_wrapper, "field 'filterButtonWrapper'", FrameLayout.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFilterCircle = Utils.findRequiredViewAsType(source, R.id.imv_filter_img, "field 'mFilterCircle'", AppCompatImageView.class);
    target.mFilterCount = Utils.findRequiredViewAsType(source, R.id.tv_filter_count, "field 'mFilterCount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreatePost = null;
    target.searchTxt = null;
    target.deleteHashTagBtn = null;
    target.filterRv = null;
    target.filterWrapper = null;
    target.toolbarSearch = null;
    target.filterButtonWrapper = null;
    target.mFilterCircle = null;
    target.mFilterCount = null;

    // Listeners are removed through this class's own references because the fragment fields that
    // hold the same views were nulled just above.
    createPostView.setOnClickListener(null);
    createPostView = null;
    deleteHashTagView.setOnClickListener(null);
    deleteHashTagView = null;
    toolbarSearchView.setOnClickListener(null);
    toolbarSearchView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
  }
}
