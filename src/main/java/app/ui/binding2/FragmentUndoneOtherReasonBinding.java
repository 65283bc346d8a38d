/*
 * Binds the fragment_undone_other_reason layout, exposing a close icon, two text inputs and title
 * and description texts. One nullable BookingListViewModel variable reaches the layout through an
 * abstract setter. inflate creates the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.booking.slideinfo.remote.BookingListViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentUndoneOtherReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * One of two AppCompatEditText fields. The constructor assigns them in order, otherReasonInput
   * first and then commentInput.
   */
  @NonNull
  public final AppCompatEditText otherReasonInput;

  /**
   * The second edit field, assigned from commentInput.
   */
  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Bindable and nullable. It is changed through setUndoneReason.
   */
  @Bindable
  public BookingListViewModel undoneReason;

  /**
   * titleText and descriptionText are assigned from the arguments with the same names. Several
   * text arguments share a type, so their order must be kept.
   */
  public FragmentUndoneOtherReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIcon, AppCompatEditText otherReasonInput,
      AppCompatEditText commentInput, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.otherReasonInput = otherReasonInput;
    this.commentInput = commentInput;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * A concrete subclass provides the body. A null model is allowed.
   */
  public abstract void setUndoneReason(@Nullable BookingListViewModel undoneReason);

  @NonNull
  public static FragmentUndoneOtherReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast only succeeds if fragment_undone_other_reason yields this binding type.
    return (FragmentUndoneOtherReasonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_undone_other_reason, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
