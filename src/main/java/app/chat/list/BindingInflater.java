/*
 * Exposes FragmentChatListBinding's static inflate method as a three-argument function. The
 * inflater, parent and attach flag arrive as Object, are cast, and are passed straight to inflate.
 * ChatListFragment returns the shared INSTANCE from getBindingInflater.
 */
package app.chat.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.FragmentChatListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl
        implements Function3 {

    /**
     * One stateless instance is enough, because each call depends only on its arguments.
     */
    static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(
                3,
                FragmentChatListBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentChatListBinding;", 0
        );
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws NullPointerException if attachArg is null, so callers must always pass a
        // flag.
        boolean attachToParent = (Boolean) attachArg;
        // A null inflater fails here with a named-parameter message, before inflate is reached.
        Intrinsics.checkNotNullParameter(inflater, "p0");

        return FragmentChatListBinding.inflate(inflater, parent, attachToParent);
    }
}
