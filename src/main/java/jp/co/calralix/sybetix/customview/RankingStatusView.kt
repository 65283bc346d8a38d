/*
 * Shows a customer's position on a five-tier ranking bar. bind stores the ranking list and the
 * customer, then writes each tier's point label. It then waits for the next layout pass, when
 * segment widths are known, to place the current-rank pin. applyRankPin computes the pin offset:
 * widthBefore sums the widths of the segments left of the current tier, and a share of the current
 * segment is added according to how far the used amount has moved between the current and next
 * tier thresholds.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.databinding.ViewIds
import app.util2.AppUtils
import jp.co.calralix.sybetix.model.gson.CustomerModel
import jp.co.calralix.sybetix.model.gson.RankingModel
import jp.co.calralix.sybetix.model.gson.RankingType
import jp.sybetix.app.android.R

class RankingStatusView(mContext: Context, attrs: AttributeSet?) : FrameLayout(mContext, attrs) {
  /**
   * Caches child lookups; the layout is inflated once in init, so each id keeps pointing to the
   * same view. getOrPut treats a stored null as absent, so an id with no view is searched again on
   * every call.
   */
  private val viewCache: MutableMap<Int, View?> = HashMap()
  private fun findViewCached(id: Int): View? {
    return viewCache.getOrPut(id) { this.findViewById(id) }
  }

  private var rankings: ArrayList<RankingModel>? = null

  var customerModel: CustomerModel? = null

  var items: ArrayList<RankingModel>?
    get() = rankings
    set(value) {
      rankings = value
    }

  /**
   * Each tier is read from the list by index, using its RankingType level constant. The list must
   * be ordered by tier and long enough, or get throws; a null list yields null.
   */
  private val bronzeRanking: RankingModel?
    get() = rankings?.get(RankingType.LEVEL_BRONZE)

  private val silverRanking: RankingModel?
    get() = rankings?.get(RankingType.LEVEL_SILVER)

  private val goldRanking: RankingModel?
    get() = rankings?.get(RankingType.LEVEL_GOLD)

  private val platinumRanking: RankingModel?
    get() = rankings?.get(RankingType.LEVEL_PLATINUM)

  private val diamondRanking: RankingModel?
    get() = rankings?.get(RankingType.LEVEL_DIAMOND)

  /**
   * A tier missing from the list leaves its point label empty. Each call registers one more layout
   * listener.
   */
  fun bind(items: ArrayList<RankingModel>, customerModel: CustomerModel) {
    this.items = items
    this.customerModel = customerModel

    (findViewCached(ViewIds.bronzePointTxt) as AppCompatTextView).text =
      bronzeRanking?.getPointDisplay(context)

    (findViewCached(ViewIds.silverPointTxt) as AppCompatTextView).text =
      silverRanking?.getPointDisplay(context)

    (findViewCached(ViewIds.goldPointTxt) as TextView).text =
      goldRanking?.getPointDisplay(context)

    (findViewCached(ViewIds.platinumPointTxt) as AppCompatTextView).text =
      platinumRanking?.getPointDisplay(context)

    (findViewCached(ViewIds.diamondPointTxt) as AppCompatTextView).text =
      diamondRanking?.getPointDisplay(context)

    // Segment widths read as zero until layout, so pin placement waits for the next global layout.
    // The listener removes itself first, so it runs once.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        viewTreeObserver.removeGlobalOnLayoutListener(this)

        // The current tier and the tier after it give the two thresholds; an unknown or null rank
        // name places no pin.
        when (customerModel?.rankName) {
          RankingType.BRONZE -> {
            applyRankPin(
              this@RankingStatusView,
              customerModel?.usedAmount,
              bronzeRanking,
              silverRanking,
              findViewCached(ViewIds.bronzeView)!!,
              findViewCached(ViewIds.bronzePinImg) as AppCompatImageView
            )
          }
          RankingType.SILVER -> {
            applyRankPin(
              this@RankingStatusView,
              customerModel?.usedAmount,
              silverRanking,
              goldRanking,
              findViewCached(ViewIds.silverView)!!,
              findViewCached(ViewIds.silverPinImg) as AppCompatImageView
            )
          }
          RankingType.GOLD -> {
            applyRankPin(
              this@RankingStatusView,
              customerModel?.usedAmount,
              goldRanking,
              platinumRanking,
              findViewCached(ViewIds.goldView)!!,
              findViewCached(ViewIds.goldPinImg) as AppCompatImageView
            )
          }
          RankingType.PLATINUM -> {
            applyRankPin(
              this@RankingStatusView,
              customerModel?.usedAmount,
              platinumRanking,
              diamondRanking,
              findViewCached(ViewIds.platinumView)!!,
              findViewCached(ViewIds.platinumPinImg) as AppCompatImageView
            )
          }
          // Diamond passes itself as the next tier, and applyRankPin skips the proportional part
          // for it.
          RankingType.DIAMOND -> {
            applyRankPin(
              this@RankingStatusView,
              customerModel?.usedAmount,
              diamondRanking,
              diamondRanking,
              findViewCached(ViewIds.platinumView)!!,
              findViewCached(ViewIds.diamondPinImg) as AppCompatImageView
            )
          }
        }
      }
    })
  }

  init {
    View.inflate(mContext, R.layout.view_ranking_status, this)
  }

  /**
   * Returns the summed pixel width of all segments left of the given rank; for example GOLD gives
   * bronze plus silver, 120 + 150 = 270 px. BRONZE, null or any other name gives 0.
   */
  fun widthBefore(rankName: String?): Int {
    return when (rankName) {
      RankingType.GOLD -> {
        findViewCached(ViewIds.bronzeView)!!.width + findViewCached(ViewIds.silverView)!!.width
      }
      RankingType.PLATINUM -> {
        findViewCached(ViewIds.bronzeView)!!.width + findViewCached(ViewIds.silverView)!!.width + findViewCached(ViewIds.goldView)!!.width
      }
      RankingType.DIAMOND -> {
        findViewCached(ViewIds.bronzeView)!!.width + findViewCached(ViewIds.silverView)!!.width + findViewCached(ViewIds.goldView)!!.width + findViewCached(ViewIds.platinumView)!!.width
      }
      RankingType.SILVER -> {
        findViewCached(ViewIds.bronzeView)!!.width
      }
      else -> {
        0
      }
    }
  }

  private val widthLine: Int
    get() = findViewCached(ViewIds.bronzeView)!!.width +
        findViewCached(ViewIds.silverView)!!.width +
        findViewCached(ViewIds.goldView)!!.width +
        findViewCached(ViewIds.platinumView)!!.width

  companion object {
    /**
     * Does nothing unless both thresholds and usedAmount are non-null. The per-tier pin is made
     * invisible; the shared current-rank pin and point label are tinted, moved and filled instead.
     */
    @JvmStatic
    fun applyRankPin(
      mView: RankingStatusView,
      usedAmount: Long?,
      currentRanking: RankingModel?,
      nextRanking: RankingModel?,
      rankView: View,
      pinView: ImageView
    ) {
      if (nextRanking?.achievedAmount != null && currentRanking?.achievedAmount != null && usedAmount != null) {
        pinView.visibility = View.INVISIBLE
        val totalRankWidth = nextRanking.achievedAmount!!.toFloat() - currentRanking.achievedAmount!!.toFloat()
        val translationX: Float =
          if (currentRanking.name == RankingType.DIAMOND) {
            mView.widthBefore(currentRanking.name!!).toFloat()
          } else {
            // Example: a 200 px segment with thresholds 1000 and 3000 and a used amount of 2000
            // gives 200 / 2000 × 1000 = 100 px into the segment. usedAmount is not clamped, so
            // amounts outside the range move the pin outside the segment. Diamond never reaches
            // this division, because its span is 0.
            val progressWidth =
              rankView.width / totalRankWidth * (usedAmount - currentRanking.achievedAmount!!.toInt())
            mView.widthBefore(currentRanking.name!!) + progressWidth
          }

        // currentRanking.getColor() supplies a color resource id, which is resolved here; SRC_IN
        // tints the pin while keeping its shape.
        val color = ContextCompat.getColor(mView.context, currentRanking.getColor())
        (mView.findViewCached(ViewIds.currentRankPinImg) as AppCompatImageView).setColorFilter(
          color,
          PorterDuff.Mode.SRC_IN
        )
        (mView.findViewCached(ViewIds.currentRankPinImg) as AppCompatImageView).translationX =
          translationX
        (mView.findViewCached(ViewIds.currentRankPointTxt) as AppCompatTextView).translationX =
          translationX
        // The fromHtml overload with a mode flag exists only from API 24; older versions use the
        // one-argument form. Both render the same format string, filled with the tier color as hex
        // and the formatted used amount.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          (mView.findViewCached(ViewIds.currentRankPointTxt) as AppCompatTextView).text =
            Html.fromHtml(
              mView.context.getString(
                R.string.label_format_ranking_current_point,
                AppUtils.toHexColor(color),
                AppUtils.formatNumber(usedAmount)
              ), Html.FROM_HTML_MODE_LEGACY
            )
        } else {
          (mView.findViewCached(ViewIds.currentRankPointTxt) as AppCompatTextView).text =
            Html.fromHtml(
              mView.context.getString(
                R.string.label_format_ranking_current_point,
                AppUtils.toHexColor(color),
                AppUtils.formatNumber(usedAmount)
              )
            )
        }

        // Picks the label background from the pin position: bronze is left-anchored, diamond
        // right-anchored and the others centered. Platinum switches to the right-hand background
        // once the pin passes half its segment; for example, 160 px into a 300 px segment is more
        // than 150.
        when (currentRanking.name) {
          RankingType.BRONZE -> {
            (mView.findViewCached(ViewIds.currentRankPointTxt) as AppCompatTextView).setBackgroundResource(
              R.drawable.bg_ranking_pin_text_left
            )
          }
          RankingType.PLATINUM -> {
            if (translationX - mView.widthBefore(currentRanking.name!!) > rankView.width / 2) {
              (mView.findViewCached(ViewIds.currentRankPointTxt) as AppCompatTextView).setBackgroundResource(
                R.drawable.bg_ranking_pin_text_right
              )
            } else {
              (mView.findViewCached(ViewIds.currentRankPointTxt) as AppCompatTextView).setBackgroundResource(
                R.drawable.bg_ranking_pin_text_center
              )
            }
          }
          RankingType.DIAMOND -> {
            (mView.findViewCached(ViewIds.currentRankPointTxt) as AppCompatTextView).setBackgroundResource(
              R.drawable.bg_ranking_pin_text_right
            )
          }
          else -> {
            (mView.findViewCached(ViewIds.currentRankPointTxt) as AppCompatTextView).setBackgroundResource(
              R.drawable.bg_ranking_pin_text_center
            )
          }
        }
      }
    }
  }
}
