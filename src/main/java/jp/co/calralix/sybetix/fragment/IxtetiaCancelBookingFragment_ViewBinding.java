/*
 * Wires IxtetiaCancelBookingFragment's message field and customer info layout, and routes its
 * back, OK and clear buttons to onClick. The two fields are required, so a missing one throws
 * during binding. The three buttons are optional: a listener is attached only when findViewById
 * finds the view, and the found view is kept so unbind detaches exactly those listeners. Each
 * handler is wrapped in DebouncingOnClickListener. unbind clears the fields and listeners and
 * throws on a second call.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.calralix.sybetix.customview.CustomerInfoLayout;
import jp.sybetix.app.android.R;

public class IxtetiaCancelBookingFragment_ViewBinding implements Unbinder {

  public IxtetiaCancelBookingFragment target;

  public View backView;

  public View okView;

  public View clearTextView;

  @UiThread
  public IxtetiaCancelBookingFragment_ViewBinding(final IxtetiaCancelBookingFragment target,
      View source) {
    this.target = target;

    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mCustomerInfoLayout = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_info_customer_info_layout, "field 'mCustomerInfoLayout'", CustomerInfoLayout.class);
    // A single local is reused for each optional lookup; its value is copied to a field only when
    // the view exists.
    View view;
    view = source.findViewById(R.id.tv_back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_ok);
    if (view != null) {
      okView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.clear_txt);
    if (view != null) {
      clearTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    IxtetiaCancelBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMessage = null;
    target.mCustomerInfoLayout = null;

    // The null checks match the optional lookups, because buttons absent from the layout were
    // never stored.
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (okView != null) {
      okView.setOnClickListener(null);
      okView = null;
    }
    if (clearTextView != null) {
      clearTextView.setOnClickListener(null);
      clearTextView = null;
    }
  }
}
