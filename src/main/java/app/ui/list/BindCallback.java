package app.ui.list;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

/**
 * Parse cloud function callback. It hands the response or exception to the handler, together with
 * the ixtetia, row holder and position captured at call time.
 */
public final class BindCallback implements FunctionCallback<Object> {
    public final CloudFunctionResultHandler adapter;
    public final TopIxtetia ixtetia;
    public final TopIxtetiaListAdapter.ItemViewHolder slot;
    public final int position;

    public BindCallback(CloudFunctionResultHandler adapter,
                        TopIxtetia ixtetia, TopIxtetiaListAdapter.ItemViewHolder slot, int position) {
        this.adapter = adapter;
        this.ixtetia = ixtetia;
        this.slot = slot;
        this.position = position;
    }

    @Override
    public final void done(Object response, ParseException e) {
        this.adapter.a(this.ixtetia, this.slot, this.position, response, e);
    }
}
