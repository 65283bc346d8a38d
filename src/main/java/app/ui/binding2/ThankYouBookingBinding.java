/*
 * Holds the booking thank-you layout, R.layout.fragment_thank_you_booking: a Lottie animation
 * view, two ViewStubProxy slots for success and error content, and a @Bindable ThankYouViewModel
 * set through the abstract setViewModel. inflate() builds it from that layout with the default
 * binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;

import app.booking.thankyou.ThankYouViewModel;
import jp.sybetix.app.android.R;

public abstract class ThankYouBookingBinding extends ViewDataBinding {
  @Bindable
  public ThankYouViewModel viewModel;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Both stubs start uninflated, and getBinding() on either gives null until that stub is
   * inflated, so check isInflated() first.
   */
  @NonNull
  public final ViewStubProxy successStub;

  @NonNull
  public final ViewStubProxy errorStub;

  public ThankYouBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ViewStubProxy successStub, ViewStubProxy errorStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.successStub = successStub;
    this.errorStub = errorStub;
  }

  @NonNull
  public static ThankYouBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ThankYouBookingBinding>inflateInternal(inflater, R.layout.fragment_thank_you_booking, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable ThankYouViewModel viewModel);
}
