/*
 * One-argument Kotlin function that runs Host.setupPostBinding with the host captured at
 * construction and returns Unit. It casts the argument to ItemMenuCategoryBinding and null-checks
 * it first. A null argument or one of another type therefore throws before setup runs.
 */
package app.ui.booking;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.ui.binding2.ItemMenuCategoryBinding;

public final class BindingPostInitialHandler extends Lambda implements Function1 {
    public final Host owner;

    @Override
    public Object invoke(Object bindingArg) {
        ItemMenuCategoryBinding itemMenuCategoryBinding = (ItemMenuCategoryBinding) bindingArg;
        Intrinsics.checkNotNullParameter(itemMenuCategoryBinding, "bindingPostInitial");
        Host.setupPostBinding(this.owner, itemMenuCategoryBinding);
        return Unit.INSTANCE;
    }

    public BindingPostInitialHandler(Host host) {
        super(1);
        this.owner = host;
    }
}
