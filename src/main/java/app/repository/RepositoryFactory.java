package app.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new FavoriteIxtetiaPagingSource on every invoke. Nothing is cached between calls.
 */
public final class RepositoryFactory extends Lambda implements Function0 {
    public final CustomerRepository repository;

    public RepositoryFactory(CustomerRepository customerRepository) {
        super(0);
        this.repository = customerRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new FavoriteIxtetiaPagingSource(this.repository);
    }
}
