/*
 * Exposes FragmentRegisterPhoneNumberBinding.inflate as a Kotlin function reference of arity 3. It
 * is held in one shared INSTANCE that RegisterPhoneNumberFragment returns from getBindingInflater.
 */
package app.ui.register.phone;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentRegisterPhoneNumberBinding;

public final class RegisterPhoneNumberInflater extends FunctionReferenceImpl implements Function3 {
  public final static RegisterPhoneNumberInflater INSTANCE = new RegisterPhoneNumberInflater();
  
  public RegisterPhoneNumberInflater() {
    super(3, FragmentRegisterPhoneNumberBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentRegisterPhoneNumberBinding;",
        0);
  }
  
  @Override
  public Object invoke(Object inflater, Object parent, Object attachToParent) {
    // Erased Function3 entry point; the casts throw ClassCastException for wrong argument types
    // before any inflation.
    return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }

  public FragmentRegisterPhoneNumberBinding invoke(LayoutInflater inflater, ViewGroup parent,
      Boolean attachToParent) {
    // Rejects a null inflater with an exception naming p0; a null parent is allowed through.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return FragmentRegisterPhoneNumberBinding.inflate(inflater, parent, attachToParent);
  }
}
