/*
 * Shows a confirmation screen for moving a booking to a new time, then submits the change.
 * onCreate reads the booking and the chosen time from the arguments. onViewCreated builds the
 * prefilled message and updates the booking model shown in the info view. onClick checks the
 * message and the policy checkbox before showing a confirm dialog. The companion's static helpers
 * take the fragment as holder, send the request through CloudApi and route the result to a success
 * dialog, code-specific dialogs or the generic error handler. Views are looked up through
 * viewCache, which onDestroyView empties.
 */
package app.ui.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.parse.FunctionCallback
import com.parse.ParseException

import java.util.Calendar

import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView
import jp.sybetix.app.android.R

import app.dialog.ConfirmDialogFragment
import app.dialog.LocationGuideListener
import app.dialog.MessageDialogFragment
import app.booking.data.CloudApi
import app.booking.data.SerializableTwoStrings
import app.util2.AppUtils
import app.util2.DateHelper
import app.databinding.ViewIds
import app.account.AppBaseActivity

class ChangeBookingConfirmFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreate from the extra_booking argument and then changed in onViewCreated, so after
     * that it holds the new slot and date, not the original ones.
     */
    lateinit var booking: BookingModel
    /**
     * value1 is used both as the slot number and as time text, and value2 as a date in yyyy-MM-dd
     * form.
     */
    lateinit var availableTime: SerializableTwoStrings
    var messageText: String = ""

    /**
     * Maps view ids to views from the current hierarchy. It must be cleared when the view is
     * destroyed, or views from an old hierarchy would be returned.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view if there is one; otherwise it searches the fragment's root view and
     * caches a hit. Misses are not cached, so they are searched again next time, and before
     * onCreateView or after onDestroyView the result is null. The cast to T is unchecked, so a
     * wrong type argument only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view != null)
            return view as? T

        val fragmentView = view ?: this.view
        if (fragmentView != null) {
            view = fragmentView.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
                return view as? T
            }
        }
        return null
    }

    override fun onClick(v: View?) {
        // The when compares the clicked view with the cached views by equality. Both views get
        // this fragment as their click listener in onViewCreated.
        when (v) {
            findCachedView<TextView>(ViewIds.changeDateTxt) -> {
                // validate message
                if (TextUtils.isEmpty((findCachedView<EditText?>(ViewIds.msgEditText)!!.text))) {
                    showMessageRes(R.string.cancel_reservation_require_message_alert_text)
                    return
                }

                // agree cancellation policy
                if (findCachedView<ImageView>(ViewIds.cancelPolicyImage)!!.isSelected.not()) {
                    showConfirmDialog(getString(R.string.please_agree_note), DialogResultListener3(this))
                    return
                }

                // show confirm dialog
                ConfirmDialogFragment.newInstance(getString(R.string.msg_confirm_change_date), "").let {
                    it.listener = ConfirmDialogCallback(this)
                    childFragmentManager.beginTransaction()
                        .add(it, ConfirmDialogFragment::class.java.simpleName)
                        .commitAllowingStateLoss()
                }
            }
            // Tapping the row flips the policy image's selected flag, which is the agreement state
            // checked above.
            findCachedView<LinearLayout?>(ViewIds.cancelPolicyLnl) -> {
                findCachedView<ImageView>(ViewIds.cancelPolicyImage)!!.isSelected = findCachedView<ImageView>(ViewIds.cancelPolicyImage)!!.isSelected.not()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ADJUST_PAN keeps the layout size and pans the window so the focused input stays above
        // the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Both arguments are required: a missing bundle throws at !!, and a missing or mistyped
        // value fails the cast.
        booking = (arguments!!.getSerializable("extra_booking")) as BookingModel
        availableTime = arguments!!.getSerializable("extra_available_time") as SerializableTwoStrings
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.fragment_change_booking_confirm, container, false)
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView<EditText>(ViewIds.msgEditText)!!.setOnTouchListener(TouchListener(this))

        findCachedView<TextView>(ViewIds.changeDateTxt)!!.setOnClickListener(this)
        findCachedView<LinearLayout>(ViewIds.cancelPolicyLnl)!!.setOnClickListener(this)

        // init change date message
        val oldDate = DateHelper.formatCalendar(
            DateHelper.parseCalendar(booking.startDateTimeBooking, "yyyy/MM/dd HH:mm"),
            "yyyy/MM/dd HH:mm"
        )
        val newDate = DateHelper.formatCalendar(
            DateHelper.parseCalendar(availableTime.value2, "yyyy-MM-dd"),
            "yyyy/MM/dd"
        ) + " " + AppUtils.formatTimeWithPadding(availableTime.value1)

        messageText = String.format(getString(R.string.format_change_date), oldDate, newDate)
        findCachedView<EditText>(ViewIds.msgEditText)!!.setText(messageText)

        // update booking model
        booking.slot = availableTime.value1.toInt()
        // newDate is parsed back with the yyyy/MM/dd HH:mm pattern, so this depends on
        // formatTimeWithPadding producing text in HH:mm form.
        val bookingDate = DateHelper.parseCalendar(newDate, "yyyy/MM/dd HH:mm")
        booking.bookingDate = bookingDate.time
        booking.spendTime?.let { bookingDate.add(Calendar.MINUTE, it.toInt()) }

        // The info view is bound with the updated booking, so it shows the new slot and date.
        findCachedView<IxtetiaBookingInfoView>(ViewIds.menuBookingLayout)!!.bind(booking, false)
    }

    companion object {
        /**
         * The last child's bottom plus the bottom padding gives the content height, and height +
         * scrollY gives the visible bottom. The delta is the distance between them: content 1500,
         * height 800 and scrollY 400 give 300. A negative delta scrolls up.
         */
        @JvmStatic
        fun scrollToBottom(holder: ChangeBookingConfirmFragment) {
            holder.apply {
                val offset = (findCachedView<ScrollView>(ViewIds.scrollView)!!.getChildAt(findCachedView<ScrollView>(ViewIds.scrollView)!!.childCount - 1).bottom + findCachedView<ScrollView>(ViewIds.scrollView)!!.paddingBottom)
                val scrollY = findCachedView<ScrollView>(ViewIds.scrollView)!!.scrollY

                val delta = offset - (findCachedView<ScrollView>(ViewIds.scrollView)!!.height + scrollY)
                findCachedView<ScrollView>(ViewIds.scrollView)!!.smoothScrollBy(0, delta)
            }
        }

        /**
         * Sets an OK result carrying extra_reload on the host activity, then leaves through
         * onBackPressed. mainActivity!! throws if the fragment is detached.
         */
        @JvmStatic
        fun finishWithReload(holder: ChangeBookingConfirmFragment, reload: Boolean) {
            val data = Intent().apply {
                putExtra("extra_reload", reload)
            }
            holder.mainActivity!!.setResult(Activity.RESULT_OK, data)
            holder.mainActivity!!.onBackPressed()
        }

        /**
         * Same as finishWithReload, except that the result carries extra_back_booking_info set to
         * true.
         */
        @JvmStatic
        fun finishWithBackBookingInfo(holder: ChangeBookingConfirmFragment) {
            val data = Intent().apply {
                putExtra("extra_back_booking_info", true)
            }
            holder.mainActivity!!.setResult(Activity.RESULT_OK, data)
            holder.mainActivity!!.onBackPressed()
        }

        /**
         * With NEW_TASK and CLEAR_TOP, an existing MainActivity in the task is brought forward and
         * the activities above it are closed. It receives extra_from_change_date_booking.
         */
        @JvmStatic
        fun navigateToMainAfterChange(holder: ChangeBookingConfirmFragment) {
            val intent = Intent(holder.context, MainActivity::class.java)
            intent.putExtra("extra_from_change_date_booking", true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            holder.startActivity(intent)
        }

        /**
         * Sends the trimmed message with the booking's objectId and the selected time. The
         * callback hands the result and the error to onChangeResult.
         */
        @JvmStatic
        fun submitChangeRequest(holder: ChangeBookingConfirmFragment) {
            holder.apply {
                val message = findCachedView<EditText?>(ViewIds.msgEditText)!!.text.trim().toString()
                dismissKeyboard()

                CloudApi.changeBookingDate(booking.objectId, availableTime, message, FunctionCallback<Boolean> { result, e ->
                    onChangeResult(holder, result, e)
                })
            }
        }

        /**
         * Loading is hidden first in every case. Success needs no error and a true result; a false
         * result with no error passes both branches and shows nothing.
         */
        @JvmStatic
        fun onChangeResult(holder: ChangeBookingConfirmFragment, result: Boolean?, e: ParseException?) {
            holder.hideLoading()
            if (e == null) {
                if (result!!) {
                    // Both buttons of the success dialog lead to navigateToMainAfterChange.
                    holder.showDialogWithOptions(holder.getString(R.string.msg_change_date_success), false, object : LocationGuideListener {
                        override fun onConfirm(title: String, isTourist: Boolean, bundle: Bundle?) {
                            navigateToMainAfterChange(holder)
                        }

                        override fun onSkip(title: String) {
                            navigateToMainAfterChange(holder)
                        }
                    })
                    return
                }
            }

            if (e != null) {
                // SCRIPT_ERROR and 9011 show host dialogs with a ConditionalRefreshListener. 9010
                // and 9012 add message dialogs with different listeners, and any other code goes
                // to the generic error handler.
                when (e.code) {
                    ParseException.SCRIPT_ERROR -> {
                        (holder.activity as AppBaseActivity).showDialog(
                            holder.getString(R.string.invalid_booking_time),
                            false,
                            ConditionalRefreshListener(holder))
                    }
                    9011 -> {
                        (holder.activity as AppBaseActivity).showDialog(
                            holder.getString(R.string.msg_change_booking_date_unavailable),
                            false,
                            ConditionalRefreshListener(holder))
                    }
                    9010 -> {
                        val dialog = MessageDialogFragment.newInstance(
                            holder.getString(R.string.title_card_error),
                            holder.getString(R.string.message_card_error),
                            false,
                            R.color.red_ff3b30)
                        dialog.listener = OwnerCallback(holder)
                        // Added through the activity's fragment manager rather than the child
                        // manager, and with state loss allowed because the callback may arrive
                        // after the state is saved.
                        holder.mainActivity!!.supportFragmentManager.beginTransaction()
                            .add(dialog, MessageDialogFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    }
                    9012 -> {
                        val dialog = MessageDialogFragment.newInstance(
                            holder.getString(R.string.title_coupon_error),
                            holder.getString(R.string.message_coupon_error),
                            false,
                            R.color.red_ff3b30)
                        dialog.listener = UnconditionalRefreshListener(holder)
                        holder.mainActivity!!.supportFragmentManager.beginTransaction()
                            .add(dialog, MessageDialogFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    }
                    else -> {
                        holder.showError(e)
                    }
                }
            }
        }

        /**
         * While the message box has focus, asks the parent chain not to intercept touches, so the
         * EditText can scroll its own text instead of the ScrollView. It returns false, so the
         * EditText still handles the event itself.
         */
        @JvmStatic
        fun onMessageTouch(holder: ChangeBookingConfirmFragment, v: View, event: MotionEvent): Boolean {
            if (holder.findCachedView<EditText>(ViewIds.msgEditText)!!.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        // Let the parent intercept touch events again.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false
        }

    }
}
