package app.customer.reservation

/** Booking steps for IActivityInfoView.setCursorId. */
object Constant {
    const val OptionSelect = 1
}
