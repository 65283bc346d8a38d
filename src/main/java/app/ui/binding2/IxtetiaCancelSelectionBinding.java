/*
 * Binds the fragment_ixtetia_cancel_selection layout, which has a close button, a radio group of
 * choices and a message text. inflate takes only an inflater and builds a detached view tree. The
 * constructor stores the button, the group and one text view, and the two radio buttons stay
 * reachable as children of selectionGroup.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class IxtetiaCancelSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final RadioGroup selectionGroup;

  @NonNull
  public final AppCompatTextView messageText;

  public IxtetiaCancelSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton buttonClose, RadioGroup groupReason, AppCompatRadioButton radioOne,
      AppCompatRadioButton radioTwo, AppCompatTextView textFour, AppCompatTextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    // closeButton holds buttonClose and selectionGroup holds groupReason.
    this.closeButton = buttonClose;
    this.selectionGroup = groupReason;
    // messageText holds the view passed as textFour, not the one passed as textMessage.
    this.messageText = textFour;
  }

  @NonNull
  public static IxtetiaCancelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false for attachToRoot, so the root gets no parent layout parameters
    // and the caller must attach it to a container.
    return ViewDataBinding.<IxtetiaCancelSelectionBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_cancel_selection, null, false, DataBindingUtil.getDefaultComponent());
  }
}
