package app.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Paging source factory. Each invoke builds a new IxtetiaPagingSource and passes it the repository
 * and the enabled flag.
 */
public final class ConversationFactory2 extends Lambda<Object> implements Function0<Object> {

    public final HistoryViewingIxtetiaRepository repository;

    public final boolean enabled;

    public ConversationFactory2(HistoryViewingIxtetiaRepository historyIxtetiaRepository, boolean enabled) {
        super(0);
        this.repository = historyIxtetiaRepository;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        return new IxtetiaPagingSource(this.repository, this.enabled);
    }
}
