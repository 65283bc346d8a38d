package jp.co.calralix.sybetix.screen.station.lines

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.sybetix.app.android.R

/**
 * Navigation from the lines screen to the stations of one line (the Safe Args directions the
 * navigation graph would generate); StationsFragmentArgs reads the two arguments back.
 */
data class NavigateToStationsDirections(val lineCode: String, val lineName: String) : NavDirections {
    override fun getActionId(): Int = R.id.navigate_to_stations_fragment

    override fun getArguments(): Bundle = Bundle().apply {
        putString("lineCode", lineCode)
        putString("lineName", lineName)
    }
}
