/*
 * Adapts AddEmailFragmentBinding.inflate to a Kotlin three-argument function so AddEmailFragment
 * can hand it to its base class as a value.
 */
package app.ui.register.email;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.AddEmailFragmentBinding;

/**
 * Function3 that forwards to AddEmailFragmentBinding.inflate. It is stateless, so one shared
 * INSTANCE suffices.
 */
public final class AddEmailInflater extends FunctionReferenceImpl implements Function3 {
  public final static AddEmailInflater INSTANCE = new AddEmailInflater();
  
  public AddEmailInflater() {
    // Tells the Kotlin function-reference base class that it wraps the three-parameter inflate
    // method of AddEmailFragmentBinding.
    super(3, AddEmailFragmentBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentAddEmailBinding;",
        0);
  }
  
  @Override
  public Object invoke(Object inflater, Object parent, Object attachToParent) {
    // Untyped entry point used through Function3; each argument is cast, so a wrong type fails
    // with ClassCastException before anything is inflated.
    return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
  }

  public AddEmailFragmentBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
    // Only the inflater is checked; parent is passed through unchecked and may be null.
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return AddEmailFragmentBinding.inflate(inflater, parent, attachToParent);
  }
}
