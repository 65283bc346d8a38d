/*
 * Shows a customer's rank card: rank title, booking points, badge, amount used, and a progress bar
 * with an arrow marker between the current tier's threshold and the next one's. setRank maps the
 * customer's rankName to a RankTier, derives the neighbouring tiers from fixed when tables, and
 * colours labels and icons from them. getLevel turns a tier into the key for the thresholds
 * returned by customerRanks(). onFinishInflate builds the outlined stat label background, and
 * clicks set on the view are redirected to the rank icon.
 */
package jp.co.calralix.sybetix.view.customer.page.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.ui.binding2.LayoutCustomerRankPointsStatBinding
import app.ui.shape.TriangleEdgeTreatment
import app.util.customerRanks
import app.util.formatNumber
import app.util.loadDrawableRes
import app.util.toHexColor
import jp.co.calralix.sybetix.model.gson.CustomerModel
import jp.co.calralix.sybetix.model.gson.RankingType
import jp.sybetix.app.android.R
import kotlin.math.max

class CustomerRankPointsStatView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Inflated and attached at construction, so the binding's views exist before onFinishInflate
     * and setRank run.
     */
    private val _binding: LayoutCustomerRankPointsStatBinding =
        LayoutCustomerRankPointsStatBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each tier bundles the colour, title and badge used by setRank; a new tier needs branches in
     * getLevel and in the previous and next tier tables, as those when expressions are exhaustive.
     */
    sealed class RankTier(
        @ColorRes val colorRes: Int,
        @StringRes val titleRes: Int,
        @DrawableRes val badgeRes: Int
    ) {
        object Bronze : RankTier(
            R.color.ranking_bronze,
            R.string.label_ranking_bronze,
            R.drawable.bg_customer_rank_bronze
        )

        object Silver : RankTier(
            R.color.ranking_silver,
            R.string.label_ranking_silver,
            R.drawable.bg_customer_rank_silver
        )

        object Gold : RankTier(
            R.color.ranking_gold,
            R.string.label_ranking_gold,
            R.drawable.bg_customer_rank_gold
        )

        object Platinum : RankTier(
            R.color.ranking_platinum,
            R.string.label_ranking_platinum,
            R.drawable.bg_customer_rank_platinum
        )

        object Diamond : RankTier(
            R.color.ranking_diamond,
            R.string.label_ranking_diamond,
            R.drawable.bg_customer_rank_diamond
        )
    }

    /**
     * Resolves a colour resource to an ARGB int, used for text colours, tints and the hex colours
     * inside the HTML labels.
     */
    fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Runs once the view is inflated from XML; the rank icon is clipped to its background outline.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        _binding.rankIcon.clipToOutline = true

        val topEdge = TriangleEdgeTreatment(
            resources.getDimension(R.dimen.activity_margin_11dp),
            false
        )

        // The stat label outline has a triangle on its top edge sized by the 11dp margin
        // dimension, 50 pixel corners, a transparent fill and a pinkish grey stroke.
        val strokeUp = ShapeAppearanceModel.Builder()
            .setTopEdge(topEdge)
            .setAllCornerSizes(50f)
            .build()
        val drawable = MaterialShapeDrawable(strokeUp).apply {
            fillColor = ContextCompat.getColorStateList(context, R.color.transparent)
            strokeWidth = resources.getDimension(R.dimen.activity_margin_1dp)
            strokeColor =
                ContextCompat.getColorStateList(context, R.color.pinkish_grey)
        }
        ViewCompat.setBackground(_binding.statLabel, drawable)

    }

    /**
     * A listener set on this view fires only for taps on the rank icon.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        _binding.rankIcon.setOnClickListener(listener)
    }

    /**
     * Maps a tier to its RankingType level constant, the key under which customerRanks() holds
     * that tier's threshold.
     */
    fun getLevel(rankTier: RankTier): Int {
        return when (rankTier) {
            RankTier.Bronze -> RankingType.LEVEL_BRONZE
            RankTier.Silver -> RankingType.LEVEL_SILVER
            RankTier.Gold -> RankingType.LEVEL_GOLD
            RankTier.Platinum -> RankingType.LEVEL_PLATINUM
            RankTier.Diamond -> RankingType.LEVEL_DIAMOND
        }
    }

    /**
     * A rankName matching no tier returns here, leaving whatever an earlier call displayed.
     */
    fun setRank(customer: CustomerModel) {
        val rankTier: RankTier = when (customer.rankName) {
            RankingType.BRONZE -> RankTier.Bronze
            RankingType.SILVER -> RankTier.Silver
            RankingType.GOLD -> RankTier.Gold
            RankingType.PLATINUM -> RankTier.Platinum
            RankingType.DIAMOND -> RankTier.Diamond
            else -> return
        }

        val rankColor = getColor(rankTier.colorRes)
        _binding.pointsValue.text = context.getString(
            R.string.label_ranking_param,
            context.getString(rankTier.titleRes)
        )
        // A null bookingPoint is shown as 0.
        _binding.rankValue.text = (customer.bookingPoint ?: 0).formatNumber()
        _binding.rankValue.setTextColor(rankColor)
        _binding.pointsLabel.setTextColor(rankColor)
        loadDrawableRes(rankTier.badgeRes, _binding.rankIcon)

        // Bronze has no lower tier and Diamond no higher one, so each maps to itself; the previous
        // tier tints the points icon, the next tier the membership label and star icon.
        val previousTier: RankTier = when (rankTier) {
            RankTier.Bronze -> RankTier.Bronze
            RankTier.Silver -> RankTier.Bronze
            RankTier.Gold -> RankTier.Silver
            RankTier.Platinum -> RankTier.Gold
            RankTier.Diamond -> RankTier.Platinum
        }

        val nextTier: RankTier = when (rankTier) {
            RankTier.Bronze -> RankTier.Silver
            RankTier.Silver -> RankTier.Gold
            RankTier.Gold -> RankTier.Platinum
            RankTier.Platinum -> RankTier.Diamond
            RankTier.Diamond -> RankTier.Diamond
        }

        val nextMembershipStr =
            context.getString(R.string.format_customer_membership, context.getString(nextTier.titleRes))
        _binding.percentLabel.text = nextMembershipStr
        _binding.percentLabel.setTextColor(getColor(nextTier.colorRes))
        _binding.pointsIcon.setColorFilter(getColor(previousTier.colorRes))
        _binding.starIcon.setColorFilter(getColor(nextTier.colorRes))
        _binding.arrowIcon.setColorFilter(rankColor)

        // The used amount is placed in an HTML string with the rank colour as hex so the number
        // can be styled.
        _binding.statValue.text = HtmlCompat.fromHtml(
            context.getString(
                R.string.format_amount_yen_used,
                rankColor.toHexColor(),
                customer.usedAmount.formatNumber()
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        _binding.progress.setIndicatorColor(rankColor)

        val customerRanks = customerRanks()
        // Diamond is the top tier, so its progress is measured from Platinum
        val lowPoint = if (rankTier == RankTier.Diamond) {
            customerRanks[RankingType.LEVEL_PLATINUM]
        } else {
            customerRanks[getLevel(rankTier)]
        }
        val bigPoint = customerRanks[getLevel(nextTier)]
        // If either threshold is missing, the range labels, progress bar, arrow position and stat
        // label keep earlier values.
        if (lowPoint == null || bigPoint == null) {
            return
        }

        _binding.rankLabel.text = lowPoint.getPointDisplay(context)
        _binding.percentValue.text = bigPoint.getPointDisplay(context)

        val usedAmount = customer.usedAmount ?: 0L
        val lowAmount = lowPoint.achievedAmount?.toLong() ?: 0L
        val bigAmount = bigPoint.achievedAmount?.toLong() ?: 0L

        // Progress counts from the current threshold: with thresholds 100,000 and 300,000 and
        // 250,000 used, nextPoint is 150,000, maxPoint 200,000, the ratio 0.75, and 50,000 remains
        // for the recommendation.
        val nextPoint = usedAmount - lowAmount
        // Equal thresholds would give a zero range, so the divisor and progress maximum stay at
        // least 1.
        val maxPoint = max(bigAmount - lowAmount, 1L)
        val percent = nextPoint * 1f / maxPoint
        // Capped at 1 so the arrow stays at the right end once the next threshold is passed.
        val ratio = minOf(percent, 1f)

        _binding.progress.max = maxPoint.toInt()
        _binding.progress.progress = nextPoint.toInt()
        val arrowParams = _binding.arrowIcon.layoutParams as ConstraintLayout.LayoutParams
        arrowParams.horizontalBias = ratio
        _binding.arrowIcon.layoutParams = arrowParams

        // Tiers below Diamond show how much more must be used to reach the next tier, styled with
        // both tier colours.
        if (rankTier == RankTier.Bronze
            || rankTier == RankTier.Silver
            || rankTier == RankTier.Gold
            || rankTier == RankTier.Platinum
        ) {
            val recommend = context.getString(
                R.string.format_customer_rank_up_recommendation,
                rankColor.toHexColor(),
                (maxPoint - nextPoint).formatNumber(),
                getColor(nextTier.colorRes).toHexColor(),
                nextMembershipStr
            )

            _binding.statLabel.text = HtmlCompat.fromHtml(recommend, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else if (rankTier == RankTier.Diamond) {
            val diamondColor = getColor(rankTier.colorRes).toHexColor()
            val text = context.getString(
                R.string.label_format_ranking_diamond_target,
                diamondColor,
                5_000.formatNumber(),
                diamondColor,
                context.getString(rankTier.titleRes)
            )
            _binding.statLabel.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
