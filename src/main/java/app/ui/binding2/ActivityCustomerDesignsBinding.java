/*
 * Holds typed references to the views of the customer designs activity layout, plus the view model
 * that its layout expressions read, so activity code can reach them without lookups. A concrete
 * subclass passes the views in through the constructor and implements setModel. inflate builds
 * that subclass from the layout resource through the default data binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.customer.design.CustomerDesignsViewModel;
import jp.co.calralix.sybetix.customview.GalleryViewPager;
import jp.sybetix.app.android.R;

public abstract class ActivityCustomerDesignsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final GalleryViewPager vpDesigns;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  @NonNull
  public final LinearLayoutCompat secondaryLayout;

  /** The tutorial overlay (tag binding_1, holding tabLayout and secondaryLayout); set by the impl. */
  public LinearLayoutCompat vTutorial;

  @Bindable
  public CustomerDesignsViewModel mModel;

  /**
   * The parameters are positional and do not follow field order: imageView becomes ivBanner and
   * galleryPager becomes vpDesigns, so a caller must pass the views in the order declared here.
   */
  public ActivityCustomerDesignsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      LinearLayoutCompat tabLayout, LinearLayoutCompat secondaryLayout,
      GalleryViewPager galleryPager) {
    // The base class records the binding component, the root and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.secondaryLayout = secondaryLayout;
    this.vpDesigns = galleryPager;
  }

  public abstract void setModel(@Nullable CustomerDesignsViewModel model);

  @NonNull
  public static ActivityCustomerDesignsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller must attach getRoot(), for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_designs, null, false, DataBindingUtil.getDefaultComponent());
  }
}
