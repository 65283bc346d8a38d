package app.bank.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.PersonalBankInfoBinding;

/**
 * Adapts PersonalBankInfoBinding.inflate to the three-argument function type the base fragment
 * uses to create its binding.
 */
public final class PersonalBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PersonalBindingInflater INSTANCE = new PersonalBindingInflater();

    public PersonalBindingInflater() {
        super(3, PersonalBankInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentPersonalBankInfoBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        // Only the inflater is checked for null. The parent may be null, in which case
        // attachToParent has no container to attach to.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return PersonalBankInfoBinding.inflate(inflater, parent, attachToParent);
    }
}
