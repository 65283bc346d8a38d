/*
 * Binding base with no inflate method whose constructor takes a root ConstraintLayout plus an icon
 * and seven text views, yet keeps only rootLayout as a field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The icon and text view arguments are not stored, so this binding gives no direct handle to
   * them.
   */
  public ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconImage, AppCompatTextView titleText,
      AppCompatTextView publishTime, AppCompatTextView titleOfTextView,
      AppCompatTextView linkText, AppCompatTextView linkOfTextView,
      AppCompatTextView newsContentsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
