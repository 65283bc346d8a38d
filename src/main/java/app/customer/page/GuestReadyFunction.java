/*
 * Kotlin function reference of arity one, bound to a fragment as receiver, that hands its binding
 * argument to the fragment's guest-ready handler and returns Unit.
 */
package app.customer.page;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.CardItemBinding2;

public final class GuestReadyFunction extends FunctionReferenceImpl implements Function1 {
    public GuestReadyFunction(Object receiver) {
      // The name and signature strings are metadata describing the reference; invoke calls the
      // handler directly and does not read them.
      super(1, receiver, CustomerPageNewFragment.class, "onBindingGuestReady",
          "onBindingGuestReady(Ljp/co/calralix/sybetix/databinding/LayoutCustomerGuestBinding;)V", 0);
    }
  
    @Override
    public Object invoke(Object o) {
      CardItemBinding2 binding = (CardItemBinding2) o;
      Intrinsics.checkNotNullParameter(binding, "p0");
      CustomerPageNewFragment.handleBindingGuestReady((CustomerPageNewFragment) this.receiver, binding);
      return Unit.INSTANCE;
    }
  }
