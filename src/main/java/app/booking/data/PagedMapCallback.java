/*
 * Carries a page index alongside the wrapped callback, and on completion casts the cloud result to
 * HashMap before passing result, error, callback and page index to CloudApi.parseMoneyReturns.
 */
package app.booking.data;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class PagedMapCallback implements FunctionCallback<Object> {

    public final FunctionCallback callback;
    public final int pageIndex;

    public PagedMapCallback(FunctionCallback callback, int pageIndex) {
        this.callback = callback;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void done(Object result, ParseException e) {
        CloudApi.parseMoneyReturns(this.callback, this.pageIndex, (HashMap) result, e);
    }
}
