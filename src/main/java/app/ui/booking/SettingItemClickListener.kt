package app.ui.booking

import jp.co.calralix.sybetix.adapter.ixtetia.page.MyIxtetiaSettingAdapter

/**
 * Hands a tapped row of the my-page settings list to the hub by its label.
 */
class SettingItemClickListener(private val fragment: Host) : MyIxtetiaSettingAdapter.OnSettingClickListener {
    override fun onSettingClick(settingLabel: String) {
        fragment.onMenuItemSelected(settingLabel)
    }
}
