/*
 * Abstract data-binding class for fragment_customer_list_designs with no bindable variables. It
 * exposes a list, its pull-to-refresh container and an empty-state text as final fields. Callers
 * get an instance from inflate and reach these views directly through the fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

public abstract class CustomerListDesignsBinding extends ViewDataBinding {
  /**
   * Kept apart from getRoot(), because the constructor receives it as its own argument next to
   * _root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView emptyText;

  public CustomerListDesignsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }

  @NonNull
  public static CustomerListDesignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the given root and attachToRoot straight to the library inflater, and the layout id
    // fixes which view tree is built.
    return ViewDataBinding.<CustomerListDesignsBinding>inflateInternal(inflater, R.layout.fragment_customer_list_designs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
