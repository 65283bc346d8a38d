/*
 * Lazy initializer that creates the horizontal swipe interceptor IxtetiaAdapter adds as the
 * item-touch listener of each row's post and date lists.
 */
package app.ui.list;

import app.util2.HorizontalSwipeInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostsAdapterFactory extends Lambda implements Function0 {
    public static final PostsAdapterFactory INSTANCE = new PostsAdapterFactory();

    public PostsAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HorizontalSwipeInterceptor();
    }
}
