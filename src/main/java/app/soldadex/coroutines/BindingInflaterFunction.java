/*
 * A shared three-argument function that inflates the settings binding from an inflater, a parent
 * and an attach flag; the fragment returns it from getBindingInflater.
 */
package app.soldadex.coroutines;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.SettingSoldaDexBinding;

public final class BindingInflaterFunction extends FunctionReferenceImpl implements Function3 {
  public static final BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

  @Override
  public Object invoke(Object o, Object o1, Object o2) {
    LayoutInflater inflater = (LayoutInflater) o;
    ViewGroup group = (ViewGroup) o1;
    // The flag is unboxed, so a null third argument throws NullPointerException.
    boolean attachToParent = (Boolean) o2;
    return SettingSoldaDexBinding.inflate(inflater, group, attachToParent);
  }

  public BindingInflaterFunction() {
    // Arity 3 matches invoke's three arguments; the descriptor string names the referenced inflate
    // signature.
    super(3, SettingSoldaDexBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSettingSoldaDexBinding;",
        0);
  }
}
