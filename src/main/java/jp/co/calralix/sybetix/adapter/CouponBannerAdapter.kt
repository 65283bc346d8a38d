/*
 * Shows coupons as swipeable pager pages, inflating one item_coupon view per position and filling
 * its image, end date, code label and code visibility from the matching Coupon. instantiateItem
 * adds the inflated view to the container and returns that same view as the page key, so
 * isViewFromObject can match by identity and destroyItem can remove it directly. Tapping any page
 * opens the coupon list screen with an empty list.
 */
package jp.co.calralix.sybetix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.ui.booking.BaseFragment
import app.util2.AppUtils
import app.util2.DateHelper
import butterknife.BindView
import butterknife.ButterKnife
import jp.co.calralix.sybetix.activity.CouponListActivity
import jp.co.calralix.sybetix.model.gson.Coupon
import jp.sybetix.app.android.R

class CouponBannerAdapter(private val fragment: BaseFragment, private val coupons: List<Coupon>) : PagerAdapter() {

    override fun getCount() = coupons.size
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(fragment.context)
        val root = inflater.inflate(R.layout.item_coupon, null)
        // For any position below coupons.size the modulo keeps the index unchanged, e.g. position
        // 2 of 5 coupons reads coupons[2].
        val coupon = coupons[position % coupons.size]
        val holder = CouponItemViewHolder(root)

        AppUtils.loadImageUncached(coupon.image, holder.couponImg)
        if (coupon.endTime != null) {
            (holder.tvCouponDate?.parent as View).visibility = View.VISIBLE
            val endTime = DateHelper.formatDate(coupon.endTime, "yyyy/MM/dd")
            holder.tvCouponDate?.text = holder.tvCouponDate?.context?.getString(R.string.coupon_date, endTime)
            // The code label gets its text only when an end time exists; otherwise it keeps
            // whatever the layout gives it.
            holder.tvCouponName?.text = holder.tvCouponName?.context?.getString(R.string.label_format_point_code, coupon.code)
        } else {
            (holder.tvCouponDate?.parent as View).visibility = View.INVISIBLE
        }

        // Runs after the date branch, so hideCode decides the code label's visibility whatever the
        // end time.
        if (coupon.hideCode) {
            holder.tvCouponName?.visibility = View.GONE
        } else {
            holder.tvCouponName?.visibility = View.VISIBLE
        }

        holder.root?.setOnClickListener { onBannerClick(it) }
        container.addView(root)
        return root
    }

    private fun onBannerClick(view: View) {
        CouponListActivity.startFromFragment(fragment, ArrayList())
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Used only as a holder for the ButterKnife-bound views; the fields are filled by the bind
     * call in init, so they can be read right after construction.
     */
    class CouponItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.root)
        @JvmField
        var root: View? = null
        @BindView(R.id.tvCouponDate)
        @JvmField
        var tvCouponDate: TextView? = null
        @BindView(R.id.couponImg)
        @JvmField
        var couponImg: ImageView? = null
        @BindView(R.id.tvCouponName)
        @JvmField
        var tvCouponName: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
