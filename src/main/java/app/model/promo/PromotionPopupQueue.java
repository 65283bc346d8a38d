/*
 * Holds a double-ended queue of promotion popups that starts empty and is reached through its
 * public field.
 */
package app.model.promo;

import java.util.ArrayDeque;
import java.util.Deque;

import jp.co.calralix.sybetix.model.gson.PromotionPopup;

public final class PromotionPopupQueue {
    public final Deque<PromotionPopup> queue = new ArrayDeque<>();
}
