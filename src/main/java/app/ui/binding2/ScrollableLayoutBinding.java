/*
 * Abstract binding for a scrollable layout that includes a gallery layout. It keeps the
 * ScrollableLayout and the included IxtetiaGalleryBinding, and registers the include as a
 * contained binding. It binds no variables and declares no inflate method.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.calralix.sybetix.customview.ScrollableLayout;

public abstract class ScrollableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IxtetiaGalleryBinding includedBinding;

  @NonNull
  public final ScrollableLayout scrollLayout;

  /**
   * Of fourteen arguments, only scrollLayout and includedBinding are kept; the other views can
   * only be reached from getRoot().
   */
  public ScrollableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHeader, View shadow1, AppCompatImageView ivTob, View shadowTob,
      ScrollableLayout scrollLayout, View shadow, AppCompatImageView arrowView,
      RelativeLayout arrowLayout, AppCompatTextView seeMoreText, IxtetiaGalleryBinding includedBinding,
      RelativeLayout topLayout, SwipeRefreshLayout layoutSwipeRefresh,
      AppCompatTextView grandchildTitle, AppCompatTextView childTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.scrollLayout = scrollLayout;
    // Registers the include as contained by this binding, so rebinding this binding also rebinds
    // it. The call needs the field already assigned.
    setContainedBinding(this.includedBinding);
  }
}
