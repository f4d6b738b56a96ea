/*
 * Keeps one horizontal scroll offset, offsetX, and maps it to pages that are pageWidth apart.
 * Scrolling and layout both clamp it to 0..maxOffset and call fill, which places only the items of
 * the pages overlapping the view. currentPager changes only through setCurrentPager: when a scroll
 * rests exactly on a page, on scrollToPosition, or when the page count shrinks. Page and count
 * changes go to the listener. Flings and smooth scrolls both go through smoothScrollBy, so the
 * idle callback settles them.
 */
package com.tellerel.core.uis.pagergridlayoutmanager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Lays items out rows × columns a page, pages side by side horizontally; a fling turns one page
 * in its direction, and a drag that comes to rest snaps to the nearest page. Cells share the
 * RecyclerView's size, so give it a fixed height.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {

    interface PagerChangedListener {
        fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int)

        fun onPagerCountChanged(pagerCount: Int)
    }

    private val pageSize = rows * columns
    private var recyclerView: RecyclerView? = null
    private var listener: PagerChangedListener? = null
    private var offsetX = 0
    private var lastWidth = 0
    private var lastCount = 0
    private var currentPager = 0

    /**
     * Zero or less before the view is measured; fill and the idle snap skip their work in that
     * case.
     */
    private val pageWidth get() = width - paddingLeft - paddingRight

    /** The offset that shows the last page. */
    private val maxOffset get() = max(getPagerCount() - 1, 0) * pageWidth

    /**
     * Rounds up: with 2×4 cells, 19 items give (19 + 7) / 8 = 3 pages, 16 give 2, and 0 items give
     * 0.
     */
    fun getPagerCount(): Int = (itemCount + pageSize - 1) / pageSize

    fun setPagerChangedListener(listener: PagerChangedListener) {
        this.listener = listener
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // Aims one page past the page last settled on, not past where a drag left offsetX.
                // E.g. currentPager 1, pageWidth 1000, offsetX 1300 and a leftward fling give 0 −
                // 1300 = −1300. A velocity of 0 has sign 0 and returns to the current page.
                val dx = ((currentPager + velocityX.sign) * pageWidth).coerceIn(0, maxOffset) - offsetX
                if (dx != 0) view.smoothScrollBy(dx, 0)
                // Returning false when already on the target leaves the fling to RecyclerView's
                // default handling, whose scrolling is clamped in scrollHorizontallyBy.
                return dx != 0
            }
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // With the reference gone, the idle snap's smoothScrollBy call does nothing.
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val count = getPagerCount()
        // The count is reported once per change. If items were removed so the current page no
        // longer exists, the last page becomes current; e.g. current 2 with the count dropping to
        // 2 selects page 1.
        if (count != lastCount) {
            lastCount = count
            listener?.onPagerCountChanged(count)
            if (count > 0 && currentPager >= count) setCurrentPager(count - 1)
        }
        // A new width (or a scrollToPosition before the first layout) puts the current page in view.
        if (pageWidth != lastWidth) {
            lastWidth = pageWidth
            offsetX = currentPager * pageWidth
        }
        // Also covers a shrinking list: with 2 pages of 1000 px, an offset of 2000 becomes 1000.
        offsetX = offsetX.coerceIn(0, maxOffset)
        fill(recycler, state.itemCount)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // May consume less than dx at either end; e.g. offsetX 1900, dx 300 and maxOffset 2000
        // consume only 100, which tells RecyclerView the edge was reached.
        val target = (offsetX + dx).coerceIn(0, maxOffset)
        val consumed = target - offsetX
        offsetX = target
        fill(recycler, state.itemCount)
        return consumed
    }

    override fun onScrollStateChanged(state: Int) {
        val pw = pageWidth
        // Only the settled state is handled, and a zero width would divide by zero below.
        if (state != RecyclerView.SCROLL_STATE_IDLE || pw <= 0) return
        // Rounds to the nearest page: with pageWidth 1000, offsetX 1400 gives (1400 + 500) / 1000
        // = 1, so dx = −400 scrolls back, while 1600 gives page 2.
        val page = ((offsetX + pw / 2) / pw).coerceIn(0, max(getPagerCount() - 1, 0))
        val dx = page * pw - offsetX
        // The page becomes current only when a later idle finds dx is 0, so an interrupted snap
        // leaves currentPager unchanged.
        if (dx != 0) recyclerView?.smoothScrollBy(dx, 0) else setCurrentPager(page)
    }

    override fun scrollToPosition(position: Int) {
        val count = getPagerCount()
        if (count == 0) return
        // Position 10 with 8 cells a page lands on page 1. If pageWidth is still 0 here, the width
        // check in onLayoutChildren recomputes the offset at the first real layout.
        setCurrentPager((position / pageSize).coerceIn(0, count - 1))
        offsetX = currentPager * pageWidth
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val count = getPagerCount()
        if (count == 0) return
        val page = (position / pageSize).coerceIn(0, count - 1)
        // currentPager is not set here; it follows from onScrollStateChanged once the smooth
        // scroll goes idle on the page.
        recyclerView.smoothScrollBy(page * pageWidth - offsetX, 0)
    }

    private fun setCurrentPager(page: Int) {
        // Moving to the same page fires no callback, so the listener sees only real changes.
        if (page == currentPager) return
        val pre = currentPager
        currentPager = page
        listener?.onPagerIndexSelected(pre, page)
    }

    /** Lays out the items of the pages in view and recycles the rest. */
    private fun fill(recycler: RecyclerView.Recycler, itemCount: Int) {
        // Every pass starts from scratch: all children go to scrap, and the visible ones are
        // fetched back, usually from that scrap.
        detachAndScrapAttachedViews(recycler)
        val pw = pageWidth
        val ph = height - paddingTop - paddingBottom
        if (pw > 0 && ph > 0) {
            val cellW = pw / columns
            // Integer division can leave up to rows − 1 pixels unused at the bottom and columns −
            // 1 at the right.
            val cellH = ph / rows
            // Visible range: with pageWidth 1000, offsetX 1400 and 8 cells a page, first = 8 and
            // end = min(itemCount, 3 × 8), so pages 1 and 2 are laid out; at offsetX 1000 only
            // page 1 is.
            val first = offsetX / pw * pageSize
            val end = min(itemCount, ((offsetX + pw - 1) / pw + 1) * pageSize)
            for (i in first until end) {
                val index = i % pageSize
                // Each page sits pageWidth further right and everything shifts left by offsetX.
                // E.g. item 10 with 250-px cells: 1000 − 1400 + 2 × 250 = 100 px from the left
                // padding, in row 0.
                val left = paddingLeft + i / pageSize * pw - offsetX + index % columns * cellW
                val top = paddingTop + index / columns * cellH
                val child = recycler.getViewForPosition(i)
                addView(child)
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(cellW, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellH, View.MeasureSpec.EXACTLY)
                )
                layoutDecorated(child, left, top, left + cellW, top + cellH)
            }
        }
        // Iterates over a copy because recycling a scrapped view removes it from that list; what
        // remains is scrap this pass did not reuse.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }
}
