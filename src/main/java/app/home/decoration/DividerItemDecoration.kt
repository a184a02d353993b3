/*
 * Reserves room after each qualifying item in getItemOffsets and paints a bar into that room in
 * onDraw. Both ask hasDivider, so the space and the paint always agree. onDraw runs before the
 * children draw, so the bar lies under the items.
 */
package app.home.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of size px after each item, drawn in color (0 leaves only the space), inset by
 * startInset and endInset across the list; the last item gets one only when showLast is set.
 */
class DividerItemDecoration(
    private val orientation: Int,
    private val size: Int,
    private val startInset: Int,
    private val endInset: Int,
    color: Int,
    private val showLast: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A row being removed reports NO_POSITION and gets neither space nor bar. With 5 items and
        // showLast false, positions 0 to 3 qualify and 4 does not; a null adapter counts as 0
        // items.
        return position != RecyclerView.NO_POSITION && (showLast || position < (parent.adapter?.itemCount ?: 0) - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) return
        // Only one edge grows: the bottom for vertical lists, the right for any other orientation.
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Colour 0 is fully transparent, so drawing is skipped while the offsets still leave the
        // gap.
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // The bar fills the reserved strip from the child's bottom to bottom + size and
                // spans the list's inner width minus both insets.
                val top = child.bottom.toFloat()
                canvas.drawRect((parent.paddingLeft + startInset).toFloat(), top,
                    (parent.width - parent.paddingRight - endInset).toFloat(), top + size, paint)
            } else {
                val left = child.right.toFloat()
                canvas.drawRect(left, (parent.paddingTop + startInset).toFloat(),
                    left + size, (parent.height - parent.paddingBottom - endInset).toFloat(), paint)
            }
        }
    }
}
