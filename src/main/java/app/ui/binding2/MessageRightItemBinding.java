/*
 * Binds a single chat message row holding a rounded thumbnail, a circular avatar, a message text
 * and a time text. It has no data variables, so a caller inflates the row with inflate and writes
 * text and images into the four view fields directly.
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

public abstract class MessageRightItemBinding extends ViewDataBinding {

  /**
   * RoundedImageView clips its image to rounded corners. It is a different widget from the
   * CircleImageView used for the avatar below.
   */
  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Receives whatever time string the caller formats; this class does no formatting.
   */
  @NonNull
  public final AppCompatTextView timeText;

  public MessageRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, RoundedImageView thumbnail, CircleImageView avatar,
      AppCompatTextView messageText, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.avatar = avatar;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @NonNull
  public static MessageRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent and false. The row then gets the parent's layout parameters
    // while the list adds the view itself.
    return ViewDataBinding.<MessageRightItemBinding>inflateInternal(inflater, R.layout.message_right_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
