/*
 * Adapts ResetPasswordBinding.inflate to a Kotlin Function3 so ResetPasswordFragment can give it
 * to its base class. One shared INSTANCE is enough because it holds no state.
 */
package app.ui.resetpassword;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.ResetPasswordBinding;

public final class ResetPasswordInflater extends FunctionReferenceImpl implements Function3 {
  public final static ResetPasswordInflater INSTANCE = new ResetPasswordInflater();
  
  public ResetPasswordInflater() {
    super(3, ResetPasswordBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentResetPasswordBinding;",
        0);
  }
  
  @Override
  public Object invoke(Object inflater, Object parent, Object attachToParent) {
    // Casts the raw arguments for the typed overload; wrong types throw ClassCastException.
    return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }

  public ResetPasswordBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
    // Only the inflater is checked for null.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return ResetPasswordBinding.inflate(inflater, parent, attachToParent);
  }
}
