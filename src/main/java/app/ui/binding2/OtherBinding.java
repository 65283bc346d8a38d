/*
 * Binding for the settings screen, bound to a SettingsViewModel through the item variable, with
 * six text views held as fields. The extra field tvUnSubscribed is not a seventh view but a second
 * name for detailText, set in the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;
import jp.sybetix.app.android.R;

public abstract class OtherBinding extends ViewDataBinding {
  @Bindable
  public SettingsViewModel mItem;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView noteText;

  /** The delete-account entry (the view bound to deleteAccountEvent). */
  @NonNull
  public final AppCompatTextView tvUnSubscribed;

  /**
   * Six text views arrive by position after the base arguments; there is no separate argument for
   * tvUnSubscribed.
   */
  public OtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText,
      AppCompatTextView labelText, AppCompatTextView detailText, AppCompatTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.noteText = noteText;
    // Aliases detailText, so tvUnSubscribed == detailText always holds and a listener or text set
    // through either name lands on the same view.
    this.tvUnSubscribed = detailText;
  }

  /**
   * Abstract; a concrete subclass must supply it, and until then mItem stays null.
   */
  public abstract void setItem(@Nullable SettingsViewModel item);

  @NonNull
  public static OtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (OtherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
