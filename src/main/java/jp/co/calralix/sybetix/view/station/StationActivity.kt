/*
 * Hosts station selection. start puts the prefecture, line and station ids into intent extras and
 * launches the activity through the caller's result launcher. A navigation host in the layout
 * shows the station fragments, which read those extras back from this activity's intent.
 */
package jp.co.calralix.sybetix.view.station

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.account.AppBaseActivity
import app.ui.binding2.StationActivityBinding
import jp.sybetix.app.android.R

class StationActivity : AppBaseActivity() {
    private lateinit var binding: StationActivityBinding
    override fun getLayoutRes(): Int = R.layout.activity_station

    override fun getTitleText(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StationActivityBinding.inflate(layoutInflater)
        val navHost = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        navHost.findNavController()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, prefectureCode: String?, lineId: String?, stationId: String?, launcher: ActivityResultLauncher<Intent>) {
            val i = Intent(context, StationActivity::class.java)
            i.putExtra("extra_salon_prefecture_code", prefectureCode)
            i.putExtra("extra_salon_line_id", lineId)
            i.putExtra("extra_salon_station_id", stationId)
            launcher.launch(i)
        }
    }
}
