package app.ui.booking

import app.dialog.IxtetiaSettingDialog
import jp.co.calralix.sybetix.adapter.ixtetia.page.MyIxtetiaSettingAdapter

/**
 * A row tapped in the my-page settings dialog: the dialog closes and the hub handles the row by
 * its label.
 */
class CouponDialogCallback(
    private val fragment: Host,
    private val dialog: IxtetiaSettingDialog,
) : MyIxtetiaSettingAdapter.OnSettingClickListener {
    override fun onSettingClick(settingLabel: String) {
        dialog.dismissAllowingStateLoss()
        fragment.onMenuItemSelected(settingLabel)
    }
}
