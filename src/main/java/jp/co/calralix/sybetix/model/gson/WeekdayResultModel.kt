/*
 * Holds one WeekdayModel for each day of the week as a serializable value, and can mark all seven
 * days as changed at once.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class WeekdayResultModel(
     var monday: WeekdayModel,
     var tuesday: WeekdayModel,
     var wednesday: WeekdayModel,
     var thursday: WeekdayModel,
     var friday: WeekdayModel,
     var saturday: WeekdayModel,
     var sunday: WeekdayModel) : Serializable {

    /**
     * Sets both the off and time change flags to true on each of the seven days, so every day
     * counts as changed.
     */
    fun initForNewIxtetia() {
        monday.isOffChanged = true
        tuesday.isOffChanged = true
        wednesday.isOffChanged = true
        thursday.isOffChanged = true
        friday.isOffChanged = true
        saturday.isOffChanged = true
        sunday.isOffChanged = true
        monday.isTimeChanged = true
        tuesday.isTimeChanged = true
        wednesday.isTimeChanged = true
        thursday.isTimeChanged = true
        friday.isTimeChanged = true
        saturday.isTimeChanged = true
        sunday.isTimeChanged = true
    }
}
