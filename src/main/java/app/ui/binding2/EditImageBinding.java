/*
 * Holds typed references to the views of an image-editing screen (a toolbar with a back button,
 * title, subtitle and description texts, a done text and a recycler list) plus a nullable bindable
 * processor. The processor reaches the layout only through setProcessor, which a subclass
 * implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor;

public abstract class EditImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView doneText;

  @NonNull
  public final RecyclerView list;

  /**
   * Set through setProcessor rather than assigned directly, so that the binding knows it must
   * rebind.
   */
  @Nullable
  @Bindable
  public EditImageProcessor mProcessor;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat toolbar;

  /**
   * Several arguments are stored under other names: titleView becomes titleText, toolBar becomes
   * toolbar and finishButton becomes doneText. Five of the seven views are text views, so swapping
   * their positions still compiles but binds the wrong views.
   */
  public EditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView subtitleText, AppCompatTextView descText,
      AppCompatImageButton backButton, LinearLayoutCompat toolBar, RecyclerView list,
      AppCompatTextView finishButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleView;
    this.subtitleText = subtitleText;
    this.descText = descText;
    this.backButton = backButton;
    this.toolbar = toolBar;
    this.list = list;
    this.doneText = finishButton;
  }

  /**
   * Implemented by a subclass, and null is an accepted value.
   */
  public abstract void setProcessor(@Nullable EditImageProcessor processor);
}
