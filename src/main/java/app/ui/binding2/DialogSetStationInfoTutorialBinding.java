/*
 * Gives the station info tutorial dialog typed access to its two buttons, image and tutorial text,
 * and it binds no variables. A concrete subclass passes the views in, and inflate builds it
 * detached from any parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class DialogSetStationInfoTutorialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tutorialText;

  /**
   * titleText is accepted but not stored, so it has no field here and can only be found from
   * getRoot().
   */
  public DialogSetStationInfoTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton okButton,
      AppCompatImageView imageView, AppCompatTextView tutorialText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.imageView = imageView;
    this.tutorialText = tutorialText;
  }

  @NonNull
  public static DialogSetStationInfoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must attach getRoot() itself, for instance
    // as a dialog's content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_set_station_info_tutorial, null, false, DataBindingUtil.getDefaultComponent());
  }
}
