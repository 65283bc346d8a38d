/*
 * Keeps the sheet's selectedPoint in step with the point input, and enables the confirm view only
 * for a non-zero amount.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import app.ui.binding2.IxtetiaInputPointBinding;

/**
 * 予約ポイント入力エリアのテキスト監視
 */
public final class PointInputWatcher implements TextWatcher {

  public final IxtetiaInputPointBinding binding;
  public final PointInputBottomSheet sheet;

  public PointInputWatcher(IxtetiaInputPointBinding binding, PointInputBottomSheet sheet) {
    this.binding = binding;
    this.sheet = sheet;
  }


  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // nothing
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // nothing
  }

  @Override
  public void afterTextChanged(final Editable s) {
    // Reads the text through the binding rather than the passed Editable, and trims surrounding
    // whitespace first.
    String numberText = StringsKt.trim(String.valueOf(binding.pointInput.getText())).toString();
    // 入力が空でなければ数値に変換
    sheet.selectedPoint = !TextUtils.isEmpty(numberText) ? Integer.parseInt(numberText) : 0;
    // Empty input counts as 0: clearing the field sets selectedPoint to 0 and disables the confirm
    // view. The length filter keeps the digit count small enough for parseInt.
    binding.titleText.setEnabled(sheet.selectedPoint != 0);
  }

}
