/*
 * Holds the memo bottom sheet's views and a MemoBookingViewModel variable, and inflates the memo
 * sheet layout through the Android Data Binding library. The constructor keeps five of the views
 * it receives as final fields, and a concrete subclass supplies setModel.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sybetix.viewmodel.coroutines.MemoBookingViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentBottomSheetMemoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText memoInput;

  @NonNull
  public final LinearLayoutCompat memoLayout;

  @NonNull
  public final RecyclerView memoList;

  @Bindable
  public MemoBookingViewModel mModel;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView textView;

  // Views the constructor does not take; the binding implementation assigns them from its id
  // slots.
  public AppCompatTextView titleText;

  public View pbLoading;

  public FragmentBottomSheetMemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat memoLayout, AppCompatTextView textView,
      AppCompatTextView memoText, AppCompatEditText memoInput, RecyclerView memoList,
      AppCompatTextView labelText, View spacer, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memoInput = memoInput;
    this.memoLayout = memoLayout;
    this.memoList = memoList;
    this.spacer = spacer;
    this.textView = textView;
  }

  /**
   * Null is allowed; each concrete binding decides how a new model is stored and rebound.
   */
  public abstract void setModel(@Nullable MemoBookingViewModel model);

  @NonNull
  public static FragmentBottomSheetMemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view stays
    // detached; with true, the view is added to root, which must then be non-null.
    return (FragmentBottomSheetMemoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_memo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
