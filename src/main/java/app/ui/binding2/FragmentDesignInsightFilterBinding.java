/*
 * Base binding for a design-insight bottom filter that exposes its options list and title view;
 * inflate builds it from the filter layout, and a concrete subclass does the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.sybetix.app.android.R;

public abstract class FragmentDesignInsightFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The RecyclerView argument is kept under the name rvOptions, so callers must use that field
   * name.
   */
  public FragmentDesignInsightFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, AppCompatTextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOptions = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDesignInsightFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentDesignInsightFilterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_design_insight_bottom_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
