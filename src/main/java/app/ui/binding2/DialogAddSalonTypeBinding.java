/*
 * Gives typed access to the add salon type dialog's button, list, description text and loading
 * view, plus the processor that its layout expressions read. A concrete subclass passes the views
 * in and implements setProcessor. inflate builds it from the layout with no parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.view.dialog.add.salon.type.AddSalonPropertiesProcessor;
import jp.sybetix.app.android.R;

public abstract class DialogAddSalonTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View lbLoading;

  @Bindable
  public AddSalonPropertiesProcessor mProcessor;

  /** The "later" link (the view bound to the processor's cancel event). */
  @NonNull
  public final AppCompatTextView tvLater;

  /**
   * Takes seven views but keeps four view objects. cancelButton, titleText and textView6 get no
   * field, and the view passed as divider is exposed as lbLoading.
   */
  public DialogAddSalonTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatTextView cancelButton, AppCompatTextView titleText,
      View divider, RecyclerView recyclerView, AppCompatTextView textView6,
      AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.lbLoading = divider;
    this.recyclerView = recyclerView;
    this.descriptionText = descriptionText;
    // tvLater receives the same object as descriptionText, so anything set through either field
    // shows on that one view.
    this.tvLater = descriptionText;
  }

  public abstract void setProcessor(@Nullable AddSalonPropertiesProcessor processor);

  @NonNull
  public static DialogAddSalonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and attachToRoot false leave the root detached, ready for a dialog to take
    // it as its content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_salon_type, null, false, DataBindingUtil.getDefaultComponent());
  }
}
