/*
 * Binding for the advance-search fragment layout that keeps no view fields of its own. Through
 * this type, only the root from the base class can be reached.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class FragmentAdvanceSearchIxtetiaBinding extends ViewDataBinding {
  /**
   * header and nextButton come in from the binding machinery and are dropped. The base class
   * records only the root and the local field count.
   */
  public FragmentAdvanceSearchIxtetiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat header, AppCompatTextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAdvanceSearchIxtetiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAdvanceSearchIxtetiaBinding>inflateInternal(inflater, R.layout.fragment_advance_search_ixtetia, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
