package app.search.keyword;

import d.a0.b.l_2;
import d.a0.c.k_2;
import d.a0.c.m_2;

import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

/**
 * Key selector that returns a ixtetia's objectId. The input must be a SearchIxtetiaItem.
 */
public final class IxtetiaIdSelector extends m_2 implements l_2 {
    public static final IxtetiaIdSelector INSTANCE = new IxtetiaIdSelector();

    public IxtetiaIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // Held as TopIxtetia, so SearchIxtetiaItem has to be a TopIxtetia.
        TopIxtetia it = (SearchIxtetiaItem) p1;
        k_2.g(it, "it");
        return it.getObjectId();
    }
}
