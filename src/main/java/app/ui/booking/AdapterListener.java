/*
 * Only stores the ListPostFragment given at construction; it adds no methods of its own.
 */
package app.ui.booking;

import app.ui.list.PostDetailAdapter.PostItemCallback;

public class AdapterListener implements PostItemCallback {
  public final ListPostFragment fragment;

  public AdapterListener(ListPostFragment fragment) {
    this.fragment = fragment;
  }
}
