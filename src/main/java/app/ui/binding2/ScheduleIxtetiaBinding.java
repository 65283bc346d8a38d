/*
 * Binding for the schedule fragment layout. It keeps back and close buttons, a title, a
 * MyScrollablePanel and a footer text, and carries a nullable ScheduleViewModel as its only
 * bindable variable, set through an abstract setter. It inflates fragment_schedule_ixtetia.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ixtetia.booking.history.ScheduleViewModel;
import jp.co.calralix.sybetix.customview.schedule.MyScrollablePanel;
import jp.sybetix.app.android.R;

public abstract class ScheduleIxtetiaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView footerText;

  @Nullable
  @Bindable
  public ScheduleViewModel mItem;

  @NonNull
  public final MyScrollablePanel panel;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The argument named title is stored as titleText. After the title come a divider and a scroll
   * container, then the panel and the footer.
   */
  public ScheduleIxtetiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatImageButton closeButton, AppCompatTextView title,
      View divider, ConstraintLayout scrollView, MyScrollablePanel panel,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleText = title;
    this.panel = panel;
    this.footerText = footerText;
  }

  /**
   * Implemented by a subclass, which records the item and schedules a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable ScheduleViewModel item);

  @NonNull
  public static ScheduleIxtetiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ScheduleIxtetiaBinding>inflateInternal(inflater, R.layout.fragment_schedule_ixtetia, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
