package app.ui.resetpassword;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentResetPasswordBinding;

/**
 * Function3 that forwards to the binding's static inflate method. It holds no state, so one shared
 * INSTANCE is enough.
 */
public final class ResetPasswordInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentResetPasswordBinding> {
  public final static ResetPasswordInflater INSTANCE = new ResetPasswordInflater();
  
  public ResetPasswordInflater() {
    super(3, FragmentResetPasswordBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentResetPasswordBinding;",
        0);
  }
  
  /**
   * A null inflater throws before inflating. Parent is passed through unchecked, and a null
   * attachToParent throws when it is unboxed.
   */
  @Override
  public FragmentResetPasswordBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return FragmentResetPasswordBinding.inflate(inflater, parent, attachToParent);
  }
}
