/*
 * Wraps the profile detail views without keeping any of them: the constructor passes only the
 * binding component, root and local field count to ViewDataBinding, so child views are reached
 * through getRoot(). No variables or inflate method are declared here.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  public ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView oval, LinearLayoutCompat llNameLabel, LinearLayoutCompat llNickname,
      View bar1, AppCompatTextView tvNameTag, AppCompatTextView tvNameLabel,
      AppCompatTextView name1Field, AppCompatTextView textView16,
      AppCompatTextView name2Field, AppCompatTextView textView17,
      AppCompatTextView textView18, AppCompatTextView birthdayDate) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
