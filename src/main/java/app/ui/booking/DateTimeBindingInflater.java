package app.ui.booking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.SettingDateTimeBinding;

/**
 * Function reference to SettingDateTimeBinding.inflate, returned by getBindingInflater. The arity
 * of 3 matches the inflater, parent and attach-flag arguments.
 */
public final class DateTimeBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final DateTimeBindingInflater INSTANCE = new DateTimeBindingInflater();

   public DateTimeBindingInflater() {
      super(3, SettingDateTimeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSettingDateTimeBinding;", 0);
   }

   @Override
   public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater) inflaterArg;
      ViewGroup parent = (ViewGroup) parentArg;
      boolean attachToParent = (Boolean) attachArg;
      // The arguments are unboxed in the order inflate declares them.
      return SettingDateTimeBinding.inflate(inflater, parent, attachToParent);
   }
}
