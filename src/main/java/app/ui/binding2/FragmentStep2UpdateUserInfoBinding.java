/*
 * Gives typed access to the views of the step-2 user info update layout. inflate() builds the
 * layout through ViewDataBinding.inflateInternal and casts the result to this class, whose
 * constructor fills the final fields from the views it is given. The ProfileViewModel used by the
 * layout sits in the bindable mUserInfo field and is supplied through setUserInfo, which a
 * concrete subclass must implement. A caller therefore inflates first and then sets the view
 * model.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.profile.viewmodel.ProfileViewModel;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public abstract class FragmentStep2UpdateUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout clAddAvatarPhoto;

  @NonNull
  public final AppCompatEditText firstEdit;

  @NonNull
  public final AppCompatEditText secondEdit;

  @NonNull
  public final AppCompatEditText thirdEdit;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat lnAddSalonPhoto;

  @NonNull
  public final LinearLayoutCompat lnFullName;

  @NonNull
  public final LinearLayoutCompat lnPhonetic;

  @NonNull
  public final LinearLayoutCompat lnUsername;

  @NonNull
  public final TintedProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvErrorFullName;

  @NonNull
  public final AppCompatTextView tvErrorPhonetic;

  @NonNull
  public final AppCompatTextView tvErrorUsername;

  @Bindable
  public ProfileViewModel mUserInfo;

  /**
   * Views are matched by position, not by parameter name. rootLayout becomes clAddAvatarPhoto, the
   * four boxes fill lnAddSalonPhoto, lnFullName, lnPhonetic and lnUsername in that order, and the
   * three text views fill the three tvError labels. Fifteen fields are set in all.
   */
  public FragmentStep2UpdateUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton button, ConstraintLayout rootLayout,
      AppCompatEditText firstEdit, AppCompatEditText secondEdit, AppCompatEditText thirdEdit,
      CircleImageView avatar, AppCompatImageView image, MaterialCardView materialCardView,
      ConstraintLayout profil, LinearLayoutCompat firstBox, LinearLayoutCompat secondBox,
      LinearLayoutCompat thirdBox, LinearLayoutCompat fourthBox, TintedProgressBar progressBar,
      NestedScrollView scrollView, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clAddAvatarPhoto = rootLayout;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.avatar = avatar;
    this.image = image;
    this.lnAddSalonPhoto = firstBox;
    this.lnFullName = secondBox;
    this.lnPhonetic = thirdBox;
    this.lnUsername = fourthBox;
    this.progressBar = progressBar;
    this.tvErrorFullName = firstText;
    this.tvErrorPhonetic = secondText;
    this.tvErrorUsername = thirdText;
  }

  public abstract void setUserInfo(@Nullable ProfileViewModel userInfo);

  @NonNull
  public static FragmentStep2UpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot has the usual LayoutInflater meaning,
    // so true adds the inflated tree to root. The cast holds only when the layout is bound to this
    // class.
    return (FragmentStep2UpdateUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_2_update_user_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
