/*
 * Base binding for the insight progress bar layout. It exposes the progress bar and the percent
 * and message texts to its subclass and to callers, and inflate creates the layout and its binding
 * together.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class InsightProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * The views are passed positionally, with the two Guideline parameters in first and third place.
   */
  public InsightProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glLeft, ProgressBar progressBar, Guideline glRight,
      AppCompatTextView percentText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.messageText = messageText;
  }

  @NonNull
  public static InsightProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates layout_insight_progress_bar under root, attaching it only when attachToRoot is
    // true, and returns the binding mapped to that layout.
    return ViewDataBinding.<InsightProgressBarBinding>inflateInternal(inflater, R.layout.layout_insight_progress_bar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
