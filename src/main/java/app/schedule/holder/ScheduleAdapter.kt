/*
 * Lays out a booking schedule as a grid: one row per day in dateInfoList and one column per hour
 * in hourInfoList. ordersList holds the Booking for each day and hour and is read as
 * [row-1][column-1], because row 0 and column 0 are headers. getItemViewType picks each cell's
 * kind from its position and status, onCreateViewHolder inflates a layout that depends on
 * scheduleType, and onBindViewHolder styles the cell and tags it for the shared itemClickListener.
 * In schedule mode, tapping a header sends that whole day or hour to CloudApi.updateSchedule.
 * Tapping a single cell flips it locally and queues it in pendingSlots; the queue is sent after a
 * timer that restarts on every tap. In booking mode, tapping an open cell only passes its date and
 * hour to bookingCalendarListener.
 */
package app.schedule.holder

import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.AppBaseActivity
import app.booking.Booking
import app.booking.DayEnd
import app.booking.Option
import app.booking.data.AnalyticsEvent
import app.booking.data.CloudApi
import app.booking.data.RecordStatus
import app.booking.data.ResourceLists
import app.touch.scroll.panel.BookingScheduleType
import app.ui.booking.ListCallback
import app.ui.booking.ListPageCallback
import app.ui.booking.ResultListCallback
import app.ui.booking.ScheduleFragment
import app.shared.module.ui.widget.panel.PanelAdapter
import com.parse.FunctionCallback
import app.util2.AnalyticsTracker
import app.util2.AppUtils
import app.util2.DateHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity
import jp.co.calralix.sybetix.fragment.BookingCalendarFragment
import jp.sybetix.app.android.R
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The primary constructor leaves scheduleType at SCHEDULE_TYPE, so cells use the schedule layouts
 * and edit on tap.
 */
class ScheduleAdapter(mContext: AppBaseActivity) :
    PanelAdapter() {
    /**
     * Used for the network checks, the network error message and analytics in the click handler.
     */
    val activityContext: AppBaseActivity = mContext
    /**
     * Each entry needs at least four characters. Binding reads characters 0-1 as hours and 2-3 as
     * minutes, so "0930" shows as "09:30".
     */
    var hourInfoList: ArrayList<String> = ArrayList()
    /**
     * Each index is a day row. A null entry leaves that date header without text, background or
     * click listener.
     */
    var dateInfoList: List<DayEnd?> = ArrayList()
    /**
     * Row i must line up with dateInfoList[i], and entry j with hourInfoList[j]. Cells beyond a
     * shorter row get type 14 and are drawn closed. Cell toggles write status into these Booking
     * objects in place.
     */
    var ordersList: List<List<Booking>> = ArrayList()

    /**
     * When set and canEdit() returns false, header taps and schedule-mode cell taps call
     * onEditBlocked and stop. When it is null, the safe call yields null rather than false, so
     * editing proceeds.
     */
    var pendingGuard: PendingActionGuard? = null
    interface PendingActionGuard {
        fun canEdit(): Boolean
        fun onEditBlocked()
    }

    /**
     * Length of the quiet period after the last cell tap before queued slots are sent.
     */
    val delaySeconds = 1L
    /**
     * Options for cells toggled since the last send. A second tap on the same hour and date
     * removes the entry, and the whole list is cleared once it has been handed to CloudApi.
     */
    val pendingSlots: ArrayList<Option> = ArrayList()
    /**
     * Holds at most the one pending send timer, because each tap clears it before adding a new
     * one.
     */
    val disposables = CompositeDisposable()
    /**
     * Each sent batch appends one list of (status, (row index, column index)) pairs. The status is
     * the one the cell had before it was toggled, since enabled was set from the pre-tap OPEN
     * state.
     */
    val savedSlots = ArrayList<ArrayList<Pair<Booking.Status2, Pair<Int, Int>>>>()
    /**
     * Decides both the layouts inflated and the click behaviour. The booking-mode constructor
     * switches it to BOOKING_TYPE.
     */
    var scheduleType: BookingScheduleType = BookingScheduleType.SCHEDULE_TYPE
    /**
     * The click handler casts this to ScheduleFragment before using it, so any other
     * implementation fails at the cast. When it is null, header taps and batched sends do nothing
     * remote.
     */
    var callback: ScheduleCallback? = null
    interface ScheduleCallback

    /**
     * In booking mode this is passed to each holder constructor; TitleViewHolder uses it as the
     * corner cell's width and height in pixels.
     */
    var selectedIndex: Int = -1
    var bookingCalendarListener: BookingCalendarFragment.SlotSelectListener? = null

    /**
     * Builds the booking-mode grid. Header taps do nothing, and open cells report their slot to
     * listener instead of toggling.
     */
    constructor(
        mContext: AppBaseActivity,
        position: Int,
        listener: BookingCalendarFragment.SlotSelectListener?
    ) : this(mContext) {
        this.selectedIndex = position
        this.bookingCalendarListener = listener
        this.scheduleType = BookingScheduleType.BOOKING_TYPE
    }

    // One header row plus a row per day, one header column plus a column per hour.
    override fun getRowCount(): Int = dateInfoList.size + 1

    override fun getColumnCount(): Int = hourInfoList.size + 1

    // View types: 10 corner title, 11 hour header, 12 date header, 13 booking cell, 14 open/close cell
    override fun getItemViewType(column: Int, row: Int): Int {
        if (column == 0 && row == 0)
            return 10
        if (row == 0)
            return 11
        if (column == 0)
            return 12
        if (row - 1 < ordersList.size && column - 1 < ordersList[row - 1].size) {
            val status = ordersList[row - 1][column - 1].status
            if (status == Booking.Status2.CONFIRMED ||
                status == Booking.Status2.CONFIRMED_PAST ||
                status == Booking.Status2.REQUESTED ||
                status == Booking.Status2.REQUESTED_PAST
            ) {
                return 13
            }
        }
        return 14
    }

    /**
     * Branches on the holder class, not the view type. Each branch stores a tag saying which cell
     * was bound, so the single shared click listener can route the tap.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, column: Int, row: Int) {
        if (holder is DateViewHolder) {
            val dateInfo = dateInfoList[row - 1]
            val mListener = itemClickListener
            val pos = row
            dateInfo?.let {
                if (row > 0)
                    holder.dateView.text =
                        DateHelper.formatCalendar(it.calendar, "dd\nEEE")
                // Weekend colours are checked first, so a Saturday or Sunday that is today keeps
                // its weekend colour and never gets the today background.
                val day = it.calendar.get(Calendar.DAY_OF_WEEK)
                if (day == Calendar.SATURDAY)
                    holder.dateView.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.saturday_color
                        )
                    )
                else if (day == Calendar.SUNDAY)
                    holder.dateView.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.sunday_color
                        )
                    )
                else {
                    // Comparing formatted yyyy-MM-dd strings ignores time of day, so any calendar
                    // on today's date matches.
                    val current = DateHelper.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd")
                    if (DateHelper.formatCalendar(
                            it.calendar,
                            "yyyy-MM-dd"
                        ).equals(current, true)
                    ) {
                        // In booking mode, today is not highlighted.
                        if (holder.type == BookingScheduleType.BOOKING_TYPE) {
                            holder.dateView.setBackgroundColor(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.transparent
                                )
                            )
                        } else {
                            holder.dateView.setBackgroundResource(R.drawable.bg_today_item)
                        }
                    } else
                        holder.dateView.setBackgroundColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.transparent
                            )
                        )
                }
                // Stores the row, which the click handler turns back into dateInfoList and
                // ordersList index row-1.
                holder.rootLayout.tag = DateTag(pos)
                holder.rootLayout.setOnClickListener(mListener)
            }
        } else if (holder is HourViewHolder) {
            // Column 0 is the header column, so hour columns start at index 0 of hourInfoList.
            val value = hourInfoList[column - 1]
            val mListener = itemClickListener
            val fromHour = value.substring(0, 2)
            val toHour = value.substring(2, 4)
            value.let {
                val pos = column
                if (column > 0)
                    holder.hourView.text = "$fromHour:$toHour"
                holder.rootLayout.tag = HourTag(pos)
                holder.rootLayout.setOnClickListener(mListener)
            }
        } else if (holder is BookingViewHolder) {
            val context = holder.itemView.context
            val booking = ordersList[row - 1][column - 1]
            val mListener = itemClickListener
            booking.let {
                if (it.status == Booking.Status2.CONFIRMED ||
                    it.status == Booking.Status2.CONFIRMED_PAST ||
                    it.status == Booking.Status2.REQUESTED ||
                    it.status == Booking.Status2.REQUESTED_PAST
                ) {
                    // Past bookings get filled or light-grey shapes, and current ones get
                    // stroke-only shapes. The variant depends on the mode.
                    if (it.status == Booking.Status2.CONFIRMED_PAST || it.status == Booking.Status2.REQUESTED_PAST) {
                        if (holder.type == BookingScheduleType.BOOKING_TYPE) {
                            holder.rootLayout.setBackgroundResource(R.drawable.default_gray_eeeeee_stroke_shape)
                        } else {
                            holder.rootLayout.setBackgroundResource(R.drawable.default_black_stroke_gray_solid_shape)
                        }
                    } else {
                        if (holder.type == BookingScheduleType.BOOKING_TYPE) {
                            holder.rootLayout.setBackgroundResource(R.drawable.default_gray_stroke_shape)
                        } else {
                            holder.rootLayout.setBackgroundResource(R.drawable.default_black_stroke_shape)
                        }
                    }
                    // This cast requires colorView's parent in both booking layouts to be a
                    // FrameLayout.
                    val params = holder.colorView.layoutParams as FrameLayout.LayoutParams
                    // Confirmed bookings use gray_626262 and requested ones pink_red_two, for both
                    // the colour bar and the avatar strip.
                    if (it.status == Booking.Status2.CONFIRMED || it.status == Booking.Status2.CONFIRMED_PAST) {
                        // type 2: last slot, drawn with a rounded end and a bottom margin
                        if (it.record?.first == 2) {
                            holder.colorView.setBackgroundResource(R.drawable.bg_last_slot_radius_black)
                            params.bottomMargin =
                                context.resources.getDimensionPixelOffset(R.dimen.activity_margin_5dp)
                        } else {
                            holder.colorView.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.gray_626262
                                )
                            )
                            params.bottomMargin = 0
                        }
                        holder.avatarColorView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_626262
                            )
                        )
                    } else {
                        if (it.record?.first == 2) {
                            holder.colorView.setBackgroundResource(R.drawable.bg_last_slot_radius_pink)
                            params.bottomMargin =
                                context.resources.getDimensionPixelOffset(R.dimen.activity_margin_5dp)
                        } else {
                            holder.colorView.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.pink_red_two
                                )
                            )
                            params.bottomMargin = 0
                        }
                        holder.avatarColorView.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.pink_red_two
                            )
                        )
                    }
                    holder.colorView.layoutParams = params
                    // A record whose first value is 0 shows the user avatar block; any other value
                    // shows bookingView. With first 0 and second 1 the avatar colour strip is
                    // hidden, and with second 2 it is shown.
                    if (it.record.first == 0) {
                        if (it.record.second <= 1) {
                            holder.avatarColorView.visibility = View.GONE
                        } else {
                            holder.avatarColorView.visibility = View.VISIBLE
                        }

                        if (it.status == Booking.Status2.CONFIRMED || it.status == Booking.Status2.CONFIRMED_PAST) {
                            holder.avatarImage.setBackgroundResource(R.drawable.circle_blue)
                            val colorStateList = ColorStateList.valueOf(
                                context.resources.getColor(
                                    R.color.gray_626262
                                )
                            )
                            ViewCompat.setBackgroundTintList(holder.avatarImage, colorStateList)
                        } else {
                            holder.avatarImage.setBackgroundResource(R.drawable.circle_blue)
                            val colorStateList = ColorStateList.valueOf(
                                context.resources.getColor(
                                    R.color.pink_red_two
                                )
                            )
                            ViewCompat.setBackgroundTintList(holder.avatarImage, colorStateList)
                        }

                        // The avatar loads from record.item only when record.note equals
                        // RecordStatus.ACTIVE's string. Otherwise the default avatar is used.
                        if (TextUtils.equals(
                                it.record.note,
                                RecordStatus.ACTIVE.toString()
                            )
                        ) {
                            AppUtils.loadAvatar(
                                context,
                                it.record.item,
                                holder.avatarImage,
                                null
                            )
                        } else {
                            AppUtils.loadUserAvatarOrDefault(context, null, holder.avatarImage, null)
                        }
                        holder.userBookingLayout.visibility = View.VISIBLE
                        holder.bookingView.visibility = View.GONE
                    } else {
                        holder.userBookingLayout.visibility = View.GONE
                        holder.bookingView.visibility = View.VISIBLE
                    }
                }
                // Keeps the holder with its position so a tap can open the booking that
                // record.label identifies.
                holder.rootLayout.tag = SlotBookingTag(holder, column, row)
                holder.rootLayout.setOnClickListener(mListener)
            }
        } else if (holder is OpenCloseViewHolder) {
            val infoList = dateInfoList
            val bookingList = ordersList
            val mListener = itemClickListener
            // The tag is set before the checks below, but a closed cell gets a null listener, so
            // its tag is never read.
            holder.rootLayout.tag = SlotTag(holder, column, row)
            var isNotSelectableDay = false
            // Booking mode: days after BookingCalendarFragment.pendingDate are not selectable. The
            // day is cut to midnight, so pendingDate itself compares equal and stays selectable.
            // With pendingDate "2024-05-10", the 10th is open and the 11th is closed.
            if (holder.type == BookingScheduleType.BOOKING_TYPE) {
                val date = infoList[row - 1]?.let {
                    val calendar = it.calendar.clone() as Calendar
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar
                }
                val pendingDay = DateHelper.parseCalendar(
                    BookingCalendarFragment.pendingDate,
                    "yyyy-MM-dd"
                )

                if (date != null && date.after(pendingDay)) {
                    isNotSelectableDay = true
                }
                holder.rootLayout.setBackgroundResource(R.drawable.default_gray_stroke_shape)
            } else {
                holder.rootLayout.setBackgroundResource(R.drawable.default_black_stroke_shape)
            }

            // A cell is drawn with its real status and made clickable only if ordersList has an
            // entry for it and the day is selectable. Otherwise it is drawn as CLOSE on a grey
            // background and ignores taps.
            if (row - 1 < bookingList.size
                && column - 1 < bookingList[row - 1].size
                && !isNotSelectableDay
            ) {
                holder.bindState(bookingList[row - 1][column - 1].status)
                holder.rootLayout.setOnClickListener(mListener)
            } else {
                holder.bindState(Booking.Status2.CLOSE)
                holder.rootLayout.setOnClickListener(null)
                if (holder.type == BookingScheduleType.BOOKING_TYPE) {
                    holder.rootLayout.setBackgroundResource(R.drawable.default_gray_eeeeee_stroke_shape)
                } else {
                    holder.rootLayout.setBackgroundResource(R.drawable.default_black_stroke_gray_solid_shape)
                }
            }
        }
    }

    /**
     * Booking mode passes selectedIndex, and for most types scheduleType, to the holders. Schedule
     * mode relies on each holder's defaults. Type 14 and unknown types build the same
     * OpenCloseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            10 -> if (scheduleType == BookingScheduleType.BOOKING_TYPE) {
                TitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.listitem_booking_title, parent, false),
                    selectedIndex
                )
            } else {
                TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_title, parent, false))
            }
            11 -> if (scheduleType == BookingScheduleType.BOOKING_TYPE) {
                HourViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.listitem_booking_hours_info,
                        parent,
                        false
                    ), selectedIndex
                )
            } else {
                HourViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_hours_info, parent, false))
            }
            12 -> if (scheduleType == BookingScheduleType.BOOKING_TYPE) {
                DateViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.listitem_booking_date_info,
                        parent,
                        false
                    ), selectedIndex, scheduleType
                )
            } else {
                DateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_date_info, parent, false))
            }
            13 -> if (scheduleType == BookingScheduleType.BOOKING_TYPE) {
                BookingViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_calendar_booking_item,
                        parent,
                        false
                    ), selectedIndex, scheduleType
                )
            } else {
                BookingViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_schedule_booking_item,
                        parent,
                        false
                    )
                )
            }
            14 -> if (scheduleType == BookingScheduleType.BOOKING_TYPE) {
                OpenCloseViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_booking_item, parent, false),
                    selectedIndex,
                    scheduleType
                )
            } else {
                OpenCloseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_booking_item, parent, false))
            }
            else -> if (scheduleType == BookingScheduleType.BOOKING_TYPE) {
                OpenCloseViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.layout_booking_item, parent, false),
                    selectedIndex,
                    scheduleType
                )
            } else {
                OpenCloseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_booking_item, parent, false))
            }
        }
    }

    /**
     * Routes on the tag set in onBindViewHolder. Date and hour header tags act only in schedule
     * mode, SlotBookingTag acts in both modes, and SlotTag behaves differently in each mode.
     */
    val itemClickListener = View.OnClickListener {
        val tag = it?.tag
        if (tag is DateTag) {
            val guard = pendingGuard
            if (guard?.canEdit() == false) {
                guard?.onEditBlocked()
                return@OnClickListener
            }
            // Booking mode ignores date header taps once the guard has passed.
            if (scheduleType != BookingScheduleType.BOOKING_TYPE) {
                val day = dateInfoList[tag.position - 1]
                // Compares against the current instant, so a day whose calendar time is earlier
                // than now counts as past and its tap is ignored.
                val isPast = day?.calendar?.before(Calendar.getInstance())
                if (isPast!!)
                    return@OnClickListener
                if (!AppUtils.isNetworkConnected(activityContext)) {
                    activityContext.showNetworkError()
                    return@OnClickListener
                }
                // Builds one option for each OPEN or CLOSE hour of the day and skips booked hours.
                // Each option is then marked enabled if any hour was OPEN. Example: OPEN, CLOSE,
                // booked gives two enabled options; all CLOSE gives all disabled.
                val hourSlots = ordersList[tag.position - 1]
                val slots = ArrayList<Option>()
                var isAvailable = false
                for ((index, slot) in hourSlots.withIndex()) {
                    if (slot.status == Booking.Status2.OPEN) {
                        isAvailable = true
                        slots.add(
                            Option(
                                hourInfoList[index],
                                DateHelper.formatCalendar(day!!.calendar, "yyyy-MM-dd"),
                                false
                            )
                        )
                    } else if (slot.status == Booking.Status2.CLOSE) {
                        slots.add(
                            Option(
                                hourInfoList[index],
                                DateHelper.formatCalendar(day!!.calendar, "yyyy-MM-dd"),
                                false
                            )
                        )
                    }
                }

                slots.forEach { it.enabled = isAvailable }

                callback?.let { fragment ->
                    fragment as ScheduleFragment
                    // The static flag on ScheduleFragment is only ever set to true here, never
                    // reset.
                    slots.firstOrNull { it.enabled }
                        ?.let {
                            ScheduleFragment.hasAvailableSlotsFlag = true
                        }
                    fragment.showLoading()
                    // The row position goes to ListPageCallback along with the fragment. The cast
                    // to FunctionCallback is unchecked.
                    CloudApi.updateSchedule(slots, ListPageCallback(fragment, tag.position) as FunctionCallback<ArrayList<Option>>)
                }
            }
        } else if (tag is HourTag) {
            val guard = pendingGuard
            if (guard?.canEdit() == false) {
                guard?.onEditBlocked()
                return@OnClickListener
            }
            if (scheduleType != BookingScheduleType.BOOKING_TYPE) {
                val slots = ArrayList<Option>()
                var isAvailable = false
                // Walks every day at this hour column, so each ordersList row must have at least
                // tag.position entries.
                for ((index, day) in dateInfoList.withIndex()) {
                    val hourSlot = ordersList[index][tag.position - 1]
                    if (hourSlot.status == Booking.Status2.OPEN) {
                        isAvailable = true
                        slots.add(
                            Option(
                                hourInfoList[tag.position - 1],
                                DateHelper.formatCalendar(day?.calendar, "yyyy-MM-dd"),
                                false
                            )
                        )
                    } else if (hourSlot.status == Booking.Status2.CLOSE) {
                        slots.add(
                            Option(
                                hourInfoList[tag.position - 1],
                                DateHelper.formatCalendar(day?.calendar, "yyyy-MM-dd"),
                                false
                            )
                        )
                    }
                }

                // An hour with no open or closed cell on any day sends nothing and shows no
                // loading indicator.
                if (slots.isEmpty())
                    return@OnClickListener

                slots.forEach { it.enabled = isAvailable }

                callback?.let { fragment ->
                    fragment as ScheduleFragment
                    slots.firstOrNull { it.enabled }
                        ?.let {
                            ScheduleFragment.hasAvailableSlotsFlag = true
                        }
                    fragment.showLoading()
                    // Same flow as the day header, but results go to ResultListCallback with the
                    // column position.
                    CloudApi.updateSchedule(slots, ResultListCallback(fragment, tag.position) as FunctionCallback<ArrayList<Option>>)
                }
            }
        } else if (tag is SlotBookingTag) {
            // record.label is used as the booking id for the info screen and for analytics, along
            // with record.note. The result comes back to the fragment with request code 100.
            val option = ordersList[tag.row - 1][tag.column - 1].record
            callback?.let {
                it as ScheduleFragment
                AnalyticsTracker.getInstance(it.context)
                    .trackOpenActivity(option.note, "booking_schedule", option.label)
                val intent = Intent(it.requireContext(), IxtetiaBookingInfoActivity::class.java)
                intent.putExtra("extra_booking_id", option.label)
                it.startActivityForResult(intent, 100)
            }
        } else if (tag is SlotTag) {
            // Booking mode only reports OPEN cells. The hour string "0000" is passed as "0"; every
            // other hour is passed unchanged.
            if (scheduleType == BookingScheduleType.BOOKING_TYPE) {
                val isOpen = ordersList[tag.row - 1][tag.column - 1]
                    .let { it.status == Booking.Status2.OPEN }
                if (isOpen) {
                    val date = dateInfoList[tag.row - 1].let {
                        DateHelper.formatCalendar(it?.calendar, "yyyy-MM-dd")
                    }
                    val hour =
                        if (hourInfoList[tag.column - 1].equals("0000")) "0" else hourInfoList[tag.column - 1]
                    bookingCalendarListener?.onSlotSelected(date, hour)
                }
            } else {
                // Schedule mode checks the network before the cell status or the guard, so an
                // offline tap on a booked cell still shows the error.
                if (!AppUtils.isNetworkConnected(activityContext)) {
                    activityContext.showNetworkError()
                    return@OnClickListener
                }
                val slot = ordersList[tag.row - 1][tag.column - 1]
                // Only open or closed cells toggle; booked cells are left alone.
                if (!(slot.status == Booking.Status2.CLOSE ||
                            slot.status == Booking.Status2.OPEN)
                ) {
                    return@OnClickListener
                }
                val guard = pendingGuard
                if (guard?.canEdit() == false) {
                    guard?.onEditBlocked()
                    return@OnClickListener
                }

                val hour = hourInfoList[tag.column - 1]
                val date = dateInfoList[tag.row - 1].let {
                    DateHelper.formatCalendar(it?.calendar, "yyyy-MM-dd")
                }

                val open = slot.status == Booking.Status2.OPEN
                // The third argument records whether the cell was OPEN before the tap. count and
                // limit carry the column and row indexes into savedSlots.
                val hourInfo = Option(hour, date, open)
                hourInfo.count = tag.column - 1
                hourInfo.limit = tag.row - 1

                // A second tap on the same pending slot cancels it instead of queueing it again
                var isExist = false
                // Matches on title and subtitle only, so at most one queued entry exists per hour
                // and date.
                val removeSlot = pendingSlots.firstOrNull {
                    val exist = it.title == hourInfo.title && it.subtitle == hourInfo.subtitle
                    if (exist)
                        isExist = true
                    exist
                }

                if (isExist && removeSlot != null) {
                    pendingSlots.remove(removeSlot)
                } else {
                    pendingSlots.add(hourInfo)
                }
                // Logged whenever the tapped cell was not open, including a tap that cancels a
                // queued entry.
                if (!hourInfo.enabled) {
                    AnalyticsTracker.getInstance(activityContext)
                        .logEvent(AnalyticsEvent.IxtetiaMenuScheduleDone)
                }
                val position = tag.row
                val positionColumn = tag.column
                val holder = tag.viewHolder
                // Flips the local status (OPEN becomes CLOSE, CLOSE becomes OPEN) and rebinds the
                // tagged holder at once, so the grid changes before the server replies. A
                // cancelling second tap flips it back the same way.
                val status =
                    if (hourInfo.enabled) Booking.Status2.CLOSE
                    else Booking.Status2.OPEN
                ordersList[position - 1][positionColumn - 1].status = status
                onBindViewHolder(holder, positionColumn, position)

                // Restart the delay so that quick taps are sent together
                disposables.clear()
                // The timer runs on the io scheduler and completes on the main thread. Taps at 0 s
                // and 0.5 s both go out in one call at 1.5 s.
                disposables.addAll(
                    Observable.timer(delaySeconds, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            pendingSlots.run {
                                if (this.isNotEmpty()) {
                                    // The batch is recorded before the callback check, so it is
                                    // saved even when nothing is sent.
                                    savedSlots.add(ArrayList(this.map {
                                        val status2 =
                                            if (it.enabled) Booking.Status2.OPEN else Booking.Status2.CLOSE
                                        Pair(status2, Pair(it.limit, it.count))
                                    }))

                                    // Without a callback nothing is sent, yet the queue is still
                                    // cleared below.
                                    callback?.let { fragment ->
                                        fragment as ScheduleFragment
                                        this.firstOrNull { it.enabled }
                                            ?.let {
                                                ScheduleFragment.hasAvailableSlotsFlag = true
                                            }
                                        CloudApi.updateSchedule(
                                            this,
                                            ListCallback(fragment) as FunctionCallback<ArrayList<Option>>
                                        )
                                    }
                                    pendingSlots.clear()
                                }
                            }
                        }
                        .subscribe()
                )
            }
        }
    }

    /**
     * Corner header cell; its constructor sets its size.
     */
    class TitleViewHolder : RecyclerView.ViewHolder {
        var rootLayout: LinearLayout

        constructor(view: View) : super(view) {
            val titleView = view.findViewById<TextView>(butterknife.R.id.title)
            rootLayout = view.findViewById(R.id.ll_root)
            // Schedule mode makes the corner square, one eighth of the screen width on each side.
            view.layoutParams.height = ResourceLists.screenWidth / 8
            view.layoutParams.width = ResourceLists.screenWidth / 8
        }

        constructor(view: View, width: Int) : super(view) {
            val titleView = view.findViewById<TextView>(butterknife.R.id.title)
            rootLayout = view.findViewById(R.id.ll_root)
            // Booking mode sizes the root layout to the given width, square.
            rootLayout.layoutParams.width = width
            rootLayout.layoutParams.height = width
        }
    }

    /**
     * Returns true when any day row from index to the end has an OPEN cell. index equal to
     * ordersList.size runs no iterations and returns false, as does a negative index. Example:
     * rows [CLOSE], [OPEN] with index 1 gives true, and with index 2 gives false.
     */
    fun hasOpenSlots(index: Int): Boolean {
        var listSize = ordersList.size
        if (index in 0..listSize) {
            for (i in index until listSize) {
                ordersList[i].firstOrNull { it.status == Booking.Status2.OPEN }
                    ?.let { return true }
            }
        }
        return false
    }
}
