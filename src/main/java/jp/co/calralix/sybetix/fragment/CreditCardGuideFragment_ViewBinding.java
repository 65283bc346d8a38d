/*
 * Binds the two explanation texts of the card guide fragment to its fields, with no click
 * handlers; unbind clears both fields and throws if it is called a second time.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class CreditCardGuideFragment_ViewBinding implements Unbinder {
  public CreditCardGuideFragment target;

  @UiThread
  public CreditCardGuideFragment_ViewBinding(CreditCardGuideFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view is
    // not a TextView.
    target.mTvWhatIsDebitCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_what_is_debit_card_explain, "field 'mTvWhatIsDebitCardExplain'", TextView.class);
    target.mTvWhatIsPrepaidCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_what_is_prepaid_card_explain, "field 'mTvWhatIsPrepaidCardExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWhatIsDebitCardExplain = null;
    target.mTvWhatIsPrepaidCardExplain = null;
  }
}
