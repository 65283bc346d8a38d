/*
 * Backs a salon summary layout that shows an editable name field, an avatar, a title and four text
 * lines. Four variables drive it: a salon id, a SalonModel, an edit-mode flag and a loading flag.
 * It has no inflate method; FragmentStep3UpdateSalonBinding holds an instance as a nested binding,
 * and callers set these variables through that parent's salonInfoBinding field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.SalonModel;

public abstract class SalonInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView line1Text;

  @NonNull
  public final AppCompatTextView line2Text;

  @NonNull
  public final AppCompatTextView line3Text;

  @NonNull
  public final AppCompatTextView line4Text;

  /**
   * Boxed Integer held apart from mSalon, so an id can be set independently of a full SalonModel.
   * It is null until setSalonId is called.
   */
  @Bindable
  public Integer mSalonId;

  @Bindable
  public SalonModel mSalon;

  /**
   * Boxed flag with three states: true, false and null. It stays null until setIsEditMode is
   * called.
   */
  @Bindable
  public Boolean mIsEditMode;

  /**
   * Boxed flag with three states: true, false and null. It stays null until setIsLoading is
   * called.
   */
  @Bindable
  public Boolean mIsLoading;

  public SalonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, AppCompatEditText nameInput, AppCompatImageView avatarImage,
      LinearLayoutCompat contentLayout, AppCompatTextView titleText, AppCompatTextView line0Text,
      AppCompatTextView line1Text, AppCompatTextView line2Text, AppCompatTextView line3Text,
      AppCompatTextView line4Text, AppCompatTextView nameInputText,
      AppCompatTextView callPhonePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
    this.line4Text = line4Text;
  }

  /**
   * Each of the four setters accepts null. Change the variables only through them, because direct
   * writes to the public fields bypass the setters.
   */
  public abstract void setSalonId(@Nullable Integer salonId);

  public abstract void setSalon(@Nullable SalonModel salon);

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  public abstract void setIsLoading(@Nullable Boolean isLoading);
}
