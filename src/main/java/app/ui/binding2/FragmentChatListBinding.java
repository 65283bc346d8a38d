/*
 * Gives typed access to the chat list fragment's views: a search field, a close button, a title, a
 * refreshable list, an empty-state layout and a container for a child fragment. It binds no
 * variables. A concrete subclass supplies the views positionally, and inflate creates the binding
 * under an optional parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.sybetix.app.android.R;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText searchEdit;

  /**
   * Filled from the constructor's container parameter, not from a parameter named
   * fragmentContainer.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Takes eleven views but keeps eight: containerTool, tvAppTitle and topSpace get no field and
   * can only be reached by lookups on getRoot().
   */
  public FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText searchEdit, FrameLayout containerTool, FragmentContainerView container,
      AppCompatImageButton closeButton, LinearLayout emptyLayout, RelativeLayout contentLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvAppTitle,
      AppCompatTextView titleText, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.fragmentContainer = container;
    this.closeButton = closeButton;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    // titleText is the second of the two title texts passed in, not tvAppTitle.
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. Calling it with attachToRoot false lets the
    // parent supply only layout params.
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
