/*
 * Abstract binding that keeps a scroll view and text views as final fields; it has no inflate
 * method, so an instance comes from a subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollViewTextBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView actionButton;

  /**
   * Fields are filled by position: the fifth argument fills scrollView and the seventh fills
   * textView.
   */
  public ScrollViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, NestedScrollView scrollView, TextView titleView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.textView = textView;
    this.actionButton = textView;
  }
}
