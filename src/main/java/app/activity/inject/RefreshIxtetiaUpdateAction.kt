package app.activity.inject

import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity

/**
 * Runs once the salon information was cleared: loads the tutorial step again, which refreshes the
 * screen.
 */
class RefreshIxtetiaUpdateAction(private val activity: IxtetiaUpdateInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.getCurrentTutorialStep()
    }
}
