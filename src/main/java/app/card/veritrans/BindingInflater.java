/*
 * Adapts FragmentAddCardBinding.inflate to the three-argument function that BindingFragment
 * obtains through getBindingInflater, using one shared instance. The untyped invoke casts its
 * arguments and forwards them to the typed one.
 */
package app.card.veritrans;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.FragmentAddCardBinding;

public final class BindingInflater extends FunctionReferenceImpl
        implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public FragmentAddCardBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Unboxing here means a null attachToParent throws NullPointerException.
        boolean attach = attachToParent;
        return FragmentAddCardBinding.inflate(inflater, parent, attach);
    }

    public BindingInflater() {
        // Arity 3 and the target method's owner, name and signature are reflection metadata for
        // this function reference; the actual inflation always goes through invoke.
        super(3, FragmentAddCardBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentAddCardVeritransBinding;",
                0);
    }
}
