/*
 * Clears the search field of a ListTagMenuFragment when the view this listener is attached to is
 * clicked.
 */
package app.ui.booking;

import android.view.View;

import jp.co.calralix.sybetix.fragment.ListTagMenuFragment;

public class ClearSearchClickListener implements View.OnClickListener {
  public final ListTagMenuFragment fragment;

  public ClearSearchClickListener(ListTagMenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.etSearch.setText("");
  }
}
