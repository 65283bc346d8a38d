/*
 * Abstract data-binding base that hands the binding component, the root view and the
 * observed-field count to ViewDataBinding. It declares no fields, bindable variables or inflate
 * method, so instances come only through a concrete subclass, and its views are reached from
 * getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListSearchBinding extends ViewDataBinding {
  public ListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchText, FrameLayout container, AppCompatImageButton backButton,
      View divider, RecyclerView recyclerView, LinearLayoutCompat emptyLayout,
      AppCompatTextView emptyText, SwipeRefreshLayout swipeRefresh, View footer, View header) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
