/*
 * Login screen variant that inflates FragmentLoginVariantABinding and plugs it into
 * AbstractLoginFragment. getBindingInflater supplies a shared function object that inflates the
 * layout. Once the binding exists, onBindingCreated attaches the fragment's view model to it and
 * then hands it to the base class. getPhoneMailEditText returns the binding's inputEdit field as
 * the phone or mail input. The view cache map is emptied when the view is destroyed and whenever
 * clearViewCache is called.
 */
package app.login.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.FragmentLoginVariantABinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * ログインバリエーションA
 * - ViewBindingで各Viewを取得
 */
public final class LoginVariantAFragment extends AbstractLoginFragment {
    /**
     * Starts empty, and this class only ever clears it.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public LoginVariantAFragment() {
        super();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoginVariantABinding> getBindingInflater() {
        return LoginVariantABindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        // The cast comes before the null check, so a binding of another type throws
        // ClassCastException here. setViewModel runs before super, so the view model is already
        // set when the base class receives the binding.
        FragmentLoginVariantABinding fragmentBinding = (FragmentLoginVariantABinding) binding;
        Intrinsics.checkNotNullParameter(fragmentBinding, "binding");
        fragmentBinding.setViewModel(getViewModel());
        super.onBindingCreated(fragmentBinding);
    }

    /**
     * Same steps as the ViewBinding overload, for callers that hold a ViewDataBinding.
     */
    public void onBindingCreated(ViewDataBinding binding) {
        FragmentLoginVariantABinding fragmentBinding = (FragmentLoginVariantABinding) binding;
        Intrinsics.checkNotNullParameter(fragmentBinding, "binding");
        fragmentBinding.setViewModel(getViewModel());
        super.onBindingCreated(fragmentBinding);
    }

    @Override
    public EditText getPhoneMailEditText() {
        ViewBinding binding = (ViewBinding) this.binding;
        // Throws NullPointerException if binding is still null.
        Intrinsics.checkNotNull(binding);
        AppCompatEditText editText = ((FragmentLoginVariantABinding) binding).inputEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etPhoneMail");
        return editText;
    }

    /**
     * Arity-3 function reference to FragmentLoginVariantABinding.inflate; the one shared INSTANCE
     * serves every instance of this fragment.
     */
    public static final class LoginVariantABindingInflater extends FunctionReferenceImpl implements Function3 {

        public static final LoginVariantABindingInflater INSTANCE = new LoginVariantABindingInflater();

        public LoginVariantABindingInflater() {
            super(3, FragmentLoginVariantABinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentLoginVariantABinding;", 0);
        }

        @Override
        public Object invoke(Object o1, Object o2, Object o3) {
            LayoutInflater inflater = (LayoutInflater) o1;
            ViewGroup container = (ViewGroup) o2;
            // Unboxing throws NullPointerException if the third argument is null; a null container
            // is passed through as is.
            boolean attach = (Boolean) o3;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FragmentLoginVariantABinding.inflate(inflater, container, attach);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }

}
