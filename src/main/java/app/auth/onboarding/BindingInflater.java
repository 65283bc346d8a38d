/*
 * Adapts AuthenticateBinding.inflate to a Kotlin three-argument function so the binding base
 * fragment can inflate this layout through one shared instance. invoke casts and unboxes the
 * inflater, the parent and the attach flag, then forwards them unchanged.
 */
package app.auth.onboarding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.AuthenticateBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, AuthenticateBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentAuthenticateBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws if the attach argument is null; only the inflater gets an explicit null
        // check, and the parent is passed as given.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return AuthenticateBinding.inflate(inflater, parent, attachToParent);
    }
}
