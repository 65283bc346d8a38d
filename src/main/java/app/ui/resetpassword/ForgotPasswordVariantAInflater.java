/*
 * Wraps FragmentForgotPasswordVariantABinding.inflate as a stateless three-argument Kotlin
 * function. Its single shared INSTANCE is what ForgotPasswordVariantAFragment returns from
 * getBindingInflater.
 */
package app.ui.resetpassword;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentForgotPasswordVariantABinding;

public final class ForgotPasswordVariantAInflater extends FunctionReferenceImpl implements Function3 {
  public final static ForgotPasswordVariantAInflater INSTANCE = new ForgotPasswordVariantAInflater();
  
  public ForgotPasswordVariantAInflater() {
    super(3, FragmentForgotPasswordVariantABinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentForgotPasswordVariantABinding;",
        0);
  }
  
  @Override
  public Object invoke(Object inflater, Object parent, Object attachToParent) {
    // Called through the erased Function3 interface; each cast fails with ClassCastException on a
    // wrong argument type.
    return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }

  public FragmentForgotPasswordVariantABinding invoke(LayoutInflater inflater, ViewGroup parent,
      Boolean attachToParent) {
    // A null inflater fails here with an exception naming p0; parent is forwarded even when null.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return FragmentForgotPasswordVariantABinding.inflate(inflater, parent, attachToParent);
  }
}
