/*
 * Binds the thank-you fragment's avatar and price views and wires its OK button. A tap opens the
 * history tab unless the fragment came from the waiting-done list. In that case, a signed-in user
 * with the Ixtetia role triggers a cloud count, and its result goes to a RewardCheckCallback built
 * on the fragment. unbind clears the two fields and the listener, and may run only once.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

import app.ui.booking.RewardCheckCallback;
import app.booking.data.AccountType;
import app.booking.data.CloudApi;
import app.util2.AppUtils;

public class ThanksYouFragment_ViewBinding implements Unbinder {
  public ThanksYouFragment target;

  public View okView;

  @UiThread
  public ThanksYouFragment_ViewBinding(final ThanksYouFragment target, View source) {
    this.target = target;

    View view;
    // Binding runs in onCreateView, before onViewCreated writes the avatar and price into these
    // fields.
    target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.iv_customer, "field 'ivCustomer'", CircleImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClickButtonOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The flag is read at tap time, after onCreate has set it from the arguments.
        if(!target.fromWaitingDoneList){
          target.openHistoryTab();
        }
        else if(ParseUser.getCurrentUser() != null){
          // Lấy user role
          final AccountType role = AppUtils.getUserRole(ParseUser.getCurrentUser());
          // From the waiting-done list, only a signed-in Ixtetia triggers the count. Any other
          // role, a null role, or no user makes OK do nothing.
          if(role != null){
            switch (role){
              case Ixtetia:
                CloudApi.countWaitingDone(new RewardCheckCallback(target));
                break;
            }
          }
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThanksYouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomer = null;
    target.tvPrice = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
