package app.search.keyword;

import d.a0.b.l_2;
import d.a0.c.k_2;
import d.a0.c.m_2;

import jp.co.calralix.sybetix.model.gson.StationModel;

/**
 * Key selector that returns a StationModel's objectId. Stations with equal ids yield equal keys.
 */
public final class StationIdSelector extends m_2 implements l_2 {
    public static final StationIdSelector INSTANCE = new StationIdSelector();

    public StationIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // Any other input type throws ClassCastException.
        StationModel it = (StationModel) p1;
        k_2.g(it, "it");
        return it.getObjectId();
    }
}
