/*
 * Binds three views of UndoneNovisitFragment and wires its back and OK buttons. OK builds a
 * confirmation message from the booking's on-day rate and the fragment's priceText. It then shows
 * a ConfirmDialogFragment whose CancelWithChargeListener gets the fragment and that rate. The
 * message takes one of three forms: a string resource when the rate is zero, an escaped literal
 * when the locale is not English, and an English sentence otherwise. unbind() detaches both
 * listeners and clears the fragment's fields.
 */
package jp.co.calralix.sybetix.fragment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import app.dialog.ConfirmDialogFragment;
import app.ui.booking.CancelWithChargeListener;

import jp.co.calralix.sybetix.customview.CustomerInfoLayout;
import jp.co.calralix.sybetix.customview.MenuBookingLayout;
import jp.sybetix.app.android.R;

public class UndoneNovisitFragment_ViewBinding implements Unbinder {
  public UndoneNovisitFragment target;

  public View backView;

  public View okView;

  @UiThread
  public UndoneNovisitFragment_ViewBinding(final UndoneNovisitFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at lookup time.
    target.mCustomerInfoLayout = Utils.findRequiredViewAsType(source, R.id.customer_info_layout, "field 'mCustomerInfoLayout'", CustomerInfoLayout.class);
    target.mMenuBookingLayout = Utils.findRequiredViewAsType(source, R.id.menu_booking_layout, "field 'mMenuBookingLayout'", MenuBookingLayout.class);
    target.mTvAlertCancelPolicy = Utils.findRequiredViewAsType(source, R.id.alert_fee_cancel_policy_txt, "field 'mTvAlertCancelPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getActivity().finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickOK'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nothing happens when the booking has no cancel policy. target.booking must already be
        // set, which onCreate does.
        if (ViewUtils.isSingleClick(p0, 300) && target.booking.getCancelPolicy() != null) {
          float onDay = target.booking.getCancelPolicy().getOnDay();
          SpannableStringBuilder builder;
          // An exact zero rate means no fee, so the message omits any amount.
          if (onDay == 0.0F) {
            builder = new SpannableStringBuilder(target.getString(R.string.msg_confirm_cancel_booking));
          } else if (!AppUtils.isEnglish()) {
            // This question gets its own black span. It is appended after the red span is set, and
            // because that span is exclusive it ends before the appended text, so the question is
            // never turned red.
            SpannableStringBuilder question = new SpannableStringBuilder("\u306e\u30aa\u30f3\u30e9\u30a4\u30f3\u6c7a\u6e08\u3092\u884c\u3044\u307e\u3059\u3002\n\u3088\u308d\u3057\u3044\u3067\u3059\u304b\uff1f");
            question.setSpan(new ForegroundColorSpan(target.getResources().getColor(R.color.black)), 0,
                question.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first line is the truncated percent followed by priceText between two escaped
            // literals; all of it is coloured red.
            builder = new SpannableStringBuilder(CommonUtils.concat(new StringBuilder()
                .append(String.format("\u30ad\u30e3\u30f3\u30bb\u30eb\u6599%d\uff05",
                    Integer.valueOf((int) (100.0F * onDay)))).append("\uff08"), target.priceText, "\uff09"));
            builder.setSpan(new ForegroundColorSpan(target.getResources().getColor(R.color.red)), 0,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("\n");
            builder.append(question);
          } else {
            // priceText is joined into the pattern before formatting. For onDay 0.5 and a
            // priceText of X, the result is "We will make an online payment of cancelation fee
            // 50%(X) . It's ok? ".
            String text = String.format(CommonUtils.concat(CommonUtils.newBuilder("We will make an online payment of cancelation fee %d%%("),
                target.priceText, ") . It's ok? "), Integer.valueOf((int) (100.0F * onDay)));
            builder = new SpannableStringBuilder(text);
            int start = text.indexOf("cancelation");
            // The red span runs from "cancelation" up to and including the first ")". In the
            // example that covers "cancelation fee 50%(X)".
            int end = text.indexOf(")") + 1;
            builder.setSpan(new ForegroundColorSpan(target.getResources().getColor(R.color.red)), start,
                end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
          ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(builder);
          // The listener gets the same rate that was used to build the text.
          dialog.listener = new CancelWithChargeListener(target, onDay);
          dialog.show(target.getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        }
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UndoneNovisitFragment target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerInfoLayout = null;
    target.mMenuBookingLayout = null;
    target.mTvAlertCancelPolicy = null;

    // Listeners are removed first, since each one captures the fragment.
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
