/*
 * Shows a non-cancelable reward popup for a queue of received point entries, one entry per dialog
 * instance, with an optional booking-point reward message. showPoints opens the first dialog, and
 * bindViews renders the head of the list. Tapping the icon removes that head, then either finishes
 * the host activity when the list runs out or dismisses this dialog and shows a new one. Each new
 * dialog is handed the same ArrayList object, so every dialog in the chain consumes one shared
 * queue.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel;
import jp.co.calralix.sybetix.model.gson.notification.BookingPointReward;
import jp.sybetix.app.android.R;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.PointRewardDialogBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;

public final class BookingPointRewardDialog extends BindingDialogFragment {

  public final Function1<LayoutInflater, PointRewardDialogBinding> bindingInflater =
          BookingPointRewardBindingInflater.INSTANCE;

  /**
   * Queue of pending entries, where index 0 is the entry currently on screen and is removed when
   * the icon is tapped.
   */
  public ArrayList<ReceivedRewardPointModel> points = new ArrayList<>();
  /** 予約時のポイントにつく特典 */
  public BookingPointReward pointReward;


  /**
   * Shows nothing for an empty list, so callers can pass it without checking. The dialog keeps the
   * caller's list object itself, and later taps remove entries from it.
   */
  public static final void showPoints(FragmentManager fragmentManager,
                                      ArrayList<ReceivedRewardPointModel> points,
                                      BookingPointReward pointReward) {
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(points, "points");
    if (!points.isEmpty()) {
      BookingPointRewardDialog dialog = new BookingPointRewardDialog();
      // Back presses and outside taps cannot close it, so entries are not skipped and the queue
      // advances through the icon tap.
      dialog.setCancelable(false);
      Intrinsics.checkNotNullParameter(points, "<set-?>");
      dialog.points = points;
      dialog.pointReward = pointReward;
      dialog.show(fragmentManager, BookingPointRewardDialog.class.getSimpleName());
    }
  }

  @Override
  public void setupDialog(AlertDialog d, ViewDataBinding b) {
    Intrinsics.checkNotNullParameter(d, "d");
    Intrinsics.checkNotNullParameter((PointRewardDialogBinding)b, "b");
    Window window = d.getWindow();
    if (window != null) {
      CommonUtils.setWindowBackgroundColor(0, window);
    }

  }

  @Override
  public Function1<LayoutInflater, PointRewardDialogBinding> createBindingInflater() {
    return this.bindingInflater;
  }

  @Override
  public void bindViews(ViewDataBinding binding) {
    PointRewardDialogBinding viewBinding = (PointRewardDialogBinding)binding;
    Intrinsics.checkNotNullParameter(viewBinding, "binding");
    // Re-created by the system, as on a rotation, the dialog has no list; it closes and the
    // activity shows a new one from its intent.
    if (this.points.isEmpty()) {
      dismissAllowingStateLoss();
      return;
    }
    // Only the head entry is rendered. A non-negative amount such as 150 is formatted into
    // R.string.earned_point_value, while a negative amount shows as the bare formatted number.
    int point = this.points.get(0).getPoint();
    if (point >= 0) {
      viewBinding.titleText.setText(getString(R.string.earned_point_value, AppUtils.formatNumber(point)));
    } else {
      viewBinding.titleText.setText(AppUtils.formatNumber(point));
    }

    //ポイントをもらえるのに理由を表示する
    if (pointReward != null) {
      //英語の場合
      if (AppUtils.isEnglishLocale()) {
        String content = pointReward.getPopupContentEn();
        // 英語のポップアップがない場合日本語のポップアップ
        if (content == null) content = pointReward.getPopupContent();
        viewBinding.messageText.setText(content);
      } else {
        // Outside English locales the Japanese popup text is used as is, with no fallback.
        viewBinding.messageText.setText(pointReward.getPopupContent());
      }
    }

    viewBinding.iconImage.setOnClickListener(view -> onOkClicked(this, view));
  }

  public static final void onOkClicked(BookingPointRewardDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    // The listener is installed only after bindViews found the list non-empty, so index 0 exists
    // here.
    dialog.points.remove(0);
    if (dialog.points.isEmpty()) {
      Activity activity = dialog.getActivity();
      if (activity != null) {
        // Last entry: the host activity is finished rather than just dismissing the dialog.
        activity.finish();
      }

      Activity currentActivity = dialog.getActivity();
      if (currentActivity != null) {
        // Passing 0 for both animations turns off the transition for the finish just requested.
        currentActivity.overridePendingTransition(0, 0);
      }
    } else {
      // More entries remain: this dialog closes and a fresh instance is shown with the same list
      // object and reward, repeating showPoints' steps, so it binds the next head entry.
      dialog.dismiss();
      FragmentManager fragmentManager = dialog.getFragmentManager();
      if (fragmentManager != null) {
        ArrayList<ReceivedRewardPointModel> list = dialog.points;
        BookingPointReward pointReward = dialog.pointReward;
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(list, "points");
        if (!list.isEmpty()) {
          BookingPointRewardDialog nextDialog = new BookingPointRewardDialog();
          nextDialog.setCancelable(false);
          Intrinsics.checkNotNullParameter(list, "<set-?>");
          nextDialog.points = list;
          nextDialog.pointReward = pointReward;
          nextDialog.show(fragmentManager, BookingPointRewardDialog.class.getSimpleName());
        }
      }
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }

  @Override
  public void clearViewCache() {
    viewCache.clear();
  }

  /**
   * Integer-keyed view map. In the shown code it is only ever cleared, both on view destruction
   * and through clearViewCache.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
