package app.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Paging source factory. Each invoke builds a new FavoriteDesignPagingSource over the same
 * repository and page size.
 */
public final class PostPagingFactory extends Lambda<Object> implements Function0<Object> {

    public final PostRepository repository;

    public final int pageSize;

    public PostPagingFactory(PostRepository postRepository, int pageSize) {
        super(0);
        this.repository = postRepository;
        this.pageSize = pageSize;
    }

    @Override
    public Object invoke() {
        return new FavoriteDesignPagingSource(this.repository, this.pageSize);
    }
}
