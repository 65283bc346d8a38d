/*
 * Keeps the view stub of a booking-detail menu layout. The binding component, root view and local
 * field count go to the data-binding base class first.
 */
package app.ui.binding2;

import android.view.View;

public abstract class BookingDetailMenuBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.databinding.ViewStubProxy stub;
  
  public BookingDetailMenuBinding(Object bindingComponent, View root, int localFieldCount
    , de.hdodenhof.circleimageview.CircleImageView avatar
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , jp.co.calralix.sybetix.customview.MenuBookingDetailLayout menuLayout
    , androidx.appcompat.widget.AppCompatImageView icon
    , androidx.legacy.widget.Space spaceTop
    , androidx.legacy.widget.Space spaceBottom
    , androidx.databinding.ViewStubProxy stub
  ) {
    super(bindingComponent, root, localFieldCount);
    this.stub = stub;
  }
}
