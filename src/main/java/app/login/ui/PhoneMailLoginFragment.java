/*
 * Phone-or-mail login screen that inflates FragmentNewLoginBinding for AbstractLoginFragment. Its
 * shared PhoneMailBindingInflater object inflates the layout. onBindingCreated then sets the
 * fragment's view model on the binding as its login view model before handing the binding to the
 * base class. getPhoneMailEditText exposes the binding's emailInput field. The view cache map is
 * cleared when the view is destroyed and whenever clearViewCache is called.
 */
package app.login.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.FragmentNewLoginBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * 「電話またはメール」ログイン画面
 * - ViewBindingで各Viewを取得
 */
public final class PhoneMailLoginFragment extends AbstractLoginFragment {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentNewLoginBinding> getBindingInflater() {
        return PhoneMailBindingInflater.INSTANCE;
    }

    @Override
    public EditText getPhoneMailEditText() {
        // There is no null check here: a null binding throws NullPointerException, and a binding
        // of another type throws ClassCastException.
        return ((FragmentNewLoginBinding) binding).emailInput;
    }


    @Override
    public void onBindingCreated(ViewBinding binding) {
        // Casting first means a wrong binding type fails with ClassCastException before the null
        // check; the view model is set before super runs.
        FragmentNewLoginBinding fragmentBinding = (FragmentNewLoginBinding)binding;
        Intrinsics.checkNotNullParameter(fragmentBinding, "binding");
        fragmentBinding.setLoginViewModel(getViewModel());
        super.onBindingCreated(fragmentBinding);
    }

    public void onBindingCreated(ViewDataBinding binding) {
        FragmentNewLoginBinding fragmentBinding = (FragmentNewLoginBinding) binding;
        Intrinsics.checkNotNullParameter(fragmentBinding, "binding");
        fragmentBinding.setLoginViewModel(this.getViewModel());
        super.onBindingCreated(fragmentBinding);
    }

    public static final class PhoneMailBindingInflater extends FunctionReferenceImpl implements Function3 {

        public static final PhoneMailBindingInflater INSTANCE = new PhoneMailBindingInflater();

        public PhoneMailBindingInflater() {
            super(3, FragmentNewLoginBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentNewLoginBinding;", 0);
        }

        @Override
        public Object invoke(Object o1, Object o2, Object o3) {
            LayoutInflater inflater = (LayoutInflater) o1;
            ViewGroup container = (ViewGroup) o2;
            // A null third argument throws NullPointerException on unboxing; a null container is
            // passed through.
            boolean attach = (Boolean) o3;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FragmentNewLoginBinding.inflate(inflater, container, attach);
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
