/*
 * Abstract base for a layout holding a TabLayout and a ViewPager2. It passes the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerLayoutBinding extends ViewDataBinding {
  public TabPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
