/*
 * Groups six text views, first through sixth, under one root. It has no inflate factory and no
 * bindable variables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SixTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  /**
   * The parameters run first to sixth, while the fields are declared alphabetically. All six share
   * one type, so only the argument order decides which field gets which view.
   */
  public SixTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel,
      AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, AppCompatTextView sixthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }
}
