/*
 * Looks up the footer row's add-menu and other-post views in the source view, stores them on the
 * target holder, and routes their clicks through debouncing listeners to the holder's onClick and
 * onClickOtherPost. The two views are also kept in fields so that unbind can detach their
 * listeners. unbind may run only once; a second call throws because target is already null.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

import jp.sybetix.app.android.R;

public class MenuAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public MenuAdapter.FooterViewHolder target;

  public View addMenuView;

  public View otherPostView;

  @UiThread
  public MenuAdapter$FooterViewHolder_ViewBinding(final MenuAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the footer layout must contain both
    // tv_add_menu and tvOtherPost.
    view = Utils.findRequiredView(source, R.id.tv_add_menu, "field 'tvAddMenu' and method 'onClick'");
    target.tvAddMenu = Utils.castView(view, R.id.tv_add_menu, "field 'tvAddMenu'", LinearLayout.class);
    addMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOtherPost, "field 'tvOtherPost' and method 'onClickOtherPost'");
    target.tvOtherPost = Utils.castView(view, R.id.tvOtherPost, "field 'tvOtherPost'", TextView.class);
    otherPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickOtherPost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of clearing
    // the views a second time.
    this.target = null;

    target.tvAddMenu = null;
    target.tvOtherPost = null;

    addMenuView.setOnClickListener(null);
    addMenuView = null;
    otherPostView.setOnClickListener(null);
    otherPostView = null;
  }
}
