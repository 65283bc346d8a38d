/*
 * Wraps the generated binding's static three-argument inflate method as a Kotlin Function3, so the
 * bank info fragment can hand it to its binding base class as the inflater.
 */
package app.bank.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.FragmentCompanyBankInfoBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Single shared instance that the fragment uses as its inflater.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3, the owner class, the method name and the signature describe the referenced
        // inflate function to Kotlin.
        super(3, FragmentCompanyBankInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentCompanyBankInfoBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Entry point through the untyped Function3 interface; it casts each argument and forwards
        // to the typed overload.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public FragmentCompanyBankInfoBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return FragmentCompanyBankInfoBinding.inflate(inflater, parent, attachToParent);
    }
}
