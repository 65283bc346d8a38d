/*
 * Parse function callback that passes the promotion id given at construction, the result cast to
 * RecommendPromotion, and the ParseException to PostDetailFragment.onPromotionLoaded. Each
 * callback is tied to one request's id. The Throwable overload goes to DefaultFunctionCallbacks.
 */
package app.ui.booking;

import support.callbacks.DefaultFunctionCallbacks;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.RecommendPromotion;

public final class RecommendPromotionCallback implements FunctionCallback {
    public final long promotionId;
    public final PostDetailFragment fragment;

    public RecommendPromotionCallback(PostDetailFragment postDetailFragment, long promotionId) {
        this.fragment = postDetailFragment;
        this.promotionId = promotionId;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        this.fragment.onPromotionLoaded(this.promotionId, (RecommendPromotion) result, parseException);
    }

    @Override
    public void done(Object result, Throwable throwable) {
        DefaultFunctionCallbacks.$default$done(this, result, throwable);
    }
}
