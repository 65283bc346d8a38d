package app.ui.booking;

import d.a0.b.l_2;
import d.a0.c.k_2;
import d.a0.c.m_2;
import d.t_2;

import app.ui.binding2.ItemMenuCategoryBinding;

public final class BindingPostInitialHandler extends m_2 implements l_2 {
    public final Host owner;

    @Override
    public Object invoke(Object obj) {
        ItemMenuCategoryBinding itemMenuCategoryBinding = (ItemMenuCategoryBinding) obj;
        k_2.g(itemMenuCategoryBinding, "bindingPostInitial");
        Host.setupPostBinding(this.owner, itemMenuCategoryBinding);
        return t_2.a;
    }

    public BindingPostInitialHandler(Host host) {
        super(1);
        this.owner = host;
    }
}
