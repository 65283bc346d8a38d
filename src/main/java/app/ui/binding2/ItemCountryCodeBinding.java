/*
 * Binding for one country-code list row. It carries a nullable country and a click listener as
 * bindable variables, which are set through abstract setters that a subclass implements, and it
 * inflates the item_country_code layout into an optional parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.model.gson.CountryCode;
import jp.sybetix.app.android.R;

public abstract class ItemCountryCodeBinding extends ViewDataBinding {
  @Nullable
  @Bindable
  public View.OnClickListener mClickListener;

  @Nullable
  @Bindable
  public CountryCode mCountry;

  public ItemCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passing null is allowed and clears the country shown by the row.
   */
  public abstract void setCountry(@Nullable CountryCode country);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout params.
    // RecyclerView adapters pass false because the list attaches item views itself.
    return ViewDataBinding.<ItemCountryCodeBinding>inflateInternal(inflater, R.layout.item_country_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
