/*
 * Turns a push notification into a screen change. onCreate reads a NotificationType and an
 * optional PushNotification from intent extras and re-sends any wrapped Parse broadcast. It then
 * picks a target from the type, the alert kind and whether another activity of the app was
 * started. When the app is running, it tends to show a popup, update the current screen or open a
 * detail screen in a new task. When it is not running, it mostly launches MainActivity with extras
 * that name what to open. Every branch falls through to finish(), so this activity never stays on
 * screen.
 */
package jp.co.calralix.sybetix.view.activity.parse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.notification2.ConfirmListener
import app.booking.data.NotificationKind as NotificationAction
import app.booking.data.NotificationType
import app.booking.data.PushNotification
import com.parse.ParseUser
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.AwakeActivity
import jp.co.calralix.sybetix.activity.CustomActivity
import jp.co.calralix.sybetix.activity.CustomerBookingInfoActivity
import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.activity.IxtetiaBookingInfoActivity
import jp.co.calralix.sybetix.activity.IxtetiaMenuActivity
import jp.co.calralix.sybetix.activity.TransparentActivity
import jp.co.calralix.sybetix.model.gson.LinkTo
import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R
import app.util.BindingAdapters

/**
 * Handle Parse Push received event
 */
class ParsePushActivity : AppCompatActivity() {

	companion object {

		/**
		 * Only the type extra is set here; the PushNotification and Parse broadcast extras read in
		 * onCreate must be added by the caller. FLAG_ACTIVITY_NEW_TASK is needed to start this
		 * from a non-activity context.
		 */
		@JvmStatic
		fun newIntent(context: Context, type: NotificationType): Intent {
			return Intent(context, ParsePushActivity::class.java)
					.putExtra("EXTRA_NOTIFICATION_TYPE", type)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		}

	}

	fun openNotificationTab(notification: PushNotification) {
		// Uses the top-level linkTo first and falls back to the one in notifyParams; a null result
		// is still put as the extra.
		val linkTo: LinkTo? = notification.linkTo ?: notification.notifyParams?.linkTo
		// The mention type is PostLinkTo even when called for ADMIN_DELETE_POST. CLEAR_TOP with
		// SINGLE_TOP reuses an existing MainActivity instead of stacking a new one.
		val intent = Intent(this, MainActivity::class.java)
				.putExtra("extra_main_tab_name", "TAB_NOTIFICATION")
				.putExtra("extra_sub_tab_name", "ACTIVITY")
				.putExtra("extra_mention_type", NotificationType.PostLinkTo.toString())
				.putExtra("extra_linkto", linkTo)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
		startActivity(intent)
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		// The app counts as running while at least one of its activities is started
		val appForeground = SybetixApplication.instance.startedActivityCount > 0
		super.onCreate(savedInstanceState)

		run {
			// Forward the original Parse broadcast to its receivers
			val parseBroadcastIntent = intent.getParcelableExtra<Intent>("EXTRA_PARSE_BROADCAST_INTENT")
			if (parseBroadcastIntent != null) sendBroadcast(parseBroadcastIntent)
		}

		// A missing extra gives null, but an extra of another class would throw here. The type
		// below uses as?, so a missing or foreign type reaches else and only finishes.
		val notification = intent.getSerializableExtra("EXTRA_NOTIFICATION_WRAPPER") as PushNotification?
		when (intent.getSerializableExtra("EXTRA_NOTIFICATION_TYPE") as? NotificationType)
		{
			NotificationType.BookingPointAdded -> {
				// Without a point the receiver gets an empty list, not null. With point 50 it gets
				// a one-element list holding a model whose point is 50.
				val list = if (notification?.point == null) {
					ArrayList()
				} else {
					val point = ReceivedRewardPointModel()
					point.point = notification.point
					arrayOf(point).toCollection(ArrayList())
				}
				val intent = if (appForeground) {
					// アプリがスタートしている時はポイント獲得ポップアップを表示する
					Intent(this, TransparentActivity::class.java)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							.putExtra(
									"TYPE_SCREEN_TRANSPARENT",
									TransparentActivity.ScreenType.POPUP_EARNED_POINT)
							.putExtra("extra_booking_point", list)
				} else {
					// アプリが開始していない時は、ポイントを獲得したのをフラグとして設定し、メイン画面を開く
					Intent(this, MainActivity::class.java)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
							.putExtra("extra_is_earn_point", true)
							.putExtra("extra_booking_point", list)
				}
				startActivity(intent)
			}
			// The rank name may be null and is passed on as it is in both cases.
			NotificationType.BookingPointRankReward -> {
				val rank: String? = notification?.rankName
				val intent = if (appForeground) {
					// アプリがスタートしている時はランクアップモーダルを開く
					Intent(this, TransparentActivity::class.java)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							.putExtra(
									"TYPE_SCREEN_TRANSPARENT",
									TransparentActivity.ScreenType.POPUP_RANK_UP
							)
							.putExtra("extra_ranking", rank)
				} else {
					// アプリがスタートしていない時はメイン画面を開き、ランクを渡す
					Intent(this, MainActivity::class.java)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
							.putExtra("extra_ranking", rank)
				}
				startActivity(intent)
			}
			NotificationType.ActivityLinkTo -> when {
				// Without an alertType nothing is opened and the activity just finishes.
				notification != null && (notification.alertType != null) -> when (notification.alertType) {
					NotificationAction.CB_MENU_UPDATED.toString() -> when {
						appForeground -> {
							val cb = SybetixApplication.instance.currentActivity
							// If the menu screen is in front, menus are reloaded in place only
							// when it shows the logged-in user's own menus outside preview mode.
							// The app is brought to front either way.
							if (cb is IxtetiaMenuActivity) {
								val isCurrentIxtetia = cb.user.objectId == ParseUser.getCurrentUser().objectId
								if (isCurrentIxtetia) {
									if (!cb.previewMode) {
										cb.childFragment.salonMenuIds = notification.notifyParams?.newMenus
										cb.childFragment.loadMenus()
									}
								}
								AwakeActivity.launch(this)
							} else {
								// Any other foreground screen gets a new menu screen for the
								// current user, built from just the user's objectId plus the new
								// menu ids.
								val objectId: String = ParseUser.getCurrentUser().objectId
								val newMenus = notification.notifyParams?.newMenus
								val ixtetia = TopIxtetia()
								ixtetia.objectId = objectId
								val defaultIntent = Intent(this, IxtetiaMenuActivity::class.java)
								defaultIntent.putExtra("extra_ixtetia", ixtetia)
								defaultIntent.putExtra("EXTRA_LIST_MENU_FROM_SALON", newMenus)
								defaultIntent.putExtra("extra_preview_mode", false)
								defaultIntent.putExtra("extra_is_show_tutorial", false)
								defaultIntent
										.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
								startActivity(defaultIntent)
							}
						}
						else ->
							Intent(this, MainActivity::class.java)
									.putExtra("EXTRA_OPEN_MENU", true)
									.putExtra("extra_from_notification", true)
									.putExtra("extra_mention_type", NotificationAction.CB_MENU_UPDATED.toString())
									.putExtra("EXTRA_LIST_MENU_FROM_SALON", notification.notifyParams?.newMenus)
									.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
									.apply {
											startActivity(this)
									}
					}
					// Deleted-post alerts open the same notification tab as PostLinkTo.
					NotificationAction.ADMIN_DELETE_POST.toString() -> {
						openNotificationTab(notification)
					}
					else -> Unit
				}
				else -> Unit
			}
			NotificationType.LinkTo -> when {
				(notification != null) -> when (notification.alertType) {
					// Both booking alerts share one path that leads to the booking detail for
					// notification.bookingId.
					NotificationAction.SALONBOARD_CANCEL_BOOKING_NO_FEE.toString(),
					NotificationAction.SALONBOARD_DONE_BOOKING.toString() -> when {
						appForeground -> when {
							// The role decides which detail screen opens; ixtetia is checked
							// first, and a user matching neither role gets nothing.
							BindingAdapters.isIxtetia(ParseUser.getCurrentUser()) ->
								Intent(this, IxtetiaBookingInfoActivity::class.java)
										.putExtra("extra_booking_id", notification.bookingId)
										.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
										.apply {
											startActivity(this)
										}
							BindingAdapters.isCustomer(ParseUser.getCurrentUser()) ->
								Intent(this, CustomerBookingInfoActivity::class.java)
										.putExtra("extra_booking_id", notification.bookingId)
										.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
										.apply {
												startActivity(this)
										}
							else -> Unit
						}
						else -> Intent(this, MainActivity::class.java)
							.putExtra("extra_from_notification", true)
							.putExtra("EXTRA_OPEN_BOOKING_DETAIL", true)
							.putExtra("extra_booking_id", notification.bookingId)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
								startActivity(this)
							}
					}
					NotificationAction.SALONBOARD_INVITATION.toString() -> {
						val nms = notification.notifyParams
						val objectId = notification.objectId
						when {
							appForeground -> {
								val args = bundleOf(
									"extra_notify_params" to nms,
									"EXTRA_OBJECT_ID" to objectId)
								val currentActivity = SybetixApplication.instance.currentActivity
								if (currentActivity is CustomActivity) {
									val singleInvite = currentActivity.screenType == CustomActivity.ScreenType.ACCEPT_SALON_INVITATION
									val otherInvite = currentActivity.intent?.getStringExtra("EXTRA_OBJECT_ID")
									// Objects.equals treats two null ids as the same invitation.
									// An invitation screen opened without EXTRA_OBJECT_ID
									// therefore matches a notification without objectId.
									val sameInvite = java.util.Objects.equals(objectId, otherInvite)
									// The same invitation is already shown: just bring the app to front
									if (singleInvite && sameInvite) {
										AwakeActivity.launch(this)
									} else {
										// A different invitation, or another CustomActivity
										// screen, gets a fresh invitation screen with the new
										// params.
										CustomActivity.startScreenInNewTask(
											this, CustomActivity.ScreenType.ACCEPT_SALON_INVITATION, args
										)
									}
								} else {
									CustomActivity.startScreenInNewTask(
										this, CustomActivity.ScreenType.ACCEPT_SALON_INVITATION, args
									)
								}
							}
							else ->
								Intent(this, MainActivity::class.java)
									.putExtra("EXTRA_OPEN_SALON_INVITATION", true)
									.putExtra("extra_notify_params", nms)
									.putExtra("EXTRA_OBJECT_ID", objectId)
									.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
										startActivity(this)
									}
						}
					}
					else -> {
						// Only the top-level linkTo is used here, with no fallback to notifyParams
						// as in XXXLinkTo.
						val linkTo = notification.linkTo
						if (linkTo != null) {
							if (linkTo.location == "DISCONNECTED_SALON") {
								val app = SybetixApplication.instance
								// Cleared before branching, so it is reset whether or not the app
								// is in front.
								app.isInitialized = false
								when {
									// Foreground is re-checked through isAppInForeground instead
									// of the appForeground value captured at the start, so the two
									// can disagree.
									app.isAppInForeground() -> {
										if (ParseUser.getCurrentUser() != null) {
											// 既にログインしている場合はダイアログを出す
											val title = getString(R.string.text_disconnect_ixtetia_title)
											val note = getString(R.string.text_disconnect_ixtetia_note)
											val currentActivity = SybetixApplication.instance.currentActivity
											// The dialog needs both a logged-in user and a current
											// activity. The app is brought to front in either
											// case, using the application context.
											if (currentActivity != null) {
												currentActivity.showTitledError(
													title, note, ConfirmListener(this, currentActivity))
											}
										}
										AwakeActivity.launch(SybetixApplication.getAppContext())
									}
									else -> Intent(this, MainActivity::class.java)
										.putExtra("EXTRA_DISCONNECT_FROM_SALON", true)
										.setFlags(
											Intent.FLAG_ACTIVITY_NEW_TASK
													or Intent.FLAG_ACTIVITY_CLEAR_TOP
										).apply {
											startActivity(this)
										}
								}
							} else {
								// Every other location is handed over with its location and
								// subTab.
								BindingAdapters.openLinkToDestination(
										this, linkTo, linkTo.location, linkTo.subTab, null, false, null)
							}
						}
					}
				}
				else -> Unit
			}

			NotificationType.PostLinkTo -> when {
				notification != null -> openNotificationTab(notification)
				else -> Unit
			}
			NotificationType.XXXLinkTo -> {
				// Same fallback order as openNotificationTab: top-level linkTo first, then
				// notifyParams; nothing opens when both are null.
				val linkTo = notification?.linkTo ?: notification?.notifyParams?.linkTo
				if (linkTo != null) {
					BindingAdapters.openLinkTo(this, linkTo, false, null)
				}
			}
			// Reminder alerts carry no payload here. They only bring the running app forward, or
			// otherwise restart MainActivity in a cleared task.
			NotificationType.RemindCustomerBookingFlow30Minutes, // 30分リマインド
			NotificationType.RemindCustomerBookingFlow1Hour, // 1時間リマインド
			-> when {
				appForeground ->
					AwakeActivity.launch(this)
				else ->
					Intent(this, MainActivity::class.java)
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
							.apply {
								startActivity(this)
							}
			}
			else -> Unit
		}
		// Runs after whichever branch was taken, including those that opened nothing.
		finish()
	}
}
