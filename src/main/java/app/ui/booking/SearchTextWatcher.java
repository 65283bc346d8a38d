package app.ui.booking;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import jp.co.calralix.sybetix.fragment.ListTagMenuFragment;

/**
 * Search box watcher of ListTagMenuFragment: shows the delete button only while there is text to
 * clear, and reloads the menus for the typed text.
 */
public class SearchTextWatcher implements TextWatcher {
  public final ListTagMenuFragment fragment;

  public SearchTextWatcher(ListTagMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    fragment.ibDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
    fragment.loadMenus(s.toString());
  }
}
