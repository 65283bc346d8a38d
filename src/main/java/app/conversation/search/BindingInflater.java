/*
 * A singleton three-argument function object that inflates the search-conversation view binding,
 * which the fragment returns from its binding-inflater override.
 */
package app.conversation.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentSearchConversationBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater instance = new BindingInflater();

    /**
     * The untyped arguments are cast in order to inflater, parent and attach flag; a non-Boolean
     * third argument throws ClassCastException and a null inflater fails the not-null check.
     */
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater)inflaterArg;
        ViewGroup parent = (ViewGroup)parentArg;
        boolean attachToParent = ((Boolean)attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentSearchConversationBinding.inflate(inflater, parent, attachToParent);
    }

    public BindingInflater() {
        super(3, FragmentSearchConversationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSearchConversationBinding;", 0);
    }
}
