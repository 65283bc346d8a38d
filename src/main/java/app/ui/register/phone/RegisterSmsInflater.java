/*
 * Lets RegisterSmsFragment give its base class a function that builds a RegisterSmsBinding from an
 * inflater, a parent and an attach flag.
 */
package app.ui.register.phone;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.RegisterSmsBinding;

/**
 * Function3 that forwards to RegisterSmsBinding.inflate. It is stateless, so one shared
 * INSTANCE serves every fragment.
 */
public final class RegisterSmsInflater extends FunctionReferenceImpl implements Function3 {
  public final static RegisterSmsInflater INSTANCE = new RegisterSmsInflater();
  
  public RegisterSmsInflater() {
    // Describes the wrapped target to the Kotlin function-reference base: three parameters, owner
    // RegisterSmsBinding, method inflate.
    super(3, RegisterSmsBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentRegisterSmsBinding;",
        0);
  }
  
  @Override
  public Object invoke(Object inflater, Object parent, Object attachToParent) {
    // Casts the untyped arguments and delegates to the typed overload; wrong types throw
    // ClassCastException.
    return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }

  public RegisterSmsBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
    // parent is not checked and may be null.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return RegisterSmsBinding.inflate(inflater, parent, attachToParent);
  }
}
