/*
 * Binds the fragment_waiting_done_list layout: a root ConstraintLayout, a MotionLayout, a
 * swipe-refresh list and a loading view. inflate builds the tree and the constructor stores five
 * of the views it receives as final fields. The class declares no bindable values, so callers
 * drive every view directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

public abstract class WaitingDoneListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View pbLoading;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MotionLayout motionLayout;

  public WaitingDoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayoutCompat emptyLayout, MotionLayout motionLayout,
      View emptyView, RecyclerView doneList, SwipeRefreshLayout refreshLayout,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      View cardWaitingLast) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout holds the view passed as container, and motionLayout keeps its own name.
    this.rootLayout = container;
    this.motionLayout = motionLayout;
    // pbLoading holds the view passed as emptyView, typed as a plain View.
    this.pbLoading = emptyView;
    // recyclerview holds doneList, and refreshLayout keeps its own name.
    this.recyclerview = doneList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static WaitingDoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root gives layout parameters, and with attachToRoot true
    // the view is also added to root.
    return ViewDataBinding.<WaitingDoneListBinding>inflateInternal(inflater, R.layout.fragment_waiting_done_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
