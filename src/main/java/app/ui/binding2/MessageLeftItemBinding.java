/*
 * Binding for the message_left_item layout that exposes the photo, avatar, message text and time
 * text views; inflate() creates it through ViewDataBinding with the default binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public abstract class MessageLeftItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Keeps four of the five view arguments, each under the name of its parameter. The FrameLayout
   * is reachable only through the view tree.
   */
  public MessageLeftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout message, RoundedImageView photo, CircleImageView avatar,
      AppCompatTextView messageText, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.avatar = avatar;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @NonNull
  public static MessageLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates message_left_item with the default component and casts the result. The cast holds
    // only when that layout is bound to this class.
    return (MessageLeftItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message_left_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
