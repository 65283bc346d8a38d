/*
 * Wraps the activity_list_post_detail layout as a data binding whose only entry point is inflate.
 * inflate builds the view tree and returns the concrete binding for it, and callers reach
 * individual views through getRoot().
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.GalleryViewPager;
import jp.sybetix.app.android.R;

public abstract class ActivityListPostDetailBinding extends ViewDataBinding {

  public ActivityListPostDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIcon, GalleryViewPager galleryPager,
      LinearLayout toolbarLayout, LinearLayout topContainer, AppCompatTextView title,
      AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityListPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is not added to any container,
    // and the layout parameters declared on its root element are not resolved against a parent.
    return ViewDataBinding.<ActivityListPostDetailBinding>inflateInternal(inflater, R.layout.activity_list_post_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
