/*
 * Binds the fragment_ixtetia_input_image layout and keeps direct references to its submit button,
 * two image views, an included sub-binding, text views and dividers. Two nullable bindable
 * variables, a NavigationEventProcessor and a FlagViewModel, reach the layout through abstract
 * setters that a concrete subclass supplies. Callers get an instance from inflate and then push
 * those variables in through the setters.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ixtetia.profileimage.FlagViewModel;
import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.sybetix.app.android.R;

/**
 * Base for the ixtetia image input screen. It exposes fixed view references plus two bindable
 * variables, each changed through its abstract setter.
 */
public abstract class FragmentIxtetiaInputImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final CircleImageView ixtetiaImage;

  @NonNull
  public final ShapeableImageView imagePreview;

  /**
   * Holds a nested binding rather than a plain view, so its own fields are reached through this
   * reference.
   */
  @NonNull
  public final IxtetiaUpdateInfoBinding2 imageSelectContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  public NavigationEventProcessor navigationEventProcessor;

  /**
   * Also bindable and nullable, for the FlagViewModel that feeds the layout's expressions.
   */
  @Bindable
  public FlagViewModel ixtetiaInput;

  /**
   * Arguments are positional, and the field names do not always match the parameter names:
   * divider2 and divider3 become topDivider and bottomDivider. Reordering parameters without
   * updating every caller would assign views to the wrong fields.
   */
  public FragmentIxtetiaInputImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton submitButton, ConstraintLayout containerView,
      CircleImageView ixtetiaImage, ShapeableImageView imagePreview,
      IxtetiaUpdateInfoBinding2 imageSelectContainer, View dividerView, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatTextView subtitleText,
      AppCompatTextView accountTitleText, View divider2, View divider3,
      View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.ixtetiaImage = ixtetiaImage;
    this.imagePreview = imagePreview;
    this.imageSelectContainer = imageSelectContainer;
    // Registers the included binding as contained in this one, so the data binding library routes
    // its rebind requests through this parent binding. This must follow the field assignment,
    // because it reads the field.
    setContainedBinding(this.imageSelectContainer);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.topDivider = divider2;
    this.bottomDivider = divider3;
  }

  /**
   * Abstract, so every concrete subclass must implement it. A null argument is allowed.
   */
  public abstract void setNavigationEventProcessor(
      @Nullable NavigationEventProcessor navigationEventProcessor);

  /**
   * Sets the FlagViewModel variable. Null is accepted, as the annotation states.
   */
  public abstract void setIxtetiaInput(@Nullable FlagViewModel ixtetiaInput);

  @NonNull
  public static FragmentIxtetiaInputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The cast only succeeds if fragment_ixtetia_input_image yields this binding type.
    return (FragmentIxtetiaInputImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ixtetia_input_image, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
