/*
 * Binding for the transfer history list layout exposing a fast scroller, a divider, emptyLayout
 * and a RecyclerView as final fields; instances come from inflate with a parent and attach flag,
 * and no bindable variables are declared.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.view.customview.fast_scroller.FastScroller;
import jp.sybetix.app.android.R;

public abstract class TransferHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final FastScroller fastScroller;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive by position; the trailing emptyText argument is not kept, so through this binding
   * the empty state is reachable only as emptyLayout.
   */
  public TransferHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FastScroller fastScroller, View divider, RelativeLayout emptyLayout,
      RecyclerView recyclerView, View emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastScroller = fastScroller;
    this.divider = divider;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TransferHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (TransferHistoryListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer_history_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
