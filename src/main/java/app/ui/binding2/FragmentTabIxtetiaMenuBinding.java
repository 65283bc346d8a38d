/*
 * Binding type for a menu tab, exposing its title text and a ViewStubProxy for a suggestion
 * section; it is obtained through bind on a view that is already inflated rather than by inflating
 * here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

public abstract class FragmentTabIxtetiaMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Set from the emptyStub argument; the suggestion layout appears only after the wrapped ViewStub
   * is inflated, so check isInflated before touching its root or binding.
   */
  @NonNull
  public final ViewStubProxy vsCreateMenuSuggestion;

  public FragmentTabIxtetiaMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, RecyclerView menuList, View dividerTop,
      SwipeRefreshLayout refreshLayout, AppCompatTextView nameText, View emptyView, View dividerMid,
      ViewStubProxy emptyStub, RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.vsCreateMenuSuggestion = emptyStub;
  }

  /**
   * The view must be the root of fragment_tab_ixtetia_menu, because the result is cast to this
   * type.
   */
  public static FragmentTabIxtetiaMenuBinding bind(@NonNull View view) {
    return (FragmentTabIxtetiaMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tab_ixtetia_menu);
  }
}
