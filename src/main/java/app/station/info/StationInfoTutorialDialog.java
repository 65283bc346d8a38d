/*
 * Tutorial dialog that cannot be cancelled. It shows an illustration with OK and cancel buttons.
 * Each button reports to a location guide listener and then dismisses the dialog. The overrides
 * supply the theme, the binding inflater, view wiring and window setup. The listener is set only
 * in newInstance and lives in a plain field, so a dialog recreated by the system has none, and its
 * buttons then only dismiss.
 */
package app.station.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.sybetix.app.android.R;

import app.dialog.LocationGuideListener;
import app.data.model.BindingDialogFragment;
import app.ui.binding2.DialogSetStationInfoTutorialBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;

public final class StationInfoTutorialDialog extends BindingDialogFragment {
  /**
   * Nullable by design of the handlers below, which check it before every call.
   */
  public LocationGuideListener listener;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  /**
   * The arguments bundle stays empty. setCancelable(false) keeps back presses and outside touches
   * from closing the dialog, so only the two buttons close it.
   */
  public static final StationInfoTutorialDialog newInstance(LocationGuideListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    Bundle args = new Bundle();
    StationInfoTutorialDialog dialog = new StationInfoTutorialDialog();
    dialog.setArguments(args);
    dialog.setCancelable(false);
    dialog.listener = listener;
    return dialog;
  }

  @Override
  public int getThemeResId() {
    return R.style.ZoomInDialogTheme;
  }

  @Override
  public Function1<LayoutInflater, DialogSetStationInfoTutorialBinding> createBindingInflater() {
    return TutorialBindingInflater.INSTANCE;
  }

  @Override
  public void bindViews(ViewDataBinding b) {
    DialogSetStationInfoTutorialBinding binding = (DialogSetStationInfoTutorialBinding)b;
    Intrinsics.checkNotNullParameter(binding, "binding");
    AppUtils.loadDrawableRes(R.drawable.drawable_set_station_info_tutorial, binding.imageView);
    binding.okButton.setOnClickListener(view -> onOkButtonClicked(this, view));
    binding.cancelButton.setOnClickListener(view -> onCancelButtonClicked(this, view));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }

  @Override
  public void clearViewCache() {
    this.viewCache.clear();
  }

  @Override
  public void setupDialog(AlertDialog d, ViewDataBinding b) {
    DialogSetStationInfoTutorialBinding binding = (DialogSetStationInfoTutorialBinding)b;
    Intrinsics.checkNotNullParameter(d, "d");
    Intrinsics.checkNotNullParameter(binding, "b");
    Window window = d.getWindow();
    if (window != null)
      CommonUtils.setWindowBackgroundColor(0, window); 
  }

  /**
   * Reports confirmation with an empty string, true and an empty bundle, then dismisses. Dismissal
   * happens even when no listener is set.
   */
  public static final void onOkButtonClicked(StationInfoTutorialDialog dialog, View it) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    LocationGuideListener locationGuideListener = dialog.listener;
    if (locationGuideListener != null)
      locationGuideListener.onConfirm("", true, new Bundle()); 
    dialog.dismiss();
  }

  /**
   * Reports a skip with an empty string, then dismisses, so either button closes the dialog.
   */
  public static final void onCancelButtonClicked(StationInfoTutorialDialog dialog, View it) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    LocationGuideListener locationGuideListener = dialog.listener;
    if (locationGuideListener != null)
      locationGuideListener.onSkip(""); 
    dialog.dismiss();
  }
}
