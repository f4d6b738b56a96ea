// Stand-in for XRecyclerViewDivider's XGridBuilder: builds a grid spacing decoration whose gaps
// are filled with the line colours.
package com.littlejerk.rvdivider.builder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Collects a gap in dp and line colours through chained setters; build() converts the gap to
 * pixels with the display density and returns a decoration. That decoration shares each row's gaps
 * among columns by span index, treating any non-grid layout as one column, and paints the gap
 * around each visible child: side strips in the vertical colour, top and bottom strips in the
 * horizontal one.
 */
class XGridBuilder(private val context: Context) {
    private var spacing = 0f
    private var hLineColor = Color.TRANSPARENT
    private var vLineColor = Color.TRANSPARENT
    private var includeEdge = false
    private var verticalIncludeEdge = false

    /** Gap between items, in dp. */
    fun setSpacing(dp: Float) = apply { spacing = dp }
    fun setColor(color: Int) = apply { hLineColor = color; vLineColor = color }
    fun setHLineColor(color: Int) = apply { hLineColor = color }
    fun setVLineColor(color: Int) = apply { vLineColor = color }
    /** Gap also on the left and right outer edges. */
    fun setIncludeEdge(include: Boolean) = apply { includeEdge = include }
    /** Gap also above the first row and below the last. */
    fun setVerticalIncludeEdge(include: Boolean) = apply { verticalIncludeEdge = include }

    fun build(): RecyclerView.ItemDecoration = GridSpacing(
        (spacing * context.resources.displayMetrics.density).toInt(),
        hLineColor, vLineColor, includeEdge, verticalIncludeEdge
    )

    private class GridSpacing(
        private val space: Int, hColor: Int, vColor: Int,
        private val includeEdge: Boolean, private val verticalIncludeEdge: Boolean,
    ) : RecyclerView.ItemDecoration() {
        private val hPaint = Paint().apply { color = hColor }
        private val vPaint = Paint().apply { color = vColor }
        private val bounds = Rect()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val grid = parent.layoutManager as? GridLayoutManager
            val spans = grid?.spanCount ?: 1
            val lookup = grid?.spanSizeLookup
            val size = lookup?.getSpanSize(position) ?: 1
            val column = lookup?.getSpanIndex(position, spans) ?: 0
            val row = lookup?.getSpanGroupIndex(position, spans) ?: position
            val lastRow = lookup?.getSpanGroupIndex(state.itemCount - 1, spans) ?: (state.itemCount - 1)
            // Columns share the gaps by span, so every item loses the same width.
            if (includeEdge) {
                outRect.left = space - column * space / spans
                outRect.right = (column + size) * space / spans
            } else {
                outRect.left = column * space / spans
                outRect.right = space - (column + size) * space / spans
            }
            outRect.top = if (row == 0 && verticalIncludeEdge) space else 0
            outRect.bottom = if (row == lastRow && !verticalIncludeEdge) 0 else space
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), child.left.toFloat(), bounds.bottom.toFloat(), vPaint)
                c.drawRect(child.right.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), vPaint)
                c.drawRect(child.left.toFloat(), bounds.top.toFloat(), child.right.toFloat(), child.top.toFloat(), hPaint)
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), bounds.bottom.toFloat(), hPaint)
            }
        }
    }
}
