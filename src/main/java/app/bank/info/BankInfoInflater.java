/*
 * Adapts FragmentBankInfoBinding.inflate to a Kotlin three-argument function, shared through one
 * INSTANCE, which BankInfoFragment hands out as its binding inflater.
 */
package app.bank.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.FragmentBankInfoBinding;

public final class BankInfoInflater extends FunctionReferenceImpl implements Function3 {

    public static final BankInfoInflater INSTANCE = new BankInfoInflater();

    public BankInfoInflater() {
        // The arity, owner class, name and JVM signature describe the referenced inflate method
        // for Kotlin's function-reference metadata.
        super(3, FragmentBankInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentBankInfoBinding;", 0);
    }

    @Override
    public Object invoke(Object param1, Object param2, Object param3) {
        LayoutInflater inflater = (LayoutInflater) param1;
        ViewGroup parent = (ViewGroup) param2;
        // Unboxing makes a null attach flag throw NullPointerException.
        boolean attachToParent = (Boolean) param3;
        return FragmentBankInfoBinding.inflate(inflater, parent, attachToParent);
    }
}
