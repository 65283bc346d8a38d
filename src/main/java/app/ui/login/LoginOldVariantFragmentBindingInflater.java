package app.ui.login;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.LoginOldVariantABinding;

/**
 * Arity-3 function reference to LoginOldVariantABinding.inflate, used as the old variant's
 * binding inflater. It is stateless, so one shared INSTANCE serves all.
 */
public final class LoginOldVariantFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final LoginOldVariantFragmentBindingInflater INSTANCE = new LoginOldVariantFragmentBindingInflater();

    public LoginOldVariantFragmentBindingInflater() {
        // The name and signature only describe the reference. invoke makes the call itself.
        super(3, LoginOldVariantABinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentLoginOldVariantABinding;", 0);
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        // The third argument must be a non-null Boolean, or unboxing throws.
        return LoginOldVariantABinding.inflate((LayoutInflater) object, (ViewGroup) object2, ((Boolean) object3).booleanValue());
    }
}
