/*
 * Exposes a RecyclerView inside a SwipeRefreshLayout, plus an empty-state view, from the booking
 * history child layout. inflate builds the layout and returns it typed as this binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

public abstract class FragmentCustomerBookingHistoryChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View emptyView;

  /**
   * includeToolbarType and loadingLayout are received but not stored. Only the recycler, the
   * refresh layout and the empty view stay reachable.
   */
  public FragmentCustomerBookingHistoryChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View includeToolbarType, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, View emptyView, View loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyView = emptyView;
  }

  @NonNull
  public static FragmentCustomerBookingHistoryChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentCustomerBookingHistoryChildBinding>inflateInternal(inflater, R.layout.fragment_customer_booking_history_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
