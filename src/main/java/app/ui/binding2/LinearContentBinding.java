/*
 * Base binding that exposes the root LinearLayout of its layout, which it takes as the fifth of
 * the twelve positional view arguments of its constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LinearContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LinearContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnChangeTime, AppCompatTextView titleText, CircleImageView avatarImg,
      LinearLayout btnChangeEmail, LinearLayout rootLayout, AppCompatImageView iconEmail,
      AppCompatTextView titleEmail, AppCompatTextView valueEmail, AppCompatTextView titleTime,
      AppCompatTextView valueTime, AppCompatTextView tvRight, AppCompatTextView tvRightTime) {
    // _localFieldCount goes through unchanged to the base class, which uses it for observable
    // field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
