/*
 * Response-rate panel for the my-page screen. It inflates its own layout and binds data through
 * the base class with the flag set to true. Child lookups are cached by id, and a null lookup is
 * repeated on each call.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.decoration.ResponseRateView2
import jp.co.calralix.sybetix.model.gson.TopIxtetia
import jp.sybetix.app.android.R

class ResponseRateMyPageView(mContext: Context, attrs: AttributeSet?) :
  ResponseRateView2(mContext, attrs) {

  private val viewCache: MutableMap<Int, View?> = HashMap()
  fun setData(topIxtetia: TopIxtetia?) {
    super.bindResponseRate(topIxtetia, true)
  }

  override fun initViews() {
    View.inflate(context, R.layout.include_response_rate_my_page, this)
  }

  override fun findChildView(id: Int): View? {
    return viewCache.getOrPut(id) { this.findViewById(id) }
  }

}
