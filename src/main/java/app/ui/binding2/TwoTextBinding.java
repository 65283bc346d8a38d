/*
 * Groups two text views under one root, with no inflate factory.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * The parameter fristText is stored as firstText. Both views share one type, so the order of the
   * arguments decides which field gets which view.
   */
  public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fristText, AppCompatTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = fristText;
    this.secondText = secondText;
  }
}
