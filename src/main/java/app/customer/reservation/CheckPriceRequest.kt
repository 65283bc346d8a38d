package app.customer.reservation

/**
 * What a "book again" check sends for an old booking: its menu (servicePlanId) and option menus,
 * the slot it started at, and its ixtetia (the salon is part of the ixtetia's profile).
 * BindingAdapters.checkAvailability/checkPrice turn it into the checkNailistCanBookV3 and
 * caculateRequestBooking cloud calls.
 */
class CheckPriceRequest {
    var servicePlanId: String? = null
    var optionMenuIds: List<String>? = null
    var slotId: String? = null
    var ixtetiaId: String? = null
}
