/*
 * Serves as a PopupListener for the reward popup dialog and holds an activity and the
 * PromotionPopup it was created for. It declares no methods of its own.
 */
package app.account;

import jp.co.calralix.sybetix.fragment.dialog.RewardNalistPopupDialogFragment;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;

public class RewardPopupListener implements RewardNalistPopupDialogFragment.PopupListener {

    public final AppBaseActivity activity;
    public final PromotionPopup popup;

    public RewardPopupListener(AppBaseActivity activity, PromotionPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

}
