/*
 * Holds the announcement list layout's views as final fields set in the constructor and offers an
 * inflate with parent and attach flag; the header title argument is taken but not stored, so no
 * field reaches it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

/**
 * Ixtetia announcement list: a header layout, a divider, a RecyclerView and a SwipeRefreshLayout.
 */
public abstract class IxtetiaAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Arguments come in header, divider, list, refresh-layout, title order while fields are declared
   * divider first; assignment is by name, so only the parameter order matters to callers.
   */
  public IxtetiaAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, View divider, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, View headerTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static IxtetiaAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through to the inflater and casts the result to this
    // type.
    return (IxtetiaAnnouncementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ixtetia_announcement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
