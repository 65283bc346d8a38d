package app.ui.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import app.ui.binding2.IxtetiaSearchPatternBinding;
import app.util2.AppUtils;

/**
 * Tap on a post of an IxtetiaListAdapter row: reports the post, then opens the bound ixtetia.
 * Rapid repeat taps are dropped.
 */
public final class PostClickListener extends Lambda<Unit> implements Function2<PostDetail, Integer, Unit> {
    public final IxtetiaListAdapter.IxtetiaViewHolder holder;
    public final IxtetiaSearchPatternBinding binding;

    public PostClickListener(IxtetiaListAdapter.IxtetiaViewHolder holder, IxtetiaSearchPatternBinding binding) {
        super(2);
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public Unit invoke(PostDetail post, Integer position) {
        if (!AppUtils.isRapidClick()) {
            holder.ixtetiaCallback.onPostClick(post, position);
            if (binding.mIxtetia != null) {
                holder.ixtetiaCallback.onIxtetiaClick(binding.mIxtetia);
            }
        }
        return Unit.INSTANCE;
    }
}
