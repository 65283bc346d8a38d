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
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        boolean p2 = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return WaitingDoneListBinding.inflate(p0, p1, p2);
    }

    public WaitingDoneListBindingFactory() {
        super(3, WaitingDoneListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentWaitingDoneListBinding;", 0);
    }
}
