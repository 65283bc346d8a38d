package app.search.keyword;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.SearchIxtetiaItem;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

/**
 * Key selector that returns a ixtetia's objectId. The input must be a SearchIxtetiaItem.
 */
public final class IxtetiaIdSelector extends Lambda implements Function1 {
    public static final IxtetiaIdSelector INSTANCE = new IxtetiaIdSelector();

    public IxtetiaIdSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // Held as TopIxtetia, so SearchIxtetiaItem has to be a TopIxtetia.
        TopIxtetia it = (SearchIxtetiaItem) item;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getObjectId();
    }
}
