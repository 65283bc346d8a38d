/*
 * Reads the popup at the head of the application-wide promotion popup queue without removing it;
 * Deque.peek gives null when the queue is empty.
 */
package p.a.b.a.promotion;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;

public final class PromotionPopupRepository {
    public final PromotionPopup peekPopup() {
        return SybetixApplication.instance.promotionPopupStack.queue.peek();
    }
}
