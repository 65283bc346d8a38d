/*
 * Exposes three edit fields and the text, layout and container views of the personal bank info
 * form, with no bindable variables. The constructor maps its positional view arguments onto fields
 * whose names do not follow the argument names, and the divider, back image and sub layout
 * arguments get no field. inflate builds the form from its layout in one call.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class PersonalBankInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText bankEdit;

  @NonNull
  public final AppCompatEditText accountEdit;

  @NonNull
  public final LinearLayoutCompat formLayout;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final AppCompatTextView holderText;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView bankNameText;

  @NonNull
  public final AppCompatTextView branchText;

  public PersonalBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar1, AppCompatEditText editText6, AppCompatEditText editText7,
      AppCompatEditText editText8, AppCompatImageView ivBack, LinearLayoutCompat llHeader,
      LinearLayoutCompat llContainer, RelativeLayout linearLayout3,
      LinearLayoutCompat subLayout, AppCompatTextView textView11, AppCompatTextView button17,
      AppCompatTextView button15, AppCompatTextView saveText, AppCompatTextView cancelText,
      AppCompatTextView button18, AppCompatTextView textView25,
      AppCompatTextView label2Tab, AppCompatTextView emailTextField,
      AppCompatTextView textView26, AppCompatTextView phoneTextField,
      AppCompatTextView textView27, AppCompatTextView llNote, AppCompatTextView textView28,
      AppCompatTextView textView29) {
    super(_bindingComponent, _root, _localFieldCount);
    // The edit texts keep argument order: editText6, editText7 and editText8 become the name, bank
    // and account edits.
    this.nameEdit = editText6;
    this.bankEdit = editText7;
    this.accountEdit = editText8;
    this.formLayout = llHeader;
    this.buttonLayout = llContainer;
    this.container = linearLayout3;
    this.titleText = textView11;
    this.labelText = button17;
    // accountText takes button18 and, further down, hintText takes button15; both are text views,
    // so only text view methods apply.
    this.accountText = button18;
    this.holderText = textView25;
    // The saveText and cancelText fields take label2Tab and emailTextField, while the arguments
    // named saveText and cancelText go to bankNameText and branchText. Inside the constructor the
    // bare names mean the arguments, so the explicit this. is what tells field from argument.
    this.saveText = label2Tab;
    this.cancelText = emailTextField;
    this.errorText = textView26;
    this.noteText = phoneTextField;
    this.helpText = textView27;
    this.emailText = llNote;
    this.hintText = button15;
    this.phoneText = textView28;
    this.footerText = textView29;
    // Here saveText and cancelText are the constructor arguments, which shadow the fields with the
    // same names.
    this.bankNameText = saveText;
    this.branchText = cancelText;
  }

  @NonNull
  public static PersonalBankInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each call inflates a fresh view tree and returns a new binding; nothing is cached between
    // calls.
    return ViewDataBinding.<PersonalBankInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_bank_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
