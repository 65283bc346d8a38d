package jp.co.calralix.sybetix.fragment.ixtetia.page;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

/**
 * Binds the no-data view of TabIxtetiaDesignFragment by id.
 */
public class TabIxtetiaDesignFragment_ViewBinding implements Unbinder {
  private TabIxtetiaDesignFragment target;

  @UiThread
  public TabIxtetiaDesignFragment_ViewBinding(TabIxtetiaDesignFragment target, View source) {
    this.target = target;

    target.rlDesignNodata = Utils.findRequiredViewAsType(source, R.id.rlDesignNodata, "field 'rlDesignNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabIxtetiaDesignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDesignNodata = null;
  }
}
