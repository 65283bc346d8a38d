/*
 * Base view holder over a data binding whose subclasses supply the margin and subtitle views,
 * alpha and layout; setTopMargin writes only the top margin and sets the other sides to zero.
 */
package app.ixtetia.menu.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.data.model.BindingViewHolder

abstract class BindingItemHolder<T: ViewDataBinding>(binding: T,
    val marginEnabled: Boolean
) : BindingViewHolder<T>(binding) {
    var clickListener: View.OnClickListener? = null

    abstract val alpha: Float
    abstract val layoutRes: Int
    abstract val marginView: TextView
    abstract val subtitleView: TextView

    open fun setTopMargin(margin: Int) {
        // This cast throws unless marginView's parent uses margin layout params.
        val lp = marginView.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(0, margin, 0, 0)
        marginView.layoutParams = lp
    }
}
