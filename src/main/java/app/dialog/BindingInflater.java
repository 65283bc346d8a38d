/*
 * Kotlin function-reference object that turns a LayoutInflater into a DialogRankingUpBinding by
 * calling that binding's static inflate method. Its single shared instance is the binding inflater
 * that RankUpDialog hands to its base class.
 */
package app.dialog;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.DialogRankingUpBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BindingInflater instance = new BindingInflater();

    public BindingInflater() {
        super(1, DialogRankingUpBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding"
                        + "/DialogRankingUpBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        // The cast assumes every caller passes a LayoutInflater; any other argument throws
        // ClassCastException.
        return DialogRankingUpBinding.inflate((LayoutInflater) inflater);
    }
}
