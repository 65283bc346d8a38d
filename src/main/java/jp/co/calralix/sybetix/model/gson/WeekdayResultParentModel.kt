/*
 * Wraps a WeekdayResultModel under a single weekdays property.
 */
package jp.co.calralix.sybetix.model.gson

data class WeekdayResultParentModel(var weekdays: WeekdayResultModel)
