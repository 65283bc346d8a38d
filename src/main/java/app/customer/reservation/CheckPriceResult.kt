package app.customer.reservation

/**
 * caculateRequestBooking's answer for a book-again check: whether the old booking's menus still
 * verify, and their total price.
 */
class CheckPriceResult(val verificationPlanObject: VerificationPlan, val totalPrice: Number?) {

    /** result is false when the menus can no longer be booked; errorMessage is the server's reason. */
    class VerificationPlan(val result: Boolean, val errorMessage: String?)
}

/**
 * checkNailistCanBookV3's answer for a book-again check. errorMessage is set only when the call
 * itself failed; restrictedSlot is the slot the booking flow should select.
 */
class CheckAvailabilityResult(val isAvailable: Boolean, val errorMessage: String?, val restrictedSlot: String?)
