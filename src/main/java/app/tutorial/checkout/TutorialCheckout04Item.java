/*
 * Tutorial page fragment whose submit button reports taps to an optional ItemClickListener.
 * getBindingInflater supplies TutorialCheckout04Inflater to BindingFragment, and onBindingCreated
 * wires the button on the binding it receives.
 */
package app.tutorial.checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingFragment;
import app.ui.binding2.FragmentTutorialCheckout04Binding;

public final class TutorialCheckout04Item extends BindingFragment<FragmentTutorialCheckout04Binding> {
    /**
     * Null after the no-argument constructor; taps on the button then do nothing.
     */
    public ItemClickListener listener = null;
    public Map<Integer, View> viewCache;

    public static final void onItemClick(TutorialCheckout04Item fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ItemClickListener itemClickListener = fragment.listener;
        if (itemClickListener != null) {
            itemClickListener.onClick();
        }
    }

    /**
     * Chains to the no-argument constructor first, so the view cache exists before the listener is
     * stored; a null listener is accepted.
     */
    public TutorialCheckout04Item(ItemClickListener listener) {
        this();
        this.listener = listener;
    }

    public TutorialCheckout04Item() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentTutorialCheckout04Binding> getBindingInflater() {
        return TutorialCheckout04Inflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentTutorialCheckout04Binding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Only the submit button is wired, not the root, so this class reacts to no taps elsewhere
        // on the page.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TutorialCheckout04Item.onItemClick(TutorialCheckout04Item.this, view);
            }
        });
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
