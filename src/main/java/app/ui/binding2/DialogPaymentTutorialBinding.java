/*
 * Holds a card, a tab strip and a ViewPager2 from the payment tutorial dialog layout. Its inflate
 * method always builds that layout without a parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.sybetix.app.android.R;

public abstract class DialogPaymentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The binding machinery passes in main and dim, but they are not kept. Only the three stored
   * views can be reached through this class.
   */
  public DialogPaymentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, CardView cardView, View dim, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogPaymentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false mean the view comes back unattached, with its XML layout params
    // unresolved. The caller must attach it somewhere itself.
    return ViewDataBinding.<DialogPaymentTutorialBinding>inflateInternal(inflater, R.layout.dialog_payment_tutorial, null, false, DataBindingUtil.getDefaultComponent());
  }
}
