package app.ui.booking

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import app.dialog.LocationGuideListener
import jp.co.calralix.sybetix.model.gson.WeekdayModel

/**
 * Answer to SettingDialog's confirmation of a day's open/closed switch during initial setup
 * (SettingDialog's). Confirmed: the day's model takes the switch state.
 * Declined: the switch goes back to its previous state, without asking again, and the day's time
 * label follows it.
 */
class WeekdayCheckCallback(
    private val switch: SwitchCompat,
    private val checked: Boolean,
    private val model: WeekdayModel?,
    private val dialog: SettingDialog
) : LocationGuideListener {

    override fun onConfirm(tag: String, permissionGranted: Boolean, data: Bundle) {
        if (permissionGranted) {
            model?.setOff(!checked)
        } else {
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = !checked
            switch.setOnCheckedChangeListener(dialog.checkedChangeListener)
            dialog.updateTimeEnabled(switch)
        }
    }

    override fun onSkip(tag: String) {
    }
}
