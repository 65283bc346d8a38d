/*
 * Gives a list screen typed access to its RecyclerView, the RelativeLayout around it and a nested
 * IxtetiaUpdateInfoBinding2. It also carries a NavigationEventProcessor variable for the layout's
 * expressions. Callers create it with inflate and then supply the processor through
 * setNavigationEventProcessor; the nested binding is linked during construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.sybetix.app.android.R;

/**
 * Binding for fragment_ixtetia_select_line: a RecyclerView inside a RelativeLayout container, plus
 * an included update-info layout.
 */
public abstract class FragmentIxtetiaSelectLineBinding extends ViewDataBinding {

  @NonNull
  public final IxtetiaUpdateInfoBinding2 includedBinding;

  @NonNull
  public final RelativeLayout listContainer;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Processor the layout reads. Fill it through setNavigationEventProcessor, because writing this
   * public field directly bypasses the setter.
   */
  @Bindable
  public NavigationEventProcessor mNavigationEventProcessor;

  public FragmentIxtetiaSelectLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IxtetiaUpdateInfoBinding2 includedBinding,
      RelativeLayout listContainer, RecyclerView recyclerView, AppCompatTextView rightTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    // Routes the nested binding's rebind requests through this binding. It reads the field
    // assigned just above, so the two lines must stay in this order.
    setContainedBinding(this.includedBinding);
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  /**
   * Accepts null, so callers can clear the processor.
   */
  public abstract void setNavigationEventProcessor(
      @Nullable NavigationEventProcessor navigationEventProcessor);

  @NonNull
  public static FragmentIxtetiaSelectLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentIxtetiaSelectLineBinding>inflateInternal(inflater, R.layout.fragment_ixtetia_select_line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
