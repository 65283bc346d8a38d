/*
 * Binding type for the request-sent dialog layout, exposing an agreement check box and a message
 * text, both fixed in the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentRequestSentDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final AppCompatTextView messageText;

  public FragmentRequestSentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox agreeCheckBox, AppCompatTextView dateText,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentRequestSentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout_ attributes are applied
    // only once a window or container takes the view.
    return ViewDataBinding.<FragmentRequestSentDialogBinding>inflateInternal(inflater, R.layout.fragment_request_sent_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
