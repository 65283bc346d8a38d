/*
 * Integer counters for reservation, cancel, late and doneWithIxtetia, each starting at zero.
 */
package jp.co.calralix.sybetix.model.gson

class InfoUserBookingModel {
    var reservation: Int = 0
    var cancel: Int = 0
    var late: Int = 0
    var doneWithIxtetia: Int = 0
}
