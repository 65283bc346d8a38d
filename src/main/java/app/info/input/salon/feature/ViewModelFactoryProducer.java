/*
 * Produces the ViewModelProvider.Factory for a ViewModel lazy. invoke asks ownerProducer for the
 * owner and uses that owner's default factory when it implements
 * HasDefaultViewModelProviderFactory. It uses the fragment's own default factory when the owner
 * does not implement it or its factory is null. In the screen fragment both routes lead to the
 * same fragment.
 */
package app.info.input.salon.feature;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public final Fragment fragment;

    @Override
    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        }else{
            factoryOwner = null;
        }
        ViewModelProvider.Factory it;
        if (factoryOwner != null) {
            it = factoryOwner.getDefaultViewModelProviderFactory();
        }else{
            it = null;
        }
        if (it == null) {
            it = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Throws NullPointerException if even the fragment's default factory is null.
        Intrinsics.checkNotNullExpressionValue(it, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return it;
    }

    public ViewModelFactoryProducer(Function0 ownerProducer,Fragment fragment){
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
