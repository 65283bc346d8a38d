/*
 * Shows ThanksYouFragment after a booking and passes the launch extras to it unchanged as fragment
 * arguments. start builds the intent from the booking, the price addition and two flags copied
 * from the caller's own intent, then launches it for a result. The back key is swallowed.
 */
package jp.co.calralix.sybetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.fragment.ThanksYouFragment;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;

public class ThanksYouActivity extends AppBaseActivity {

  @Override
  public int getLayoutRes() {
    return R.layout.activity_thanks_you;
  }

  @Override
  public String getTitleText() {
    return null;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    tutorialCheckEnabled = false;
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntent().getExtras();

    ThanksYouFragment fragment = new ThanksYouFragment();
    fragment.setArguments(bundle);

    // On recreation the restored fragment is kept and the newly built one is discarded.
    if (savedInstanceState == null) {
      addFragment(R.id.ll_container, fragment);
    }
  }

  public static void start(Activity activity, BookingModel bookingModel, String priceAddition) {
    Intent starter = new Intent(activity, ThanksYouActivity.class);
    starter.putExtra("extra_booking", bookingModel);
    starter.putExtra("extra_price_addition", priceAddition);
    // Missing flags on the caller's intent are passed on as false.
    starter.putExtra("extra_is_call_from_booking",
        activity.getIntent().getBooleanExtra("extra_is_call_from_booking", false));
    starter.putExtra("extra_from_waiting_done_list",
        activity.getIntent().getBooleanExtra("extra_from_waiting_done_list", false));
    activity.startActivityForResult(starter, 1001);
  }

  /**
   * Left empty so the back key does nothing on this screen.
   */
  @Override
  public void onBackPressed() {
  }
}
