/*
 * Wraps UnsubscribedStep01Binding.inflate as a three-argument Function3 held in INSTANCE, which
 * UnsubscribeStepOneFragment.getBindingInflater returns. The Object overload casts its arguments,
 * and the Boolean overload unboxes the flag. The typed invoke then checks that the inflater is
 * non-null before inflating.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.UnsubscribedStep01Binding;

public final class UnsubscribedStepOneInflater extends FunctionReferenceImpl implements Function3 {
    public static final UnsubscribedStepOneInflater INSTANCE = new UnsubscribedStepOneInflater();

    public UnsubscribedStepOneInflater() {
        // Records arity 3, the owner class and inflate as the referenced function; the invoke
        // methods below do the actual work.
        super(3, UnsubscribedStep01Binding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentUnsubscribedStep01Binding;", 0);
    }

    public final UnsubscribedStep01Binding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater throws here before inflate is reached; parent may be null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return UnsubscribedStep01Binding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public UnsubscribedStep01Binding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }
}
