package app.ui.booking

/**
 * What SettingDialog reports to its listener: onSave after a
 * save (hasOpenDay, and whether the server was called), onClose when the dialog goes away.
 */
interface ScheduleCloseListener : SettingDialog.Listener {
    fun onSave(hasOpenDay: Boolean, saved: Boolean)

    fun onClose()
}
