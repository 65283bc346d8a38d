/*
 * Gives typed access to the two buttons and two text views of the bottom-sheet layout that inflate
 * names. The inflate method has the data binding library build the concrete binding for that
 * layout. Callers then use the final fields to reach the views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class BottomSheetRequestEnableNotificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Each view is stored once in a final field, so this binding always points at the views it was
   * built with.
   */
  public BottomSheetRequestEnableNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton positiveButton, AppCompatButton negativeButton,
      AppCompatTextView titleText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static BottomSheetRequestEnableNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With a null root, the layout
    // params in the XML are not resolved against any parent.
    return ViewDataBinding.<BottomSheetRequestEnableNotificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_request_enable_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
