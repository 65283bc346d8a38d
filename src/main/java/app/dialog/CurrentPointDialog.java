/*
 * Shows a reward point total in a dialog, in one of two modes chosen by showFinishAction: a
 * congratulations screen with the earned points, or the current balance with an optional expiry
 * date. The caller must set rewardPoint, expiredDate and showFinishAction before the dialog is
 * created, because onCreateDialog reads them once. The close button goes through onCloseClicked,
 * which either finishes the host activity or only dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel;
import jp.sybetix.app.android.R;

import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.DateHelper;

public final class CurrentPointDialog extends DialogFragment {

  public Date expiredDate;
  public ReceivedRewardPointModel rewardPoint;
  public boolean showFinishAction;
  public TextView tvExpiredDate;
  public TextView tvPoint;
  public TextView tvTitle;

  public Map<Integer, View> viewCache = new LinkedHashMap();

  /**
   * Static so the lambda can pass the dialog explicitly. In finish mode the host activity is
   * finished and overridePendingTransition(0, 0) turns off the exit animation; otherwise only the
   * dialog closes.
   */
  public static void onCloseClicked(CurrentPointDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    if (dialog.showFinishAction) {
      FragmentActivity activity = dialog.getActivity();
      if (activity != null) {
        activity.finish();
      }
      FragmentActivity activity2 = dialog.getActivity();
      if (activity2 != null) {
        activity2.overridePendingTransition(0, 0);
      }
    } else {
      dialog.dismiss();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder;

    // Only the balance mode uses the zoom-in theme; the congratulations mode uses the default
    // dialog theme.
    if (!showFinishAction) {
      FragmentActivity activity = getActivity();
      Intrinsics.checkNotNull(activity);
      builder = new AlertDialog.Builder(activity, R.style.ZoomInDialogTheme);
    } else {
      FragmentActivity activity = getActivity();
      Intrinsics.checkNotNull(activity);
      builder = new AlertDialog.Builder(activity);
    }

    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_current_point, null, false);

    View pointView = view.findViewById(R.id.tvPoint);
    Intrinsics.checkNotNullExpressionValue(pointView, "view.findViewById(R.id.tvPoint)");
    tvPoint = (TextView) pointView;
    View titleView = view.findViewById(R.id.tvTitle);
    Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.tvTitle)");
    tvTitle = (TextView) titleView;
    View expiredDateView = view.findViewById(R.id.tvExpiredDate);
    Intrinsics.checkNotNullExpressionValue(expiredDateView, "view.findViewById(R.id.tvExpiredDate)");
    tvExpiredDate = (TextView) expiredDateView;
    ReceivedRewardPointModel receivedRewardPointModel = rewardPoint;
    // With no model set, value stays null and is passed to the formatter as is.
    Integer value = receivedRewardPointModel == null ? null : receivedRewardPointModel.getPoint();
    if (showFinishAction) {
      tvPoint.setText(getString(R.string.earned_point_value, AppUtils.formatNumberSafe(value)));
      tvTitle.setText(getString(R.string.congratulations));
      tvExpiredDate.setVisibility(View.GONE);
    } else {
      tvPoint.setText(AppUtils.formatNumberSafe(value));
      // The expiry line is hidden when there is no date or the balance is exactly zero. For
      // example, value 0 hides it, while a null value with a date set still shows the date.
      if (expiredDate == null || (value != null && value.intValue() == 0)) {
        tvExpiredDate.setVisibility(View.GONE);
      } else {
        // The date is formatted with a fixed pattern and then inserted into the coupon_date string
        // resource.
        String expiredDateText = DateHelper.formatDate(expiredDate, "yyyy\u5e74MM\u6708dd\u65e5");
        tvExpiredDate.setText(getString(R.string.coupon_date, expiredDateText));
      }
    }
    // The lambda captures this fragment, so onCloseClicked always acts on the dialog that built
    // the view.
    view.findViewById(R.id.btnClose).setOnClickListener(v -> onCloseClicked(this, v));
    builder.setView(view);
    AlertDialog dialog = builder.create();
    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
    Window window = dialog.getWindow();
    if (window != null) {
      CommonUtils.setWindowBackgroundColor(0, window);
    }

    return dialog;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptied when the view is torn down, so no cached view outlives it.
    viewCache.clear();
  }
}
