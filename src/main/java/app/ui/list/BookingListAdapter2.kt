/*
 * Binds a list of BookingModel rows into cards for a RecyclerView, with a header-binding footer
 * row. Each bind fills a card's avatar, menu badges, status area, client fields and payment
 * buttons. Taps are routed through the holder to whichever IxtetiaActions or BookingCallback is
 * set at that moment. All holders share one main-looper Handler. A booking with time left posts
 * its holder's CountdownTimer on it, and every bind first removes that holder's timer so a
 * recycled card stops counting for its old booking. clearCallbacks drops every pending timer at
 * once.
 */
package app.ui.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking.data.BookingStatus
import app.booking.data.CountdownTimer
import app.data.model.BindingListAdapter
import app.data.model.BindingViewHolder
import app.ui.list.HeaderViewHolder
import app.indent.IndentTextView
import app.type.CustomerKind
import app.ui.binding2.ItemHeaderViewHolderBinding
import app.ui.binding2.ItemIxtetiaReservationBinding
import app.util2.AppUtils
import app.util2.ViewUtils
import java.util.Calendar
import jp.co.calralix.sybetix.model.gson.BookingModel
import jp.sybetix.app.android.R

/**
 * bookingType is compared with REQUESTED only when a holder is created, so changing it later
 * affects only holders created afterwards.
 */
class BookingListAdapter2(context: Context,
                          var bookingType: String,
                          var clickListener: IxtetiaActions?) :
    BindingListAdapter<BookingModel>(context) {

    @JvmField var pendingListener: BookingCallback? = null
    @JvmField var paymentEnabled = false
    /**
     * Read when each holder is created and kept there; set it before the list first inflates rows
     * or those holders report no expiry.
     */
    @JvmField var expiryCallback: CountdownTimer.CountdownListener? = null
    /**
     * Shared by every holder's CountdownTimer and cleared as a whole by clearCallbacks.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(
            ItemHeaderViewHolderBinding.inflate(inflater, parent, false)
        )
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The flag passed here becomes showNewBadge, true only when the adapter was built for
        // REQUESTED bookings.
        return BookingViewHolder(
            ItemIxtetiaReservationBinding.inflate(
                inflater,
                parent,
                false
            ), BookingStatus.REQUESTED.toString() == bookingType, handler, expiryCallback
        )
    }

    /**
     * Rebinds every view the card can change, since holders are reused across bookings; returns
     * early, before the payment listeners are set, once a pending payment has passed its end time.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BookingViewHolder
        val item = getItem(position)
        val actions = clickListener
        val context = viewHolder.context

        viewHolder.binding.apply {
            // Only an active client's avatar is loaded; any other case, including a null client,
            // shows the default drawable.
            if (item.client?.isActiveUser == true)
                AppUtils.loadImageOrDefault(context, item.client?.avatar, imageAvatar)
            else
                AppUtils.loadDrawableRes(R.drawable.ic_avatar_default, imageAvatar)

            // The lambdas capture this item and the listener read above, so a later change to
            // clickListener reaches only rows bound after it.
            imageAvatar.setOnClickListener { v -> viewHolder.onAvatarClick(item, actions, v!!) }
            imageStatus.setOnClickListener { v -> viewHolder.onNameClick(actions, item, v!!) }

            // set text menu zone
            if (item.menuBookings.isEmpty()) {
                // With no menus the whole price zone is hidden, and its old child views are left
                // in place.
                layoutPrice.visibility = View.GONE
            } else {
                layoutPrice.visibility = View.VISIBLE
                item.menuBookings.let {
                    if (it.isNotEmpty()) {
                        // Clears views from a previous booking before rebuilding one
                        // IndentTextView per menu, in list order.
                        layoutPrice.removeAllViews()
                        it.indices.forEach { i ->
                            val menu = it[i]

                            val txtMenu = IndentTextView(context)
                            // An English locale takes category, otherwise categoryJA; a null name
                            // leaves the first indent unset.
                            val categoryName = if (AppUtils.isEnglishLocale()) menu.category else menu.categoryJA
                            val menuType = menu.menuType
                            if (categoryName != null) {
                                txtMenu.setFirstIndentText(categoryName.trim())
                                txtMenu.setFirstIndentBackground(ContextCompat.getDrawable(context, R.drawable.bg_dark_gray_corner))
                                txtMenu.setFirstIndentTextColor(ContextCompat.getColor(context, R.color.white))
                            }
                            if (menuType != null) {
                                // NOTHING gets no second badge; NEW, REPEATER and ALL get their
                                // own string, and any other kind gets an empty text.
                                if (menuType != CustomerKind.NOTHING) {
                                    val menuTypeText = when (menuType) {
                                        CustomerKind.NEW -> context.getString(R.string.menu_type_new_badge)
                                        CustomerKind.REPEATER -> context.getString(R.string.menu_type_repeat_badge)
                                        CustomerKind.ALL -> context.getString(R.string.menu_type_all_badge)
                                        CustomerKind.NOTHING -> ""
                                        else -> ""
                                    }
                                    txtMenu.setSecondIndentText(menuTypeText)
                                    val menuTypeSettings = ViewUtils.getMenuTypeColors(null, menuType)
                                    val drawable = menuTypeSettings.backgroundRes
                                    val textColor = menuTypeSettings.textColorRes
                                    // Colors are applied only when both resources are present;
                                    // otherwise the badge keeps its default look.
                                    if (drawable != null && textColor != null) {
                                        txtMenu.setSecondIndentBackground(ContextCompat.getDrawable(context, drawable))
                                        txtMenu.setSecondIndentTextColor(ContextCompat.getColor(context, textColor))
                                    }
                                }
                            }
                            // For example, mTime 30 fills the minutes string first, which is then
                            // combined with mTitle through menu_name_minutes.
                            val minutes = context.getString(R.string.minutes, menu.mTime)
                            val text = context.getString(R.string.menu_name_minutes, minutes, menu.mTitle)
                            txtMenu.setText(text)
                            // Size is given in pixels from the dimension resource, so
                            // getDimension's already-scaled value is not scaled a second time.
                            txtMenu.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size_default))
                            layoutPrice.addView(txtMenu)
                        }
                        layoutPrice.addView(layoutInfo)
                    }
                }
            }

            // set status text
            handler.removeCallbacks(viewHolder.countDownTimer)
            // REQUESTED counts down to expiredDate, WAITING_DONE with payments enabled counts down
            // to endPaymentTime, and any other status shows a static label.
            if (item.status == BookingStatus.REQUESTED.toString()) {
                llStatusCountDown.visibility = View.VISIBLE
                tvReservationStatus.visibility = View.GONE
                llStatusCountDown.background = AppUtils.getBookingBackground(context, item)
                // A null expiredDate leaves the countdown labels as the last bind set them.
                item.expiredDate?.let {
                    // Milliseconds until expiry: an expiredDate 90,000 ms ahead gives diff 90000
                    // and starts the countdown, while a diff of 0 or less shows expired at once.
                    val diff = it.time - Calendar.getInstance().timeInMillis
                    if (diff > 0) {
                        tvLabelExpired.visibility = View.VISIBLE
                        tvLabelRemainingTime.visibility = View.VISIBLE
                        tvLabelExpired.text = context.getString(R.string.count_down)
                        tvLabelExpired.setTextColor(AppUtils.getBookingTextColor(context, item))
                        handler.removeCallbacks(viewHolder.countDownTimer)
                        viewHolder.countDownTimer.remainingMillis = diff
                        // The holder runs at most one countdown, because removeCallbacks above
                        // drops any earlier post of the same timer.
                        handler.post(viewHolder.countDownTimer)
                    } else {
                        tvLabelRemainingTime.visibility = View.GONE
                        tvLabelExpired.visibility = View.VISIBLE
                        tvLabelExpired.text = context.getString(R.string.booking_status_EXPIRED)
                        // Recolors from a copy marked EXPIRED, so the bound item's status is
                        // unchanged.
                        viewHolder.showExpiredStatus(context, item)
                    }
                }
            } else if (item.status == BookingStatus.WAITING_DONE.toString() && paymentEnabled) {
                llStatusCountDown.visibility = View.VISIBLE
                tvReservationStatus.visibility = View.GONE
                llStatusCountDown.background = AppUtils.getBookingBackground(context, item)
                item.endPaymentTime?.let {
                    val endPaymentTime = Calendar.getInstance()
                    endPaymentTime.time = it
                    // Same rule as the REQUESTED branch, measured against endPaymentTime.
                    val diff = endPaymentTime.timeInMillis - Calendar.getInstance().timeInMillis
                    if (diff > 0) {
                        tvLabelExpired.visibility = View.VISIBLE
                        tvLabelRemainingTime.visibility = View.VISIBLE
                        tvLabelExpired.text = context.getString(R.string.count_down)
                        tvLabelExpired.setTextColor(AppUtils.getBookingTextColor(context, item))
                        handler.removeCallbacks(viewHolder.countDownTimer)
                        viewHolder.countDownTimer.remainingMillis = diff
                        handler.post(viewHolder.countDownTimer)
                    } else {
                        tvLabelRemainingTime.visibility = View.GONE
                        tvLabelExpired.visibility = View.VISIBLE
                        tvLabelExpired.text = context.getString(R.string.booking_status_EXPIRED)
                        viewHolder.showExpiredStatus(context, item)
                    }
                }
            } else {
                // The countdown row is hidden; its timer was already removed at the start of this
                // block.
                llStatusCountDown.visibility = View.GONE
                tvReservationStatus.visibility = View.VISIBLE
                tvReservationStatus.text = AppUtils.getBookingStatusText(context, item.status, false, item)
                tvReservationStatus.background = AppUtils.getBookingBackground(context, item)
                tvReservationStatus.setTextColor(AppUtils.getBookingTextColor(context, item))
            }

            textDetail3.text = item.dateTimeBookingJp
            // Inactive clients get no name line; the shown text is fullName followed by phonetic
            // in parentheses.
            if (item.client?.isActiveUser == true) {
                tvNameReservation.visibility = View.VISIBLE
                tvNameReservation.text = "${item.client?.fullName}(${item.client?.phonetic})"
            } else {
                tvNameReservation.visibility = View.GONE
            }

            // Shows the username only for an active client; a null or inactive client shows the
            // fixed inactive name.
            textDetail2.text = if (item.client?.isActiveUser == true) {
                item.client?.username
            } else {
                context.getString(R.string.inactive_user_name)
            }
            textDetail4.text = AppUtils.formatCurrency(item.totalPrice)
            textDetail5.text = context.getString(R.string.ixtetia_page_menu_duration, item.spendTime)

            cardIxtetia.setOnClickListener { v -> viewHolder.onBookingClick(actions, item, v!!) }

            // Shown only in REQUESTED lists for items not yet read; a null isRead counts as
            // unread.
            ivBadgeNewRequest.visibility =
                    if (viewHolder.showNewBadge && item.isRead != true) View.VISIBLE else View.GONE

            // Null when there is no endPaymentTime; true only once that time is in the past.
            val expired = item.endPaymentTime?.let {
                val endPaymentTime = Calendar.getInstance()
                endPaymentTime.time = it
                endPaymentTime.timeInMillis - Calendar.getInstance().timeInMillis < 0
            }

            // pending booking
            if (item.status == BookingStatus.WAITING_DONE.toString() && paymentEnabled) {
                btnPayment.visibility = View.VISIBLE
                tvUndonePayment.visibility = View.VISIBLE
                // Past its end time, the payment controls stay visible but are disabled and
                // greyed.
                if (expired == true) {
                    btnPayment.isEnabled = false
                    tvUndonePayment.isEnabled = false
                    tvUndonePayment.setTextColor(ContextCompat.getColor(context, R.color.pinkish_grey))
                    // Leaves bindItemViewHolder itself, not just the apply block, so no listeners
                    // below are set.
                    return
                }

                // A snapshot of pendingListener, so both buttons use the same callback even if the
                // field changes later.
                val listener = pendingListener
                btnPayment.setOnClickListener { v -> viewHolder.onPaymentClick(listener, item, v!!) }
                tvUndonePayment.setOnClickListener { v -> viewHolder.onUndonePaymentClick(listener, item, v!!) }
                btnPayment.isEnabled = true
                tvUndonePayment.isEnabled = true
                tvUndonePayment.setTextColor(ContextCompat.getColor(context, R.color.green_teal))
            } else {
                btnPayment.visibility = View.GONE
                tvUndonePayment.visibility = View.GONE
            }
        }
    }

    /**
     * Removes every queued runnable on the shared handler, stopping all rows' countdowns at once.
     */
    fun clearCallbacks() = handler.removeCallbacksAndMessages(null)

    class BookingViewHolder(
        binding: ItemIxtetiaReservationBinding,
        val showNewBadge: Boolean,
        handler: Handler,
        val expiryCallback: CountdownTimer.CountdownListener?
    ) : BindingViewHolder<ItemIxtetiaReservationBinding>(binding) {

        // The badge starts hidden in non-REQUESTED lists; each bind then decides visibility per
        // item.
        init {
            binding.ivBadgeNewRequest.visibility = if (showNewBadge) View.VISIBLE else View.GONE
        }

        val context: Context = binding.root.context
        // The timer writes to this card's remaining-time and label views; its completion lambda
        // forwards to onExpiryTimeout.
        val countDownTimer = CountdownTimer(handler, binding.tvLabelRemainingTime, binding.tvLabelExpired, 10_000L) {
            onExpiryTimeout()
        }

        // Ignores taps that AppUtils.isRapidClick reports, and opens only active clients.
        fun onAvatarClick(item: BookingModel, clickListener: IxtetiaActions?, view: View) {
            if (!AppUtils.isRapidClick()) {
                if (item.client?.isActiveUser == true)
                    clickListener?.onIxtetiaTapped(item.client!!)
            }
        }
        fun onNameClick(clickListener: IxtetiaActions?, item: BookingModel, view: View) {
            // A booking without its client opens nothing.
            item.client?.let { clickListener?.onIxtetiaStateChanged(it, true) }
        }
        // In REQUESTED lists, marks the item read and hides its badge right away, without waiting
        // for a rebind.
        fun onBookingClick(clickListener: IxtetiaActions?, item: BookingModel, view: View) {
            clickListener?.onBookingSelected(item)
            if (showNewBadge) {
                item.isRead = true
                binding.ivBadgeNewRequest.visibility = View.GONE
            }
        }
        fun onPaymentClick(listener: BookingCallback?, item: BookingModel, view: View) {
            listener?.onBookingClick(item)
        }
        fun onUndonePaymentClick(listener: BookingCallback?, item: BookingModel, view: View) {
            listener?.onBookingAction(item)
        }
        // Does nothing when no expiry listener was set at creation.
        fun onExpiryTimeout() = expiryCallback?.onFinished()

        fun showExpiredStatus(context: Context, item: BookingModel) {
            // Works on a copy, so the list's model keeps its real status for later binds.
            val expiredModel = item.copy()
            expiredModel.status = BookingStatus.EXPIRED.toString()
            binding.llStatusCountDown.background = AppUtils.getBookingBackground(context, expiredModel)
            binding.tvLabelExpired.setTextColor(AppUtils.getBookingTextColor(context, expiredModel))
        }
    }
}
