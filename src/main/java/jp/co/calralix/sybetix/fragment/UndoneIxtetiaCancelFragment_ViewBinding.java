/*
 * Looks up the message field, title and customer-info layout in the inflated view and stores them
 * on the fragment, then wires the back and OK buttons. Back closes the host activity. OK reads the
 * typed message and, when it is non-empty, opens a ConfirmDialog whose IxtetiaCancelListener
 * carries the fragment and that message. When the message is empty, OK shows a prompt instead. The
 * binding keeps both clickable views so that unbind() can detach their listeners. It must be built
 * after the layout exists and unbound at most once.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util2.ViewUtils;

import app.dialog.ConfirmDialog;
import app.ui.booking.IxtetiaCancelListener;

import jp.co.calralix.sybetix.customview.CustomerInfoLayout;
import jp.sybetix.app.android.R;

/**
 * Binds the ixtetia-cancel screen's views and its back and OK clicks onto the fragment. unbind()
 * reverses all of it.
 */
public class UndoneIxtetiaCancelFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() uses this to detect a second call.
   */
  public UndoneIxtetiaCancelFragment target;

  public View backView;

  public View okView;

  @UiThread
  public UndoneIxtetiaCancelFragment_ViewBinding(final UndoneIxtetiaCancelFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must hold all three views.
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCustomerInfoLayout = Utils.findRequiredViewAsType(source, R.id.ixtetia_booking_info_customer_info_layout, "field 'mCustomerInfoLayout'", CustomerInfoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Finishes the whole host activity, not only this fragment.
        target.getActivity().finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click passes a second guard as well as the debouncing listener: the dialog path runs
        // only when isSingleClick, given this view and 300, returns true.
        if (ViewUtils.isSingleClick(p0, 300)) {
          String message = target.mEtMessage.getText().toString();
          if (!TextUtils.isEmpty(message)) {
            String title = target.getString(R.string.ixtetia_cancel_confirm);
            ConfirmDialog dialog = new ConfirmDialog();
            Bundle bundle = new Bundle();
            bundle.putString("key_message", message);
            bundle.putString("key_title", title);
            dialog.setArguments(bundle);
            // The listener gets the message as it stood at tap time, not a later edit of the
            // field.
            dialog.listener = new IxtetiaCancelListener(target, message);
            // The child fragment manager ties the dialog to this fragment's lifecycle.
            dialog.show(target.getChildFragmentManager(), ConfirmDialog.class.getSimpleName());
          } else {
            target.showMessage(target.getString(R.string.please_input_message));
          }
        }
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UndoneIxtetiaCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMessage = null;
    target.mTvTitle = null;
    target.mCustomerInfoLayout = null;

    // Listeners are removed before the references drop, because each anonymous listener captures
    // the fragment.
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
