/*
 * Shows the customer's ranking screen. The customer comes from the "extra_parse_user" extra and is
 * matched against the rank list stored in AppPreferences. onCreate fills a paging ranking carousel
 * and its indicator, and opens it on the customer's rank page. It then fills the bonus cards, the
 * status view and the target text from that same rank list. bindBonusView and setRankingTargetText
 * read the customerModel field, so they depend on onCreate having set it first. The help menu item
 * opens RankingHelpActivity, and start() packs the customer into the launching intent.
 */
package jp.co.calralix.sybetix.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.databinding.ViewIds
import app.account.AppBaseActivity
import app.ui.list.RankingPagerAdapter
import app.util2.AppPreferences
import app.util2.AppUtils
import jp.co.calralix.sybetix.customview.InfinitePageIndicator
import jp.co.calralix.sybetix.customview.RankingStatusView
import jp.co.calralix.sybetix.model.gson.CustomerModel
import jp.co.calralix.sybetix.model.gson.RankingModel
import jp.co.calralix.sybetix.model.gson.RankingType
import jp.sybetix.app.android.R

class CustomerRankingActivity : AppBaseActivity() {
    /**
     * Null when the launching intent carries no customer; every use below either checks for that
     * or reads through safe calls.
     */
    var customerModel: CustomerModel? = null

    override fun onBackPressed() {
        // When this activity is the only one in its task, the splash screen is started before
        // finishing, so Back leads into the app instead of leaving it.
        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        super.onBackPressed()
    }

    override fun getLayoutRes() = R.layout.activity_customer_ranking

    override fun getTitleText() = getString(R.string.label_title_ranking)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customerModel = intent.getSerializableExtra("extra_parse_user") as CustomerModel?
        findViewById<LinearLayout>(ViewIds.rootContentLnl).visibility = View.VISIBLE
        val ranks: ArrayList<RankingModel> = AppPreferences.getCustomerRanks()

        val adapter = RankingPagerAdapter(this, ranks, customerModel)

        findViewById<ViewPager>(ViewIds.rankingPager).adapter = adapter
        findViewById<ViewPager>(ViewIds.rankingPager).pageMargin = resources.getDimensionPixelOffset(R.dimen.activity_margin_16dp)
        findViewById<InfinitePageIndicator>(ViewIds.indicatorPager).setViewPager(findViewById(ViewIds.rankingPager))
        findViewById<InfinitePageIndicator>(ViewIds.indicatorPager).setCount(adapter.count)
        findViewById<InfinitePageIndicator>(ViewIds.indicatorPager).setSnap(true)

        // Opens on the customer's rank page. An empty or missing rank name selects page 0, and a
        // non-empty name that matches no known rank falls back to the bronze level.
        findViewById<ViewPager>(ViewIds.rankingPager).currentItem = when {
            TextUtils.isEmpty(customerModel?.rankName) -> 0
            customerModel?.rankName == RankingType.BRONZE -> RankingType.LEVEL_BRONZE
            customerModel?.rankName == RankingType.SILVER -> RankingType.LEVEL_SILVER
            customerModel?.rankName == RankingType.GOLD -> RankingType.LEVEL_GOLD
            customerModel?.rankName == RankingType.PLATINUM -> RankingType.LEVEL_PLATINUM
            customerModel?.rankName == RankingType.DIAMOND -> RankingType.LEVEL_DIAMOND
            else -> RankingType.LEVEL_BRONZE
        }

        // Only gold, platinum and diamond have bonus cards. They are filled only when a customer
        // with a rank name is present; otherwise they keep their layout contents.
        for (rank in ranks) {
            when {
                rank.name == RankingType.GOLD && customerModel != null && customerModel?.rankName != null -> bindBonusView(findViewById(ViewIds.bonusGoldView), rank, customerModel?.rankName!!)
                rank.name == RankingType.PLATINUM && customerModel != null && customerModel?.rankName != null -> bindBonusView(findViewById(ViewIds.bonusPlatinumView), rank, customerModel?.rankName!!)
                rank.name == RankingType.DIAMOND && customerModel != null && customerModel?.rankName != null -> bindBonusView(findViewById(ViewIds.bonusDiamondView), rank, customerModel?.rankName!!)
            }
        }

        // The status view needs a customer, so it is skipped when none was passed.
        if (customerModel != null) {
            findViewById<RankingStatusView>(ViewIds.rankingStatusView).bind(ranks, customerModel!!)
        }

        // Indexing ranks by the LEVEL_ constants assumes the stored list is ordered by level and
        // long enough; a shorter list throws here. Each rank below diamond shows the amount left
        // to reach the next rank. No text is set when the rank name is null or unknown.
        when (customerModel?.rankName) {
            RankingType.BRONZE -> setRankingTargetText(ranks[RankingType.LEVEL_BRONZE], ranks[RankingType.LEVEL_SILVER])
            RankingType.SILVER -> setRankingTargetText(ranks[RankingType.LEVEL_SILVER], ranks[RankingType.LEVEL_GOLD])
            RankingType.GOLD -> setRankingTargetText(ranks[RankingType.LEVEL_GOLD], ranks[RankingType.LEVEL_PLATINUM])
            RankingType.PLATINUM -> setRankingTargetText(ranks[RankingType.LEVEL_PLATINUM], ranks[RankingType.LEVEL_DIAMOND])
            // Diamond has no next rank, so a fixed amount literal is shown instead of a computed
            // remainder.
            RankingType.DIAMOND -> {
                val color = AppUtils.toHexColor(ContextCompat.getColor(this, R.color.ranking_diamond))
                findViewById<TextView>(ViewIds.rankingTargetTxt).text = Html.fromHtml(
                        getString(R.string.label_format_ranking_diamond_target, color, "5.000", color, getString(R.string.label_ranking_diamond)))
            }
        }

    }

    /**
     * Colours a rank's bonus card and decides whether its completed marker shows. The marker is
     * visible when the rank reports completion for the customer's rank name, or when
     * rankRewardReceivedAt has reached the rank's achievedAmount. If both values are null the
     * comparison becomes 0 >= 0, so the marker shows.
     */
    fun bindBonusView(view: View, rank: RankingModel, rankingName: String) {
        (view as CardView).setCardBackgroundColor(ContextCompat.getColor(this, rank.getColor()))
        (view.findViewById<TextView>(ViewIds.rankNameTxt)).text = rank.getRankNameDisplay(this) + getString(R.string.label_ranking)
        view.findViewById<TextView>(ViewIds.bonusDesTxt).text = getString(R.string.label_format_bonus_point, rank.bonusPoint?.let { AppUtils.formatNumber(it.toLong()) })
        view.findViewById<TextView>(ViewIds.bonusPointTxt).text = String.format("+%sP", rank.bonusPoint?.let { AppUtils.formatNumber(it.toLong()) })
        view.findViewById<TextView>(ViewIds.bonusPointTxt).setTextColor(ContextCompat.getColor(this, rank.getColor()))

        if (rank.hasCompleted(rankingName) || (customerModel?.rankRewardReceivedAt ?: 0) >= (rank.achievedAmount?.toInt() ?: 0)) {
            view.findViewById<View>(ViewIds.completedView).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(ViewIds.completedView).visibility = View.INVISIBLE
        }
    }

    /**
     * Called with the customer's current rank first and the following rank second. The first
     * supplies the colour of the amount; the second supplies the threshold, its colour and its
     * display name. The amount is the second rank's achievedAmount minus usedAmount, e.g. 30000 -
     * 12000 = 18000 before formatting. When either value is null, null is passed into the format
     * string.
     */
    fun setRankingTargetText(nextRank: RankingModel, backRank: RankingModel) {
        val nextColor = AppUtils.toHexColor(ContextCompat.getColor(this, nextRank.getColor()))
        val backColor = AppUtils.toHexColor(ContextCompat.getColor(this, backRank.getColor()))
        val usedAmount = customerModel?.usedAmount?.toLong()
        val targetAmount = if (usedAmount != null) backRank.achievedAmount?.let { AppUtils.formatNumber(it.toInt() - usedAmount) } else null
        findViewById<TextView>(ViewIds.rankingTargetTxt).text = Html.fromHtml(getString(R.string.label_format_ranking_target, nextColor, targetAmount, backColor, backRank.getRankNameDisplay(this)))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    /**
     * The help screen is launched from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is set.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_help) {
            val intent = Intent(applicationContext, RankingHelpActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(intent)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, customerModel: CustomerModel) {
            val intent = Intent(context, CustomerRankingActivity::class.java)
            intent.putExtra("extra_parse_user", customerModel)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
