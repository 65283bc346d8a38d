/*
 * Response-rate panel bound through the base class with the flag set to false. It then moves the
 * within label onto its own line and shows or hides the whole view depending on whether rating
 * info is available.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import app.ui.decoration.ResponseRateView2
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R

class ResponseRateView(mContext: Context, attrs: AttributeSet?) :
        ResponseRateView2(mContext, attrs) {

  private val viewCache: MutableMap<Int, View?> = HashMap()
  fun setData(topIxtetia: TopIxtetia?) {
    super.bindResponseRate(topIxtetia, false)
    val responseRatingInfo = topIxtetia?.responseRatingInfo
    // When the label occurs after the first character, a line break is inserted just before it;
    // for example, a label at index 5 gets a newline at index 5.
    if ((findChildView(ViewIds.responseTimeIndexTxt) as TextView).text.indexOf(context.getString(R.string.label_within)) > 0) {
      (findChildView(ViewIds.responseTimeIndexTxt) as TextView).text =
              StringBuilder((findChildView(ViewIds.responseTimeIndexTxt) as TextView).text).insert(
                (findChildView(ViewIds.responseTimeIndexTxt) as TextView).text.indexOf(
                  context.getString(R.string.label_within)
                ), "\n"
              )
    }

    // Null or unavailable info hides both the index text and this view with GONE, so neither takes
    // layout space.
    if (responseRatingInfo != null && responseRatingInfo.isAvailable()) {
      (findChildView(ViewIds.responseTimeIndexTxt) as TextView?)?.visibility = View.VISIBLE
      visibility = View.VISIBLE
    } else {
      (findChildView(ViewIds.responseTimeIndexTxt) as TextView?)?.visibility = View.GONE
      visibility = View.GONE
    }
  }

  override fun initViews() {
    View.inflate(context, R.layout.include_response_rate, this)
  }

  override fun findChildView(id: Int): View? {
    return viewCache.getOrPut(id) { this.findViewById(id) }
  }

}
