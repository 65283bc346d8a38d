package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Equal spacing between the cells of a grid; the span count is read from the list's layout
 * manager (1 for a linear list). With includeEdge the outer edges get the spacing too. A non-zero
 * color paints the gaps around each cell.
 */
class GridSpacingDecoration2 @JvmOverloads constructor(
    val spacing: Int,
    val includeEdge: Boolean,
    val color: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@GridSpacingDecoration2.color }

    /** Row gap (top/bottom); the same as [spacing] unless given apart. */
    var verticalSpacing: Int = spacing
        private set

    /** Columns [spacing] apart, rows [verticalSpacing] apart. */
    constructor(spacing: Int, verticalSpacing: Int, includeEdge: Boolean) : this(spacing, includeEdge) {
        this.verticalSpacing = verticalSpacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val (spanCount, column) = when (val manager = parent.layoutManager) {
            is GridLayoutManager -> manager.spanCount to manager.spanSizeLookup.getSpanIndex(position, manager.spanCount)
            is StaggeredGridLayoutManager -> manager.spanCount to
                (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            else -> 1 to 0
        }
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0) return
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = layoutManager.getDecoratedLeft(child).toFloat()
            val top = layoutManager.getDecoratedTop(child).toFloat()
            val right = layoutManager.getDecoratedRight(child).toFloat()
            val bottom = layoutManager.getDecoratedBottom(child).toFloat()
            c.drawRect(left, top, right, child.top.toFloat(), paint)
            c.drawRect(left, child.bottom.toFloat(), right, bottom, paint)
            c.drawRect(left, child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), right, child.bottom.toFloat(), paint)
        }
    }
}
