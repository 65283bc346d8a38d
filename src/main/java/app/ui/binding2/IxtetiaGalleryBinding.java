/*
 * Binding for a gallery screen that declares no view fields, no variables and no inflate method.
 * Its views, including a ViewPager, toolbar icons, several texts, an avatar and a progress bar,
 * are reached from the root view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.customview.TintedProgressBar;

public abstract class IxtetiaGalleryBinding extends androidx.databinding.ViewDataBinding {

  public IxtetiaGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, ViewPager galleryPager, FrameLayout topFrameLayout,
      AppCompatImageView downloadIcon, AppCompatImageView shareIcon,
      LinearLayoutCompat toolbarLayout, LinearLayoutCompat secondaryLayout,
      TintedProgressBar progressBar, RelativeLayout biographyLayout, AppCompatTextView titleText,
      AppCompatTextView descriptionText, AppCompatTextView textCount,
      AppCompatTextView numberAndName, AppCompatTextView likeCount, CircleImageView avatar,
      AppCompatImageView close, AppCompatImageView profile,
      LinearLayoutCompat selectLineLinearLayout, View line, AppCompatTextView editTextListPost,
      AppCompatTextView isAppealed) {
    // Only the binding component, the root and the count of observable local fields reach
    // ViewDataBinding; this root is what getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
