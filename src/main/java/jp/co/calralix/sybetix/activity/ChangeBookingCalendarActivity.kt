/*
 * Hosts the calendar for changing a booking's date and provides the entry point that checks
 * availability before opening it. BookingLauncher.checkAvailability shows loading and asks the
 * server for the booking's unavailable times. Its callback hides loading and, on success, starts
 * this activity for result with the booking and that response as extras. onCreate hands those
 * extras unchanged to the fragment as its arguments.
 */
package jp.co.calralix.sybetix.activity

import android.content.Intent
import android.os.Bundle
import app.account.AppBaseActivity
import app.booking.data.CloudApi
import app.util2.AnalyticsTracker
import com.parse.FunctionCallback
import com.parse.ParseException
import jp.co.calralix.sybetix.fragment.ChangeBookingCalendarFragment
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.model.gson.ChangeDateAvailableModel
import jp.sybetix.app.android.R

class ChangeBookingCalendarActivity : AppBaseActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_booking_calendar
    }

    override fun getTitleText(): String {
        return getString(R.string.title_change_booking_calendar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the base class already sees the value while it creates
        // the screen.
        tutorialCheckEnabled = false
        super.onCreate(savedInstanceState)
        val bundle : Bundle? = intent.extras
        val frag = ChangeBookingCalendarFragment()
        frag.arguments = bundle
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) addFragment(R.id.booking_fl_content, frag)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(applicationContext).trackCurrentScreen(this, "000015", ChangeBookingCalendarActivity::class.java)
    }

    object BookingLauncher {
        fun checkAvailability(activity: AppBaseActivity, booking: BookingModel) {
            activity.showLoading()
            CloudApi.getChangeDateNotAvailableTime(booking.objectId,
                    FunctionCallback<ChangeDateAvailableModel> { response, e ->
                        onAvailabilityChecked(activity, booking, response, e)
                    })
        }

        private fun onAvailabilityChecked(activity: AppBaseActivity, booking: BookingModel, response: ChangeDateAvailableModel?, e: ParseException?) {
            activity.hideLoading()
            if (e == null) {
                val intent = Intent(activity, ChangeBookingCalendarActivity::class.java)
                intent.putExtra("extra_booking", booking)
                intent.putExtra("extra_date_available", response)
                activity.startActivityForResult(intent, 1002)
            } else {
                when (e.code) {
                    // Two server error codes get their own message dialogs; every other error goes
                    // to the shared handleError.
                    9011 -> activity.showMessageDialog(R.string.msg_change_booking_date_unavailable)
                    9010 -> activity.showMessageDialog(R.string.msg_change_booking_date_card_error)
                    else -> activity.handleError(e, true, null)
                }
            }
        }
    }
}
