/*
 * A FrameLayout built from XML that inflates the include_auto_review_nailis_cancel layout into
 * itself, and does nothing more.
 */
package jp.co.calralix.sybetix.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import jp.sybetix.app.android.R

class AutoReviewInCancelView : FrameLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.include_auto_review_nailis_cancel, this)
    }

}
