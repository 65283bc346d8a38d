package app.ui.list

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import jp.co.calralix.sybetix.model.gson.CustomerModel
import jp.co.calralix.sybetix.model.gson.RankingModel
import jp.sybetix.app.android.R

/**
 * One page per rank, in the order of ranks: the rank card with its name and the amount that
 * reaches it. The customer's own rank is marked as reached.
 */
class RankingPagerAdapter(
    private val context: Context,
    private val ranks: ArrayList<RankingModel>,
    private val customerModel: CustomerModel?
) : PagerAdapter() {

    override fun getCount(): Int = ranks.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val rank = ranks[position]
        val page = TextView(context).apply {
            setBackgroundResource(rank.getBackground())
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            // For example "Gold" above "5万".
            text = rank.getRankNameDisplay(context) + context.getString(R.string.label_ranking) + "\n" + rank.getPointDisplay(context)
            val rankName = customerModel?.rankName
            isSelected = rankName != null && rank.hasCompleted(rankName)
        }
        container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
