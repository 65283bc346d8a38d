/*
 * Model pairing a private tagged-menu number, default 0, with a booking button.
 */
package jp.co.calralix.sybetix.model.gson

data class ABstyle(
    private var taggedMenu: Int = 0,

    var bookingButton: BookingButtonModel
)
