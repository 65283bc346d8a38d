/*
 * Abstract data-binding class that inflates fragment_past_reservation_ixtetia. It exposes a
 * reservation list, an empty text, a pull-to-refresh container and an empty view as final fields.
 * A RepositoryViewModel is the single bindable variable, stored in a public field and set through
 * an abstract setter that a concrete subclass implements.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sybetix.viewmodel.coroutines.RepositoryViewModel;
import jp.sybetix.app.android.R;

/**
 * Binding for fragment_past_reservation_ixtetia. The visibility of emptyView and emptyText against
 * reservationList is not set in this class.
 */
public abstract class MelroZaIxtetiaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reservationList;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View emptyView;

  /**
   * Null until setReservation is called. The layout's expressions read the value only after it is
   * set through that setter.
   */
  @Bindable
  public RepositoryViewModel mReservation;

  public MelroZaIxtetiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView reservationList,
      AppCompatTextView emptyText, SwipeRefreshLayout refreshLayout, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservationList = reservationList;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }

  public abstract void setReservation(@Nullable RepositoryViewModel reservation);

  @NonNull
  public static MelroZaIxtetiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a given root and attachToRoot false, the view gets that root's layout parameters but is
    // not added to it.
    return ViewDataBinding.<MelroZaIxtetiaBinding>inflateInternal(inflater, R.layout.fragment_past_reservation_ixtetia, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
