/*
 * Holds the adapter, item, view holder and bind-time position of one follow request. When the
 * Parse function completes, it hands the result and exception to IxtetiaAdapter2.onFollowSuccess,
 * which decides success by whether the exception is null.
 */
package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

public final class IxtetiaFollowCallback implements FunctionCallback<Object> {
    public final IxtetiaAdapter2 adapter;
    public final TopIxtetia ixtetia;
    public final IxtetiaAdapter2.IxtetiaViewHolder holder;
    public final int position;

    public IxtetiaFollowCallback(IxtetiaAdapter2 ixtetiaAdapter2, TopIxtetia ixtetia, IxtetiaAdapter2.IxtetiaViewHolder ixtetiaViewHolder, int position) {
        this.adapter = ixtetiaAdapter2;
        this.ixtetia = ixtetia;
        this.holder = ixtetiaViewHolder;
        this.position = position;
    }

    @Override
    public final void done(Object obj, ParseException parseException) {
        this.adapter.onFollowSuccess(this.ixtetia, this.holder, this.position, obj, parseException);
    }
}
