/*
 * Kotlin two-argument function that each row holder installs as the post adapter's item-click
 * callback. It receives the tapped post and its index and reports them to the holder's Listener,
 * using the ixtetia currently bound to the row.
 */
package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.IxtetiaSearchPatternBinding;
import app.ui.list.IxtetiaAdapter.IxtetiaViewHolder;
import app.util2.AppUtils;

import jp.co.calralix.sybetix.model.gson.PostDetail;

/**
 * Post tap handler. Taps caught by the rapid-click guard are dropped entirely. Otherwise the post
 * is reported first, then the bound ixtetia when one is set.
 */
public final class PostTapAction extends Lambda implements Function2 {
    public final IxtetiaViewHolder holder;

    public final IxtetiaSearchPatternBinding binding;

    public PostTapAction(IxtetiaViewHolder holder,
                         IxtetiaSearchPatternBinding binding) {
        super(2);
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object post, Object index) {
        PostDetail postDetail = (PostDetail) post;
        // The index arrives boxed as an Object, and Number.intValue unboxes it.
        int intValue = ((Number) index).intValue();
        Intrinsics.checkNotNullParameter(postDetail, "post");
        if (!AppUtils.isRapidClick()) {
            this.holder.callback.onPostSelected(postDetail, intValue);
            // mIxtetia is read when the tap happens, not when the handler is built, so a recycled
            // row reports the ixtetia it currently shows.
            if (this.binding.mIxtetia != null) {
                IxtetiaSearchPatternBinding ixtetiaBinding = this.binding;
                this.holder.callback.onIxtetiaSelected(ixtetiaBinding.mIxtetia);
            }
        }

        return Unit.INSTANCE;
    }
}
