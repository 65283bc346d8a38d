/*
 * Binding type for a login-required screen, exposing its title, icon, caption and action text
 * views, while the constructor also receives guidelines, a barrier and a second icon for the
 * layout. An instance is built through inflate, which inflates fragment_login_require and returns
 * the concrete binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentLoginRequireBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView actionText;

  public FragmentLoginRequireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView titleText, Guideline startGuideline, Guideline endGuideline,
      Guideline topGuideline, AppCompatImageView iconImage, AppCompatImageView retryIcon,
      AppCompatTextView captionText, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.actionText = actionText;
  }

  // The layout is always inflated without a parent; root is not used.
  @NonNull
  public static FragmentLoginRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Because the parent passed on is null, attachToRoot has no effect: LayoutInflater attaches
    // only when it has a parent, so the returned root is always detached, and its layout_
    // attributes wait until a container adds it.
    return ViewDataBinding.<FragmentLoginRequireBinding>inflateInternal(inflater, R.layout.fragment_login_require, null, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
