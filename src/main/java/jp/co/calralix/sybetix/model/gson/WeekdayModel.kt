/*
 * Keeps one weekday's opening hours, with times stored as HHmm integers and shown as "HH:mm".
 * Every setter raises a change flag, isOffChanged or isTimeChanged. The class itself never clears
 * these flags, so callers can tell which parts were edited.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class WeekdayModel (
    private var key: String = "",
    private var openTime: Int = 0,
    private var closeTime: Int = 0,
    private var isOff: Boolean = false
): Serializable {
    var isOffChanged: Boolean = false
    var isTimeChanged: Boolean = false

    val openTimeFormated: String
        get() = formatTime2String(openTime)

    val closeTimeFormated: String
        get() = formatTime2String(closeTime)

    val openCloseTime
        get() = openTimeFormated + " - " + closeTimeFormated

    val isOn
        get() = !isOff

    fun getOpenTime(): Int = openTime

    fun getCloseTime(): Int = closeTime

    fun isOff(): Boolean = isOff

    fun setOff(isOff: Boolean) {
        // The flag is set even when the new value equals the old one.
        isOffChanged = true
        this.isOff = isOff
    }

    fun setOpenTime(openTime: Int) {
        isTimeChanged = true
        this.openTime = openTime
    }

    fun setCloseTime(closeTime: Int) {
        isTimeChanged = true
        this.closeTime = closeTime
    }

    // Formats an HHmm integer as "HH:mm"
    private fun formatTime2String(time: Int) : String {
        // The value is zero-padded to four digits first, so 930 becomes "0930" and then "09:30".
        return String.format("%04d", time).let { "${it.substring(0,2)}:${it.substring(2,4)}" }
    }

    fun setCloseTime(closeTime: String) {
        isTimeChanged = true
        // The colon is stripped before parsing, so "18:00" becomes 1800. Text that is not a number
        // makes toInt throw NumberFormatException.
        this.closeTime = closeTime.replace(":", "").toInt()
    }

    fun setOpenTime(openTime: String) {
        isTimeChanged = true
        // This works the same as the string close-time setter, so "09:30" is stored as 930.
        this.openTime = openTime.replace(":", "").toInt()

    }

}
