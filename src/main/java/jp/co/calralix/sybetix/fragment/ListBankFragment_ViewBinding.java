/*
 * Butter Knife binding for ListBankFragment. The constructor looks up the required RecyclerView in
 * the inflated view and assigns it to the fragment, and unbind clears that field.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ListBankFragment_ViewBinding implements Unbinder {
  public ListBankFragment fragment;

  @UiThread
  public ListBankFragment_ViewBinding(ListBankFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListBankFragment fragment = this.fragment;
    // Calling unbind a second time throws, because the fragment reference was already cleared by
    // the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRecyclerView = null;
  }
}
