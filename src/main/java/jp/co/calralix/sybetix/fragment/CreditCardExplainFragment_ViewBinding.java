/*
 * Binds the two content texts of the credit card explanation fragment and sets up the close image
 * and the OK text. Both taps do the same thing: they finish the hosting activity. unbind clears
 * the fields and listeners and may be called only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.ui.click.DebouncedClickListener;

import jp.sybetix.app.android.R;

public class CreditCardExplainFragment_ViewBinding implements Unbinder {
  public CreditCardExplainFragment target;

  public View closeView;

  public View okView;

  @UiThread
  public CreditCardExplainFragment_ViewBinding(final CreditCardExplainFragment target,
      View source) {
    this.target = target;

    // Each lookup also checks that the view is a TextView and fails with the quoted description
    // otherwise.
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickImgClose'");
    closeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // Finishing the activity closes the whole screen that hosts this explanation, not just the
        // fragment.
        target.getActivity().finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickTvOk'");
    okView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.getActivity().finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardExplainFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mTvContent2 = null;

    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
