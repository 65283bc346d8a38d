/*
 * Binding type for an expandable list row with header, content and footer layouts, an expand-state
 * frame, two icons, an ExpandableItemIndicator and five text views. It keeps none of these views
 * as fields: the constructor passes only the binding component, the root and the local field count
 * to ViewDataBinding, so the row's views have to be reached from the root view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.module.advanced_recycler_view.widget.ExpandableItemIndicator;

public abstract class ExpandableItemBinding extends ViewDataBinding {
  public ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, FrameLayout expandState, AppCompatImageView iconImage,
      AppCompatImageView chevImage, ExpandableItemIndicator dragHandle,
      RelativeLayout headerLayout, RelativeLayout footerLayout, RelativeLayout contentLayout,
      View divider, AppCompatTextView nameText, AppCompatTextView priceText,
      AppCompatTextView descriptionText, AppCompatTextView nameIxtetiaText,
      AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
