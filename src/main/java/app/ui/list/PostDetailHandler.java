/*
 * Kotlin two-argument function object that forwards a tapped post and its position to the view
 * holder's callback, then reports the ixtetia held by the binding.
 */
package app.ui.list;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;

import app.util2.AppUtils;
import app.ui.binding2.IxtetiaSearchPatternBinding;

/**
 * Like the slot handler, but taps that AppUtils.isRapidClick flags are dropped, together with the
 * ixtetia notification.
 */
public final class PostDetailHandler extends Lambda implements Function2 {
    public final IxtetiaAdapter.IxtetiaViewHolder holder;
    public final IxtetiaSearchPatternBinding binding;

    public PostDetailHandler(IxtetiaAdapter.IxtetiaViewHolder holder, IxtetiaSearchPatternBinding binding) {
        // Arity 2 matches the two-argument invoke below.
        super(2);
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        PostDetail post = (PostDetail) o;
        // The position arrives boxed and is unboxed through Number; checkNotNullParameter throws
        // if post is null.
        int position = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(post, "post");
        if (!AppUtils.isRapidClick()) {
            this.holder.callback.onPostSelected(post, position);
            // mIxtetia is read at call time, so a binding updated after construction is reported
            // with its current value.
            TopIxtetia ixtetia = this.binding.mIxtetia;
            if (ixtetia != null) {
                this.holder.callback.onIxtetiaSelected(ixtetia);
            }
        }
        return Unit.INSTANCE;
    }
}
