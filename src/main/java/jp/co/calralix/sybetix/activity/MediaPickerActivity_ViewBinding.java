/*
 * ButterKnife binding for MediaPickerActivity: the constructor finds the tab layout and pager in
 * the source view and assigns them to the activity, and unbind sets both to null. unbind drops its
 * target first, so a second call throws IllegalStateException.
 */
package jp.co.calralix.sybetix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import jp.co.calralix.sybetix.customview.GalleryViewPager;
import jp.sybetix.app.android.R;

public class MediaPickerActivity_ViewBinding implements Unbinder {
  public MediaPickerActivity target;

  @UiThread
  public MediaPickerActivity_ViewBinding(MediaPickerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or of another type, naming the field
    // in its message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.media_picker_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.media_picker_view_pager, "field 'mViewPager'", GalleryViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
