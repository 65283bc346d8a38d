/*
 * Kotlin function reference of arity 3 to IxtetiaInsertUserNameBinding.inflate. It is exposed as
 * one shared INSTANCE, so the fragment can hand out its binding factory without creating a new
 * object each time.
 */
package app.ui.ixtetia.username;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.IxtetiaInsertUserNameBinding;

public final class InsertUserNameInflater extends FunctionReferenceImpl implements Function3 {
    public static final InsertUserNameInflater INSTANCE = new InsertUserNameInflater();

    public InsertUserNameInflater() {
        super(3, IxtetiaInsertUserNameBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentIxtetiaInsertUserNameBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Generic entry point: casts the untyped arguments and delegates to the typed invoke.
        // Arguments of the wrong types fail with ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final IxtetiaInsertUserNameBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // A null inflater is rejected here before inflate is called; parent is passed through
        // unchecked.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return IxtetiaInsertUserNameBinding.inflate(inflater, parent, attachToParent);
    }
}
