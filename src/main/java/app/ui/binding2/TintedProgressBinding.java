/*
 * Binding base with two bindable click listeners and no inflate method; it keeps the close image
 * and container layout as fields, while the loading image and TintedProgressBar arguments are not
 * stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.TintedProgressBar;

public abstract class TintedProgressBinding extends ViewDataBinding {
  /**
   * Both listeners are null until assigned, and no setter for them is declared here.
   */
  @Bindable
  public View.OnClickListener mFirstClickListener;

  @Bindable
  public View.OnClickListener mSecondClickListener;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final FrameLayout containerLayout;

  public TintedProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImage, FrameLayout containerLayout,
      AppCompatImageView loadingImage, TintedProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.containerLayout = containerLayout;
  }
}
