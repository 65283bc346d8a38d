package app.search.keyword;

import d.a0.b.l_2;
import d.a0.c.k_2;
import d.a0.c.m_2;

import jp.co.calralix.sybetix.model.gson.Area;

/**
 * Key selector that returns an Area's objectId. Areas with equal ids yield equal keys.
 */
public final class AreaIdSelector extends m_2 implements l_2 {
    public static final AreaIdSelector INSTANCE = new AreaIdSelector();

    public AreaIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // Any other input type throws ClassCastException.
        Area it = (Area) p1;
        k_2.g(it, "it");
        return it.getObjectId();
    }
}
