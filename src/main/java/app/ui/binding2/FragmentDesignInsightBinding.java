/*
 * Holds the views and view model of the design insight post list screen. These are an app bar with
 * a card, two included search-item rows, a swipe-to-refresh list and an empty-state text. The
 * constructor stores the card, both included rows, the list, the refresh layout and the empty
 * text, and links the two included bindings as children. The inflate factory creates the whole
 * tree from fragment_design_insight.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import app.insight.design.InsightPostsViewModel;
import jp.sybetix.app.android.R;

/**
 * Generated binding for fragment_design_insight.xml
 *
 * <p>This binding class maps the views used in the R.layout.fragment_design_insight layout.
 */
public abstract class FragmentDesignInsightBinding extends ViewDataBinding {
  @Bindable
  public InsightPostsViewModel viewModel;

  public FragmentDesignInsightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, MaterialCardView cardView,
      SearchItemTextBinding includeTop, SearchItemTextBinding includeBottom,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeTop = includeTop;
    // Each included row is linked as a contained binding right after assignment, so its rebind
    // requests pass through this binding. Both rows use the same SearchItemTextBinding type.
    setContainedBinding(this.includeTop);
    this.includeBottom = includeBottom;
    setContainedBinding(this.includeBottom);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final SearchItemTextBinding includeTop;

  @NonNull
  public final SearchItemTextBinding includeBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvEmpty;

  public abstract void setViewModel(@Nullable InsightPostsViewModel viewModel);

  @NonNull
  public static FragmentDesignInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so any binding adapters come from DataBindingUtil's
    // global setting.
    return (FragmentDesignInsightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_design_insight, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
