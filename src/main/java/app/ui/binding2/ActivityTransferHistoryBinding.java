/*
 * Holds typed references to the views of the activity_transfer_history layout: two arrow images, a
 * tab container, a page label and a ViewPager2 for the history pages. A caller gets an instance
 * through inflate, which builds the layout and returns the concrete binding for it. The
 * constructor passes the root to ViewDataBinding and keeps five of the views it receives as
 * fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.sybetix.app.android.R;

public abstract class ActivityTransferHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView prevImage;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final AppCompatTextView pageLabel;

  @NonNull
  public final ViewPager2 historyPager;

  public ActivityTransferHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout reservationWrapContainer,
      AppCompatImageView prevImage, AppCompatImageView nextImage, RelativeLayout tabContainer,
      AppCompatTextView pageLabel, ViewPager2 historyPager, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prevImage = prevImage;
    this.nextImage = nextImage;
    this.tabContainer = tabContainer;
    this.pageLabel = pageLabel;
    this.historyPager = historyPager;
  }

  @NonNull
  public static ActivityTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout_ attributes on the layout's root
    // element are not applied until the caller adds the root to a container or window.
    return ViewDataBinding.<ActivityTransferHistoryBinding>inflateInternal(inflater, R.layout.activity_transfer_history, null, false, DataBindingUtil.getDefaultComponent());
  }
}
