/*
 * Base binding for a country-code list screen that exposes its single RecyclerView; the concrete
 * subclass does the binding, and inflate creates it from the list layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public abstract class FragmentCountryCodeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the RecyclerView that the concrete subclass finds in the inflated layout.
   */
  public FragmentCountryCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentCountryCodeListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_country_code_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
