package jp.co.calralix.sybetix.screen.station.lines

import jp.co.calralix.sybetix.model.gson.StationModel
import jp.co.calralix.sybetix.view.station.lines.StationLinesFragment

/** Opens the stations of the line the user tapped (StationLinesFragment). */
class StationSelectHandler(private val fragment: StationLinesFragment) : (StationModel) -> Unit {
    override fun invoke(line: StationModel) {
        fragment.navigateToStations(line)
    }
}
