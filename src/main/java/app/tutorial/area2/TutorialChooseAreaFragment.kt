/*
 * Shows the prefecture step of the area tutorial as a three-column grid with a back button. The
 * grid is filled by TutorialRegionFragment, which installs a PrefectureAdapter2 and routes its
 * clicks to onPrefectureSelected. That handler marks the chosen prefecture, stores the region
 * choice and ends the tutorial. It then either logs out a pending Facebook-linked user or opens
 * the main screen.
 */
package app.tutorial.area2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseUser
import com.parse.facebook.ParseFacebookUtils
import app.account.LogOutResultCallback
import app.booking.data.RecordStatus
import app.databinding.ViewIds
import app.tutorial.area.PrefectureAdapter2
import app.ui.booking.BaseFragment
import app.ui.decoration.GridSpacingDecoration
import app.util2.AppPreferences
import app.util2.PrefsStore
import jp.co.calralix.sybetix.SybetixApplication
import jp.co.calralix.sybetix.activity.MainActivity
import jp.co.calralix.sybetix.activity.TutorialChooseAreaActivity
import jp.sybetix.app.android.R

class TutorialChooseAreaFragment : BaseFragment(), View.OnClickListener {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tutorial_choose_area, container, false)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Only the back button's id triggers back navigation; the cast assumes the host is
        // TutorialChooseAreaActivity.
        if (id == requireView().findViewById<AppCompatImageButton>(ViewIds.back_button).id) {
            val activity = mainActivity as TutorialChooseAreaActivity
            activity.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(ViewIds.tutorial_title_select)
            .setText(R.string.label_tutorial_choose_prefectures)
        requireView().findViewById<AppCompatImageButton>(ViewIds.back_button)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<AppCompatImageButton>(ViewIds.back_button)
            .setOnClickListener(this)

        // No adapter is set here, so the grid stays empty until a region is chosen.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
            .setLayoutManager(GridLayoutManager(context, 3))
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).addItemDecoration(
            GridSpacingDecoration(
                resources.getDimensionPixelOffset(R.dimen.activity_margin_28dp),
                3
            )
        )
    }

    companion object {
        fun onPrefectureSelected(
            adapter: PrefectureAdapter2,
            fragment: TutorialChooseAreaFragment,
            parent: AdapterView<*>?,
            itemView: View?,
            position: Int,
            id: Long,
        ) {
            // Throws if the adapter has no list; every entry is cleared so that only the clicked
            // prefecture stays selected.
            val prefectures = adapter.prefectures!!
            for (tempPrefecture in
            prefectures) {
                tempPrefecture.setSelected(false)
            }

            val prefecture = prefectures[position]
            prefecture.setSelected(true)
            // Choosing a prefecture checks all of its areas.
            val tempAreas = prefecture.getAreas()
            for (tempArea in tempAreas) {
                tempArea.setCheck(true)
            }

            //save current selected region to app preference
            val labelName = prefecture.getProvinceSuffix()
            // The application's regions list and the prefecture's label are saved through
            // AppPreferences and under fixed keys in PrefsStore.
            AppPreferences.saveSearchRegions(SybetixApplication.getInstance().regions, labelName)

            val regions = SybetixApplication.getInstance().regions
            val releaseVer = labelName
            val prefStore = PrefsStore(SybetixApplication.getAppContext())
            prefStore.saveRegions("search_default_region", regions)
            prefStore.saveString("search_default_area_label", releaseVer)

            AppPreferences.putBoolean2("setting_show_turorial", false)

            val tutorialActivity = fragment.mainActivity as TutorialChooseAreaActivity
            // set boolean ignore delete area
            AppPreferences.putBoolean2("ignore_delete_area", true)
            val currentUser = ParseUser.getCurrentUser()


            // A Facebook-linked user whose status equals RecordStatus.PENDING is logged out in the
            // background, and LogOutResultCallback handles the result; any other user, or none,
            // goes straight to the main screen.
            if (currentUser != null && ParseFacebookUtils.isLinked(currentUser) &&
                TextUtils.equals(currentUser.getString("status"), RecordStatus.PENDING.toString())
            ) {
                run {
                    ParseUser.logOutInBackground(
                        LogOutResultCallback(
                            tutorialActivity
                        )
                    )
                }

            } else {
                tutorialActivity.startActivity(
                    Intent(
                        tutorialActivity.getApplicationContext(),
                        MainActivity::class.java
                    )
                )

                // With no animations the switch looks immediate, and finishing removes the
                // tutorial from the back stack.
                tutorialActivity.overridePendingTransition(0, 0)
                tutorialActivity.finish()
            }
        }
    }
}
