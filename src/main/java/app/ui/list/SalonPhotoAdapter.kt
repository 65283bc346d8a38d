/*
 * Pages salon photos in a ViewPager. It inflates one image page per position and loads its URL by
 * position modulo the list size, which lets the pager cycle through the photos.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.util2.AppUtils
import jp.sybetix.app.android.R

class SalonPhotoAdapter(var context: Context, var photoUrls: ArrayList<String>): PagerAdapter() {

    var looping: Boolean = true

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Looping with any photo count other than one reports Int.MAX_VALUE pages; for example, three
     * photos at position 7 load photo 7 % 3 = 1.
     */
    override fun getCount(): Int =
            if (looping) {
                if (photoUrls.size != 1) {
                    Int.MAX_VALUE
                } else {
                    photoUrls.size
                }
            } else {
                photoUrls.size
            }

    /**
     * Each page is its own key, since instantiateItem returns the view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(context).inflate(R.layout.salon_photo_item, null)
        val imgSalon = itemView.findViewById<View>(R.id.salon_photo_img) as ImageView
        AppUtils.loadImageWithPlaceholder(context, photoUrls[position % photoUrls.size], imgSalon)
        container.addView(itemView)
        return itemView
    }

}
