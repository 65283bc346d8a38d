/*
 * Singleton function object that inflates the station-info tutorial binding from a LayoutInflater.
 * The tutorial dialog uses it as its binding factory. The untyped invoke casts its argument and
 * delegates to the typed invoke, which fails on a null inflater.
 */
package app.station.info;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.DialogSetStationInfoTutorialBinding;

public final class TutorialBindingInflater extends FunctionReferenceImpl implements Function1 {
  public static final TutorialBindingInflater INSTANCE = new TutorialBindingInflater();

  public TutorialBindingInflater() {
    // Passes the arity of 1, the owner class, the method name and its JVM signature to describe
    // the referenced static inflate method.
    super(1, DialogSetStationInfoTutorialBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogSetStationInfoTutorialBinding;", 0);
  }

  @Override
  public Object invoke(Object inflater) {
    // A non-LayoutInflater argument fails with a ClassCastException at this cast.
    return invoke((LayoutInflater) inflater);
  }

  public final DialogSetStationInfoTutorialBinding invoke(LayoutInflater inflater) {
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return DialogSetStationInfoTutorialBinding.inflate(inflater);
  }
}
