package app.customer.reservation

/** The plan a host screen is booking: the checked request and the slots it may be booked at. */
class BookingPlan(val request: CheckPriceRequest, val restrictedSlots: List<String>)
