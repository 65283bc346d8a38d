package jp.co.calralix.sybetix.fragment.ixtetia.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

/**
 * Binds the menu list of TabIxtetiaMenuFragment by id.
 */
public class TabIxtetiaMenuFragment_ViewBinding implements Unbinder {
  private TabIxtetiaMenuFragment target;

  @UiThread
  public TabIxtetiaMenuFragment_ViewBinding(TabIxtetiaMenuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabIxtetiaMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
