/*
 * Singleton cloud-function callback that casts the result to PromotionPopup and passes it, with
 * the exception, to SybetixApplication.pushPromotionPopup. A null result passes the cast
 * unchanged, but a result of any other type throws ClassCastException.
 */
package app.databinding;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;

public final class PromotionPopupCallback implements FunctionCallback<Object> {
    public static final PromotionPopupCallback INSTANCE = new PromotionPopupCallback();

    private PromotionPopupCallback() {
    }

    @Override
    public final void done(Object result, ParseException e) {
        SybetixApplication.pushPromotionPopup((PromotionPopup) result, e);
    }
}
