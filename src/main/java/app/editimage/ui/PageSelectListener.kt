package app.editimage.ui

import androidx.viewpager2.widget.ViewPager2

/** Keeps EditImagesFragment.currentIndex on the page the editor pager shows. */
class PageSelectListener(private val fragment: EditImagesFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.currentIndex = position
    }
}
