/*
 * Shows the no-visit cancellation for the booking passed in the arguments. The screen holds a
 * customer card with a message action, the shared menu layout cut down to a single red fee row,
 * and a notice about the cancellation policy. The fee comes from AppUtils.calculateCancelFee,
 * which takes the booking price and the policy's on-day rate, or 0 when there is no policy. Its
 * formatted text goes into priceText, which the binding's OK handler puts into the confirmation
 * message. onCreate reads the booking, onCreateView binds the views, and onViewCreated fills them,
 * so the calls must come in that order.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseUser;

import java.util.ArrayList;

import app.booking.data.AccountType;
import app.util.BindingAdapters;
import app.ui.booking.BaseFragment;
import app.ui.decoration.MenuItemView;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import jp.co.calralix.sybetix.activity.MainActivity;
import jp.co.calralix.sybetix.customview.CustomerInfoLayout;
import jp.co.calralix.sybetix.customview.MenuBookingItemLayout;
import jp.co.calralix.sybetix.customview.MenuBookingLayout;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

public class UndoneNovisitFragment extends BaseFragment {
  @BindView(R.id.customer_info_layout)
  public CustomerInfoLayout mCustomerInfoLayout;
  @BindView(R.id.menu_booking_layout)
  public MenuBookingLayout mMenuBookingLayout;
  @BindView(R.id.alert_fee_cancel_policy_txt)
  public TextView mTvAlertCancelPolicy;
  public View rootView;
  public BookingModel booking;
  /**
   * Empty until the end of onViewCreated; a confirmation built before then would carry no price.
   */
  public String priceText = "";

  public UndoneNovisitFragment() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle bundle = getArguments();
    // The fragment must be created with arguments holding a BookingModel under "extra_booking";
    // with no arguments at all, this line throws a NullPointerException.
    booking = (BookingModel) bundle.getSerializable("extra_booking");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_undone_novisit, container, false);
    // Fills the @BindView fields that onViewCreated uses next.
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // booking.getClient() must be non-null here, and again when the message action builds the
    // participant list.
    mCustomerInfoLayout.bindCustomer(booking.getClient(), "", false);
    mCustomerInfoLayout.setListener(new CustomerInfoLayout.Listener() {
      @Override
      public void onAvatarClick() {

      }

      @Override
      public void onMessageClick() {
        // A chat opens only for a signed-in user whose role is Ixtetia. Other users get no action
        // on tap.
        if (booking != null && ParseUser.getCurrentUser() != null &&
            AppUtils.getUserRole(ParseUser.getCurrentUser()) == AccountType.Ixtetia) {
          // The participants are the current user's id followed by the client's id, and the
          // client's username is passed along.
          final ArrayList<String> strings = new ArrayList<>();
          strings.add(ParseUser.getCurrentUser().getObjectId());
          strings.add(booking.getClient().getObjectId());
          BindingAdapters.openConversation(getActivity(), null, strings, null,
              booking.getClient().getUsername());
        }
      }
    });
    // Hides the date, duration, price memo, details, divider and coupon rows. Only the final price
    // stays, coloured red.
    MenuBookingLayout menuLayout = mMenuBookingLayout;
    menuLayout.mTvDateTime.setVisibility(View.GONE);
    menuLayout.mTvTotalDuration.setVisibility(View.GONE);
    menuLayout.mLnAdditionPriceMemo.setVisibility(View.GONE);
    menuLayout.detailHolder.container.setVisibility(View.GONE);
    menuLayout.mDevider.setVisibility(View.GONE);
    menuLayout.mLnFinalPrice.setVisibility(View.VISIBLE);
    menuLayout.mTvFinalPrice.setTextColor(ContextCompat.getColor(menuLayout.getContext(), R.color.red_ff3b30));
    menuLayout.mTvFinalPriceTitle.setTextColor(ContextCompat.getColor(menuLayout.getContext(), R.color.red_ff3b30));
    // onDay is a fraction of the price; with no policy the fee is computed with 0.
    float onDay = booking.getCancelPolicy() != null ? booking.getCancelPolicy().getOnDay() : 0.0F;
    Integer cancelFee = AppUtils.calculateCancelFee(booking.getPrice(), onDay);
    menuLayout.mLnCounponCode.setVisibility(View.GONE);
    menuLayout.mTvFinalPrice.setText(AppUtils.formatCurrency(cancelFee));
    // Clears existing rows so the fee row built below is the only one.
    menuLayout.mLnMenu.removeAllViews();
    // the only menu row shows the no-visit cancellation fee
    TempMenu menu = new TempMenu();
    menu.setmTitle(menuLayout.getContext()
        .getString(R.string.menu_booking_cancel_policy_no_visit, Integer.valueOf((int) (onDay * 100.0F))));
    menu.setmPrice(cancelFee);
    // The layout's flag picks which row view shows the fee.
    if (menuLayout.useMenuItemView) {
      MenuItemView itemView = new MenuItemView(menuLayout.context);
      menuLayout.mLnMenu.addView(itemView);
      itemView.bindMenu(menu);
    } else {
      MenuBookingItemLayout itemLayout = new MenuBookingItemLayout(menuLayout.context);
      menuLayout.mLnMenu.addView(itemLayout);
      itemLayout.mTvName.setText(menu.mTitle);
      // The price is shown as a percent only when the title equals the object id; otherwise it is
      // shown as currency.
      if (TextUtils.equals(menu.mTitle, menu.getObjectId())) {
        itemLayout.mTvPrice.setText(AppUtils.formatPercent(menu.mPrice));
      } else {
        itemLayout.mTvPrice.setText(AppUtils.formatCurrency(menu.mPrice));
      }
      // A duration is written only for a positive time.
      if (menu.mTime > 0) {
        itemLayout.mTvDuration.setText(String.format(itemLayout.context.getString(R.string.minutes),
            Integer.valueOf(menu.mTime)));
      }
      ViewUtils.showMenuTypeBadge(itemLayout.tvMenuTypeBadge, menu.menuType);
      itemLayout.mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    mMenuBookingLayout.lnEarningPoint.setVisibility(View.GONE);
    priceText = AppUtils.formatCurrency(cancelFee);
    // Without a policy the notice keeps its layout text. With a policy, a rate of 0 shows the
    // free-cancel text in black, and a rate of 0.5 shows the cancellation text with 50.
    if (booking.getCancelPolicy() != null) {
      final int cancelPercent = (int) (booking.getCancelPolicy().getOnDay() * 100.0F);
      if (cancelPercent == 0) {
        mTvAlertCancelPolicy.setText(R.string.label_free_cancel_policy);
        mTvAlertCancelPolicy.setTextColor(Color.BLACK);
      } else {
        mTvAlertCancelPolicy.setText(getString(R.string.cancellation_of_customer_reason, cancelPercent));
      }
    }
  }

  /**
   * The fragment must be attached so that getContext() is non-null. CLEAR_TOP closes any
   * activities above an existing MainActivity in its task.
   */
  public static void openHistoryTab(UndoneNovisitFragment fragment) {
    Intent intent = new Intent(fragment.getContext(), MainActivity.class);
    intent.putExtra("extra_move_to_history_tab", true);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    fragment.startActivity(intent);
  }
}
