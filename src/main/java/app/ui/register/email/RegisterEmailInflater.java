/*
 * Wraps FragmentRegisterEmailBinding.inflate as a stateless Kotlin three-argument function.
 * RegisterEmailFragment hands its single INSTANCE to the base class to build the binding.
 */
package app.ui.register.email;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentRegisterEmailBinding;

public final class RegisterEmailInflater extends FunctionReferenceImpl implements Function3 {
  public final static RegisterEmailInflater INSTANCE = new RegisterEmailInflater();
  
  public RegisterEmailInflater() {
    super(3, FragmentRegisterEmailBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentRegisterEmailBinding;",
        0);
  }
  
  @Override
  public Object invoke(Object inflater, Object parent, Object attachToParent) {
    // Bridge called through the raw Function3; it casts each argument, so mismatched types fail
    // with ClassCastException.
    return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }

  public FragmentRegisterEmailBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
    // Only the inflater must be non-null; parent may be null and is passed through.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return FragmentRegisterEmailBinding.inflate(inflater, parent, attachToParent);
  }
}
