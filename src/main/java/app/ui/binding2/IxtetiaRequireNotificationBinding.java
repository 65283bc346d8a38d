/*
 * Exposes the title and subtitle text views of the require-notification fragment layout and
 * inflates that layout. With no bindable variables, their text is set by the code holding the
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class IxtetiaRequireNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The views arrive in layout order: title, subtitle, then three error views (title, image,
   * text). Of these, only the first two are assigned to fields.
   */
  public IxtetiaRequireNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatTextView errorTitleView, AppCompatImageView errorImageView,
      AppCompatTextView errorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static IxtetiaRequireNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<IxtetiaRequireNotificationBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_require_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
