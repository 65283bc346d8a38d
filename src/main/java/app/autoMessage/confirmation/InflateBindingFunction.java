/*
 * Function3 reference to FragmentInputAutoMessageBinding.inflate. InputAutoMessageFragment returns
 * it from getBindingInflater so that the base sheet can inflate the layout. The untyped invoke
 * casts its three arguments and forwards them to the typed invoke.
 */
package app.autoMessage.confirmation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.FragmentInputAutoMessageBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InflateBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public InflateBindingFunction() {
        // The name and signature strings only describe the referenced method; the inflation itself
        // goes through the typed invoke below.
        super(3, FragmentInputAutoMessageBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentInputAutoMessageBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public FragmentInputAutoMessageBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Unboxing requires attachToParent to be non-null.
        boolean attach = attachToParent;
        return FragmentInputAutoMessageBinding.inflate(inflater, parent, attach);
    }
}
