package app.customer.reservation

import androidx.lifecycle.MutableLiveData

/**
 * A host activity that follows a booking in progress: the plan being booked, the booking step in
 * view (Constant) and the slot being selected.
 */
interface IActivityInfoView<T> {
    val selectingSlot: MutableLiveData<String?>
    fun setCurrentBookingParam(plan: BookingPlan)
    fun setCursorId(cursorId: Int)
}
