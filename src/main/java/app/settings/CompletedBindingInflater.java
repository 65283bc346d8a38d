/*
 * Wraps FragmentCompletedUnsubscribedBinding.inflate as a three-argument Function3 held in the
 * shared INSTANCE. The untyped invoke casts its arguments and calls the Boolean overload. That
 * overload unboxes the flag and reaches the typed invoke. The typed invoke checks that the
 * inflater is non-null and then inflates the layout into the binding.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentCompletedUnsubscribedBinding;

public final class CompletedBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless and shared; UnsubscribedCompletedFragment.getBindingInflater returns this instance
     * rather than creating a new one.
     */
    public static final CompletedBindingInflater INSTANCE = new CompletedBindingInflater();

    public CompletedBindingInflater() {
        super(3, FragmentCompletedUnsubscribedBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentCompletedUnsubscibedBinding;", 0);
    }

    public final FragmentCompletedUnsubscribedBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentCompletedUnsubscribedBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A wrong argument type fails here with ClassCastException, and a null third argument
        // fails when the Boolean overload unboxes it.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public FragmentCompletedUnsubscribedBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return invoke(layoutInflater, viewGroup, bool.booleanValue());
    }
}
