/*
 * Holds the contact-us form views and a bindable processor, and inflates the
 * fragment_contact_us_new layout. Subclasses supply setProcessor. Of the views passed to the
 * constructor, only the submit button is kept.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor;
import jp.sybetix.app.android.R;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  /**
   * May be null, because setProcessor is declared to take a nullable value.
   */
  @Bindable
  public ContactUsProcessor processor;

  public FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatButton btnSubmit, AppCompatImageView imgIcon,
                                     AppCompatTextView tvTitle, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public final AppCompatButton btnSubmit;

  public abstract void setProcessor(@Nullable ContactUsProcessor processor);

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout used is fragment_contact_us_new. A caller passing attachToRoot true gets the view
    // added to root during inflation.
    return (FragmentContactUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_us_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
