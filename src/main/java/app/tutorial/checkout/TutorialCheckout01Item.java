/*
 * Tutorial page fragment whose whole root view is clickable and forwards each tap to the callback
 * given at construction. getBindingInflater supplies TutorialCheckout01Inflater to
 * BindingFragment, and onBindingCreated wires the click on the binding it receives.
 */
package app.tutorial.checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.model.BindingFragment;
import app.ui.binding2.TutorialCheckout01Binding;

public final class TutorialCheckout01Item extends BindingFragment<TutorialCheckout01Binding> {
    /**
     * Required and non-null; invoked once for each tap on the root.
     */
    public final Function0<Unit> itemClick;
    public Map<Integer, View> viewCache;

    public static final void onItemClick(TutorialCheckout01Item fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.itemClick.invoke();
    }

    /**
     * Throws when itemClick is null; the view cache starts empty.
     */
    public TutorialCheckout01Item(Function0<Unit> itemClick) {
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.itemClick = itemClick;
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, TutorialCheckout01Binding> getBindingInflater() {
        return TutorialCheckout01Inflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(TutorialCheckout01Binding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The listener sits on the root, so a tap on any child that does not consume clicks
        // reaches it.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TutorialCheckout01Item.onItemClick(TutorialCheckout01Item.this, view);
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
