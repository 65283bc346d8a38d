/*
 * Adapts the binding's static inflate method to a Kotlin Function3, so
 * AutoMessageFragment.getBindingInflater can pass the inflater, parent and attach flag as one
 * function value. The untyped invoke casts its three arguments and delegates to the typed one,
 * which unboxes the attach flag; a null flag would fail there with a NullPointerException.
 */
package app.autoMessage.confirmation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.FragmentAutoMessageReservationConfirmationBinding;

public final class BindingInflateFunction extends FunctionReferenceImpl implements Function3 {
   public static final BindingInflateFunction INSTANCE = new BindingInflateFunction();

   public BindingInflateFunction() {
      super(3, FragmentAutoMessageReservationConfirmationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentAutoMessageReservationConfirmationBinding;", 0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
     return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public FragmentAutoMessageReservationConfirmationBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
      boolean attach = attachToParent;
      return FragmentAutoMessageReservationConfirmationBinding.inflate(inflater, parent, attach);
   }
}
