package app.ui.booking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.WaitingDoneListBinding;

public final class WaitingDoneListBindingFactory extends FunctionReferenceImpl implements Function3 {
    public static final WaitingDoneListBindingFactory INSTANCE = new WaitingDoneListBindingFactory();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return WaitingDoneListBinding.inflate(inflater, parent, attachToParent);
    }

    public WaitingDoneListBindingFactory() {
        super(3, WaitingDoneListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentWaitingDoneListBinding;", 0);
    }
}
