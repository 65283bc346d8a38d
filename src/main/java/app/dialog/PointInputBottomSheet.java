/*
 * Bottom sheet for entering how many points to spend on a booking. Its inputs and outputs live in
 * static fields set by the caller: requestedPoint and availablePoint bound the amount, and
 * dialogListener and TAG receive the result. onCreateView caps the amount, pre-fills the input and
 * attaches PointInputWatcher, which keeps selectedPoint in step with the text. Tapping the confirm
 * view either warns that the limit is exceeded or reports the amount and dismisses.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parse.ParseUser;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import kotlin.jvm.internal.Intrinsics;

import app.account.AppBaseActivity;
import app.ui.binding2.IxtetiaInputPointBinding;
import app.ui.sheet.BottomSheetFragmentBase;
import app.util2.AppUtils;

/**
 * ポイント数を入力するボトムシート
 */
public final class PointInputBottomSheet extends BottomSheetFragmentBase {

  public static IxtetiaInputPointBinding binding;
  public static String TAG;
  public static ParseUser user;
  public static int requestedPoint;
  /**
   * Lowered to requestedPoint in onCreateView when it is larger; the confirm check compares
   * against this capped value.
   */
  public static int availablePoint;
  public static LocationGuideListener dialogListener;

  /** TextWatcherで監視して求めたポイント */
  public int selectedPoint;


  @Override
  public float getCornerRadius() {
    return getResources().getDimension(R.dimen.bottom_sheet_corner_radius);
  }

  @Override
  public int getTopMargin() {
    return getResources().getDimensionPixelSize(R.dimen.bottom_sheet_ixtetia_info_margin_top);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    super.onCreateView(inflater, container, savedInstanceState);

    IxtetiaInputPointBinding pointBinding = IxtetiaInputPointBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(pointBinding, "inflate(inflater, container, false)");

    //有効ポイントは予約で使う分を上限とする
    if (requestedPoint < availablePoint) availablePoint = requestedPoint;

    //テキストを表示
    pointBinding.pointText.setText(AppUtils.formatPoints(availablePoint));
    //有効ポイントが選択された状態にする
    selectedPoint = availablePoint;
    //有効ポイントでフィルタを設定
    InputFilter[] filterArray = new InputFilter[1];
    // Limits the input length to the cap's digit count. With a cap of 500, three digits are
    // allowed, so 999 can still be typed, and onConfirmClicked catches that case.
    filterArray[0] = new InputFilter.LengthFilter(String.valueOf(availablePoint).length());
    pointBinding.pointInput.setFilters(filterArray);
    //入力エリアにデフォルトで有効ポイントを表示
    pointBinding.pointInput.setText(String.valueOf(availablePoint));

    //入力の変化を感知する
    pointBinding.pointInput.addTextChangedListener(new PointInputWatcher(pointBinding, this));

    //確定のクリックリスナー
    pointBinding.titleText.setOnClickListener(view -> onConfirmClicked(this, view));

    // Kept in a static field and cleared again in onDestroyView.
    binding = pointBinding;
    if (pointBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The binding's root layout becomes the sheet's content, and the view returned by the super
    // call is not used.
    return pointBinding.pointLayout;
  }


  /**
   * 確定をクリックしたら入力したポイント数を返す
   *
   */
  public static final void onConfirmClicked(PointInputBottomSheet sheet, View view) {
    Intrinsics.checkNotNullParameter(sheet, "this$0");
    //入力が有効ポイントを超えているとき
    if (sheet.selectedPoint > availablePoint) {
      // Over the cap: a title and message dialog explains the limit and the sheet stays open. The
      // host must be an AppBaseActivity for this cast.
      AppBaseActivity activity = (AppBaseActivity)sheet.getActivity();
      if (activity != null) {
        activity.showTitleMessageDialog(R.string.title_available_point, R.string.msg_available_point);
      }
    } else {
      // Within the cap, the amount is sent under extra_booking_point with a true confirmation
      // flag.
      Bundle data = new Bundle();
      data.putInt("extra_booking_point", sheet.selectedPoint);
      LocationGuideListener listener = dialogListener;
      // dialogListener and TAG must be set before the sheet is used; a null one throws
      // UninitializedPropertyAccessException.
      if (listener == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dialogListener");
        throw null;
      }
      String tag = TAG;
      if (tag == null) {
        Intrinsics.throwUninitializedPropertyAccessException("TAG");
        throw null;
      }
      listener.onConfirm(tag, true, data);
      // Dismissing triggers onDismiss, so the listener receives onSkip right after this onConfirm.
      sheet.dismiss();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the static reference so the destroyed view hierarchy is not kept alive after the view
    // is gone.
    binding = null;
    viewCache.clear();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    super.onDismiss(dialog);
    LocationGuideListener listener = dialogListener;
    if (listener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialogListener");
      throw null;
    }
    String tag = TAG;
    if (tag == null) {
      Intrinsics.throwUninitializedPropertyAccessException("TAG");
      throw null;
    }
    listener.onSkip(tag);
  }

  @Override
  public void clearViewCache() {
    viewCache.clear();
  }

  public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
