/*
 * Binding for the ranking-up dialog layout with a Lottie animation view, a message text and an
 * icon image; it is always inflated without a parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import jp.sybetix.app.android.R;

public abstract class DialogRankingUpBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Takes the icon first, then the animation and message views, while the fields are declared
   * animation, message, icon; each is assigned by name, so only the parameter order matters to
   * callers.
   */
  public DialogRankingUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, LottieAnimationView animationView,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogRankingUpBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogRankingUpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ranking_up, null, false, DataBindingUtil.getDefaultComponent());
  }
}
