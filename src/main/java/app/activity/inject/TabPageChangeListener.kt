package app.activity.inject

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import jp.co.calralix.sybetix.view.activity.IxtetiaUpdateInfoActivity
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel

/**
 * Reports the shown page of the registration pager as the progress, which the activity turns into
 * the progress bar value.
 */
class TabPageChangeListener(private val activity: IxtetiaUpdateInfoActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        ViewModelProvider(activity)[IxtetiaUpdateInfoViewModel::class.java].progressLiveData.postValue(position)
    }
}
