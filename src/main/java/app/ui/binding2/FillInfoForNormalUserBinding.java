/*
 * Abstract data-binding class for fragment_fill_info_for_normal_user. It exposes the submit
 * button, the name input, a round profile image, an icon and a title as final fields. It has no
 * bindable variables, so screen code reads and writes these views directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public abstract class FillInfoForNormalUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  public FillInfoForNormalUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatEditText nameInput, AppCompatImageView avatar,
      CircleImageView profileImage, AppCompatImageView iconImage, AppCompatTextView titleText,
      AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.profileImage = profileImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * Takes no parent, so it inflates with a null root and attachToRoot false. The returned root
   * therefore has no parent layout parameters and is not attached, and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static FillInfoForNormalUserBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FillInfoForNormalUserBinding>inflateInternal(inflater, R.layout.fragment_fill_info_for_normal_user, null, false, DataBindingUtil.getDefaultComponent());
  }
}
