/*
 * Hosts the coupon list fragment and decides in finish what result to send back, based on the
 * fragment's state. start2 opens it with a plain startActivity, so no result reaches the launcher.
 * startFromFragment instead uses request code 1005 and receives the result.
 */
package jp.co.calralix.sybetix.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.account.AppBaseActivity
import app.ui.booking.BaseFragment
import app.ui.booking.CouponListFragment
import jp.co.calralix.sybetix.model.gson.Coupon
import jp.sybetix.app.android.R

class CouponListActivity : AppBaseActivity() {

    /**
     * Created together with the activity and passed to replaceFragment on every onCreate.
     */
    private var couponFragment = CouponListFragment()

    override fun getTitleText(): String {
        return resources.getString(R.string.title_coupon_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(R.id.coupon_list_fl_content, couponFragment)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_coupon_list
    }

    override fun finish() {
        // Both results set here use RESULT_CANCELED, and a valid coupon is told apart only by the
        // extra_is_add_coupon flag. When couponValid is false but isAddCoupon is true, no result
        // is set here at all.
        if (couponFragment.couponValid) {
            val intent = Intent().putExtra("extra_is_add_coupon", true)
            setResult(Activity.RESULT_CANCELED, intent)
        } else if (!couponFragment.isAddCoupon) {
            val intent = Intent()
            setResult(Activity.RESULT_CANCELED, intent)
        }
        super.finish()
    }

    companion object {
        fun start2(context: Context, couponList: ArrayList<Coupon>) {
            val intent = Intent(context, CouponListActivity::class.java)
            intent.putExtra("extra_is_add_coupon", false)
            intent.putExtra("extra_coupon_list", couponList)
            context.startActivity(intent)
        }

        fun startFromFragment(fragment: BaseFragment, couponList: ArrayList<Coupon>) {
            val intent = Intent(fragment.context, CouponListActivity::class.java)
            intent.putExtra("extra_is_add_coupon", false)
            intent.putExtra("extra_coupon_list", couponList)
            fragment.startActivityForResult(intent, 1005)
        }
    }
}
