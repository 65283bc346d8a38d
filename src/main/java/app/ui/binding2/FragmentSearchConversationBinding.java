/*
 * Inflates fragment_search_conversation and exposes a placeholder view and the RecyclerView that
 * lists conversations, so a screen can set both up without findViewById. It declares no data
 * variables, so the caller pushes all state into the views directly.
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

public abstract class FragmentSearchConversationBinding extends ViewDataBinding {

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available through
   * this field.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Shows nothing until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView conversationList;

  public FragmentSearchConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View placeholderView, RecyclerView conversationList,
      View conversationLoadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.conversationList = conversationList;
  }

  @NonNull
  public static FragmentSearchConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight to the inflater. With attachToRoot false, the caller
    // adds the returned root view.
    return ViewDataBinding.<FragmentSearchConversationBinding>inflateInternal(inflater, R.layout.fragment_search_conversation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
