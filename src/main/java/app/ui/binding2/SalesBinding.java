/*
 * Abstract data-binding class for fragment_sales that exposes a container frame, a summary layout,
 * and total and date texts as final fields. Its one bindable value, a NotificationViewModel held
 * in mSalesSummary, is stored in a public field and set through an abstract setter that a concrete
 * subclass implements.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.notification.viewmodel.NotificationViewModel;
import jp.sybetix.app.android.R;

public abstract class SalesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat summaryLayout;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView dateText;

  @Bindable
  public NotificationViewModel mSalesSummary;

  public SalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayoutCompat statusBar, LinearLayoutCompat summaryLayout,
      View view, AppCompatTextView totalText, AppCompatTextView total, AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.summaryLayout = summaryLayout;
    this.totalText = totalText;
    this.dateText = dateText;
  }

  /**
   * Null is accepted. Calling this setter, rather than writing the field, is the data-binding path
   * that schedules the layout's expressions to run again.
   */
  public abstract void setSalesSummary(@Nullable NotificationViewModel salesSummary);

  @NonNull
  public static SalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default binding component. Root supplies layout parameters and receives
    // the view only when attachToRoot is true.
    return ViewDataBinding.<SalesBinding>inflateInternal(inflater, R.layout.fragment_sales, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
