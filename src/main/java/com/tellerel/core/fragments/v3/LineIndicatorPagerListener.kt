/*
 * Keeps the indicator flags in step with the pager by moving the selected flag from the old page
 * index to the new one.
 */
package com.tellerel.core.fragments.v3

import com.tellerel.core.uis.pagergridlayoutmanager.PagerGridLayoutManager

internal class LineIndicatorPagerListener(private val list: ArrayList<Int>, private val revLinAdapter: LineIndicatorAdapter) :
    PagerGridLayoutManager.PagerChangedListener {
    override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
        // 0 marks an unselected page, 1 the selected one
        list[prePagerIndex] = 0
        list[currentPagerIndex] = 1
        // The adapter holds this same list, so a redraw is enough to show the change.
        revLinAdapter.notifyDataSetChanged()
    }

    override fun onPagerCountChanged(pagerCount: Int) {

    }
}
