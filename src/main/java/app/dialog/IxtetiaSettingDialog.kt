/*
 * Shows the settings menu as a bottom sheet whose items are listed in a RecyclerView through
 * MyIxtetiaSettingAdapter. Two flags from the fragment arguments, read in onCreate, control the
 * adapter badge and whether a search-people item is added. setupDialog inflates the layout, builds
 * the adapter from menuItems, hands over the listener, sets the content and raises the peek height
 * to the screen height. The listener is copied into the adapter only once, inside setupDialog, so
 * it has to be assigned before the dialog is set up.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.ixtetia.filter.SettingModel
import app.util2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.adapter.ixtetia.page.MyIxtetiaSettingAdapter
import jp.sybetix.app.android.R

class IxtetiaSettingDialog : BottomSheetDialogFragment() {
  var viewCache = mutableMapOf<Int, View?>()
  /**
   * Item clicks go to this listener; when it is null the adapter keeps its own listener.
   */
  var listener: MyIxtetiaSettingAdapter.OnSettingClickListener? = null
  var showNumberUpdateBankInfo: Boolean = false
  var allowSearchPeople: Boolean = false

  /**
   * The eight labels are resolved when the fragment object is constructed, through the application
   * instance, because the fragment has no context yet at that point.
   */
  var menuItems: ArrayList<SettingModel> = arrayListOf(
      SettingModel(
          R.drawable.ic_edit_profile,
          SybetixApplication.getInstance().getString(R.string.title_edit_profile)
      ),
      SettingModel(
          R.drawable.ic_menu_setting_export_url,
          SybetixApplication.getInstance().getString(R.string.export_url)
      ),
      SettingModel(
          R.drawable.ic_menu_share_invitation_code,
          SybetixApplication.getInstance().getString(R.string.label_send_invitation_coupons)
      ),
      SettingModel(
          R.drawable.ic_menu_setting_likes_design,
          SybetixApplication.getInstance().getString(R.string.label_likes_design)
      ),
      SettingModel(
          R.drawable.ic_menu_setting_notification,
          SybetixApplication.getInstance().getString(R.string.label_notification_setting)
      ),
      SettingModel(
          R.drawable.ic_menu_setting_us_guide,
          SybetixApplication.getInstance().getString(R.string.contact_us_guide)
      ),
      SettingModel(
          R.drawable.ic_menu_setting_other,
          SybetixApplication.getInstance().getString(R.string.other)
      ),
      SettingModel(
          R.drawable.ic_menu_setting_log_out,
          SybetixApplication.getInstance().getString(R.string.common_log_out)
      )
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without arguments both flags stay false, and getBoolean also gives false for an absent key.
    if (arguments != null) {
      showNumberUpdateBankInfo = requireArguments().getBoolean("extra_show_number_update_bank_info")
      allowSearchPeople = requireArguments().getBoolean("extra_allow_search_people")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }

  @SuppressLint("RestrictedApi")
  override fun setupDialog(
    dialog: Dialog,
    style: Int
  ) {
    super.setupDialog(dialog, style)

    val view = View.inflate(context, R.layout.fragment_ixtetia_menu_bottom_sheet, null)

    val rvSettings = view.findViewById<RecyclerView>(ViewIds.rvSettings)
    // Index 5 places search after the notification item, so contact guide moves from position 5 to
    // 6 and the list grows to nine items.
    if (allowSearchPeople) {
      menuItems.add(
          5, SettingModel(
              R.drawable.ic_search,
              resources.getString(R.string.title_search_people)
          )
      )
    }

    rvSettings.layoutManager = LinearLayoutManager(activity)
    rvSettings.isNestedScrollingEnabled = false
    val adapter = MyIxtetiaSettingAdapter(menuItems)
    adapter.showArrow = false
    listener?.let { adapter.listener = it }
    // The badge appears only when the arguments asked for it.
    adapter.showBadge = showNumberUpdateBankInfo
    rvSettings.adapter = adapter
    rvSettings.isFocusable = false

    dialog.setContentView(view)

    // Let the bottom sheet peek at the full screen height
    val setting = dialog.findViewById<FrameLayout>(com.stripe.android.R.id.design_bottom_sheet)
    // The sheet's parent is the CoordinatorLayout, and asking that layout's own parent to lay out
    // again makes the new peek height apply.
    val container = setting!!.parent as CoordinatorLayout
    val bottomSheetBehavior = BottomSheetBehavior.from(setting)

    // System metrics give the full display height in pixels, not the window size. For example,
    // with a heightPixels of 2340 the peekHeight is 2340, so the sheet opens at its full content
    // height.
    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    val height = displayMetrics.heightPixels
    bottomSheetBehavior.peekHeight = height
    container.parent.requestLayout()
  }
}
