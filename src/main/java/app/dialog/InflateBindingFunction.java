/*
 * Wraps FragmentRequestSentDialogBinding.inflate as a Kotlin one-argument function, so it can be
 * returned wherever a LayoutInflater-to-binding function is expected, for example by
 * PaymentNoteDialog. One shared INSTANCE serves every caller.
 */
package app.dialog;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentRequestSentDialogBinding;

// Function reference to FragmentRequestSentDialogBinding.inflate
public final class InflateBindingFunction extends FunctionReferenceImpl implements Function1 {

  public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

  public InflateBindingFunction() {
    // Arity 1, plus the owner class, name and JVM signature that Kotlin reflection reports for
    // this reference.
    super(1, FragmentRequestSentDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/FragmentRequestSentDialogBinding;", 0);
  }

  @Override
  public Object invoke(Object o) {
    LayoutInflater inflater = (LayoutInflater) o;
    // A null argument fails here, before inflate runs; an argument that is not a LayoutInflater
    // fails at the cast above.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return FragmentRequestSentDialogBinding.inflate(inflater);
  }
}
