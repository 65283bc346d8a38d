/*
 * Abstract binding that receives a back button, an empty view, a recycler, a footer, a title and a
 * toolbar, but stores none of them. Only the root stays reachable.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, View emptyView, RecyclerView recyclerView,
      RelativeLayout footerLayout, TextView titleView, RelativeLayout toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
