/*
 * Kotlin-style function reference to FragmentLoginBinding.inflate with three arguments, kept as
 * one shared INSTANCE. The name and descriptor passed to the super constructor describe the
 * referenced method.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.FragmentLoginBinding;

public final class LoginFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final LoginFragmentBindingInflater INSTANCE = new LoginFragmentBindingInflater();

    public LoginFragmentBindingInflater() {
        super(3, FragmentLoginBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentLoginBinding;", 0);
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        // The third argument must be a non-null Boolean, because unboxing null throws
        // NullPointerException.
        return FragmentLoginBinding.inflate((LayoutInflater) object, (ViewGroup) object2, ((Boolean) object3).booleanValue());
    }
}
