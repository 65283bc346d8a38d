/*
 * Holds the views of the messenger screen, R.layout.fragment_messenger, and one @Bindable
 * MessagesViewModel. inflate() creates it through inflateInternal with the default binding
 * component. The constructor stores the views in final fields and registers the toolbar's
 * CardItemBinding as a contained binding. Loading and sending each have their own
 * TintedProgressBar, and stubProxy gives access to a ViewStub that is inflated later.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.messages.MessagesViewModel;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public abstract class MessengerBinding extends ViewDataBinding {
  @Bindable
  public MessagesViewModel viewModel;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView sendButton;

  /**
   * An included layout's CardItemBinding, not a toolbar widget, so its views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final CardItemBinding toolbar;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TintedProgressBar loadingBar;

  @NonNull
  public final TintedProgressBar sendingBar;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final LinearLayoutCompat inputLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * getRoot() and getBinding() stay null until the stub is inflated, so check isInflated() before
   * using them.
   */
  @NonNull
  public final ViewStubProxy stubProxy;

  /**
   * Positional: every view must be passed in the declared order, or fields receive the wrong
   * widgets.
   */
  public MessengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchInput, AppCompatImageView sendButton, CardItemBinding toolbar,
      LinearLayoutCompat headerLayout, MotionLayout motionLayout, RelativeLayout containerLayout,
      TintedProgressBar loadingBar, TintedProgressBar sendingBar, RecyclerView messageList,
      LinearLayoutCompat inputLayout, ConstraintLayout emptyLayout,
      ConstraintLayout contentLayout, AppCompatTextView emptyText, AppCompatTextView hintText,
      AppCompatTextView footerText, ViewStubProxy stubProxy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    // Needs this.toolbar to be set already, because the call reads that field to register it as
    // contained.
    setContainedBinding(this.toolbar);
    this.motionLayout = motionLayout;
    this.loadingBar = loadingBar;
    this.sendingBar = sendingBar;
    this.messageList = messageList;
    this.inputLayout = inputLayout;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.stubProxy = stubProxy;
  }

  @NonNull
  public static MessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_messenger with DataBindingUtil's default component. root may be
    // null, in which case the view is returned unattached.
    return ViewDataBinding.<MessengerBinding>inflateInternal(inflater, R.layout.fragment_messenger, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract; this is the layout's only bindable variable, and the setter accepts null.
   */
  public abstract void setViewModel(@Nullable MessagesViewModel viewModel);
}
