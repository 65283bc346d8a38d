/*
 * Binds the fragment_ixtetia_request layout: a back button, a search input, a swipe-refresh list,
 * an empty-state layout and a sort view. inflate builds the tree, the constructor stores the views
 * it exposes, and an IxtetiaViewModel is supplied through the abstract setViewModel. The view
 * fields are final, so each one is fixed at construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.booking.viewmodel.IxtetiaViewModel;

import jp.sybetix.app.android.R;

public abstract class IxtetiaRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final View viewNoData;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final View imgSort;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  @Bindable
  public IxtetiaViewModel mViewModel;

  /**
   * noNetwork and vMain are accepted but not kept. loadingView holds the view passed as
   * searchSection, backButton holds imgClose and requestList holds recyclerIxtetia.
   */
  public IxtetiaRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editSearch, FrameLayout flMain, AppCompatImageButton imgClose,
      LinearLayoutCompat layoutNoData, View noNetwork, RecyclerView recyclerIxtetia,
      SwipeRefreshLayout refreshLayout, View searchSection, View vMain, View imgSort) {
    super(_bindingComponent, _root, _localFieldCount);
    // searchInput holds editSearch and flSearch holds the frame passed as flMain.
    this.searchInput = editSearch;
    this.flSearch = flMain;
    // backButton holds imgClose and emptyLayout holds layoutNoData, which is the
    // LinearLayoutCompat among the arguments.
    this.backButton = imgClose;
    this.emptyLayout = layoutNoData;
    // recyclerview holds recyclerIxtetia, and refreshLayout keeps its own name.
    this.recyclerview = recyclerIxtetia;
    this.refreshLayout = refreshLayout;
    // viewNoData holds the view passed as searchSection, while emptyLayout holds layoutNoData, so
    // the two fields refer to different views.
    this.viewNoData = searchSection;
    // imgSort is typed as a plain View, so callers cast it themselves if they need an
    // image-specific API.
    this.imgSort = imgSort;
  }

  /**
   * Accepts null because the parameter is Nullable.
   */
  public abstract void setViewModel(@Nullable IxtetiaViewModel viewModel);

  /**
   * Inflates fragment_ixtetia_request with the default binding component.
   */
  @NonNull
  public static IxtetiaRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IxtetiaRequestBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_request, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
