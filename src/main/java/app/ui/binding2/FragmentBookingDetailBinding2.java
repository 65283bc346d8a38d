/*
 * Holds the views of the booking detail fragment, including two included sub-layouts that carry
 * their own bindings. The constructor receives the layout's views but keeps only the root layout,
 * the spacer, the title and the two included bindings. The inflate factory builds the whole tree
 * through the data-binding runtime.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import jp.sybetix.app.android.R;

/**
 * Generated binding for fragment_booking_detail.xml
 *
 * <p>This binding class maps the views used in the R.layout.fragment_booking_detail layout.
 */
public abstract class FragmentBookingDetailBinding2 extends ViewDataBinding {
  public FragmentBookingDetailBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvHeader, LinearLayoutCompat contentLayout,
      ImageView imageScreenshot, NestedScrollView scrollView, AppCompatTextView tvSubtitle,
      AppCompatImageButton btnBack, AppCompatImageButton btnShare,
      LinearLayoutCompat layoutTop, LinearLayoutCompat rootLayout, AppCompatTextView tvDate,
      AppCompatTextView tvStatus, AppCompatTextView tvPrice, AppCompatTextView tvNote, View top,
      View divider, View bottom, AppCompatImageView imgIcon,
      BookingDetailMenuBinding includeHeader, AppCompatImageView imgAvatar,
      LinearLayoutCompat layoutInfo, LinearLayoutCompat layoutActions,
      LinearLayoutCompat layoutMessage, FormBinding includeFooter,
      LinearLayoutCompat layoutBottom, AppCompatTextView tvBottomTitle,
      AppCompatTextView tvBottomText, View bottomLine, AppCompatTextView tvCaption,
      View spacerBottom, Space spacer, SwitchCompat switchNotify, AppCompatTextView tvTitle,
      AppCompatTextView tvSubtitle2, AppCompatTextView tvInfo, AppCompatTextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includeHeader = includeHeader;
    // setContainedBinding makes this binding the header's container, so a rebind requested by the
    // header is routed through this binding. It runs right after the field is assigned because it
    // is passed that field's value.
    setContainedBinding(this.includeHeader);
    this.includeFooter = includeFooter;
    // The footer is linked to this binding the same way as the header.
    setContainedBinding(this.includeFooter);
    this.spacer = spacer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final BookingDetailMenuBinding includeHeader;

  @NonNull
  public final FormBinding includeFooter;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public static FragmentBookingDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_booking_detail with the default binding component. When attachToRoot is
    // false, the caller adds the returned root to a parent itself.
    return (FragmentBookingDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_booking_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
