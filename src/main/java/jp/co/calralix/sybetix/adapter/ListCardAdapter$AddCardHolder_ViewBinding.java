/*
 * Wires the add-card holder to its layout through ButterKnife. The constructor finds the required
 * add_card_txt view and sends its debounced clicks to the holder's addCard method. unbind detaches
 * that listener and drops both references, so the holder and view can be released.
 */
package jp.co.calralix.sybetix.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ListCardAdapter$AddCardHolder_ViewBinding implements Unbinder {
  public ListCardAdapter.AddCardHolder target;

  public View addCardView;

  @UiThread
  public ListCardAdapter$AddCardHolder_ViewBinding(final ListCardAdapter.AddCardHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_card_txt, "method 'addCard'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addCard(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind nulls target, so a second call fails here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}
