/*
 * Builds a horizontal line indicator under a paged grid, with one entry per page and the first
 * page marked as selected.
 */
package com.tellerel.core.fragments.v3

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.uis.pagergridlayoutmanager.PagerGridLayoutManager
import com.tellerel.core.utils.setVisibility

internal class RecomPagerRunnable(val adapter: HomeRecomFragment.Adapter, private val manager: PagerGridLayoutManager, private val holder: BaseViewHolder) :
    Runnable {
    override fun run() {
        val list = arrayListOf<Int>()
        val pagerCount = manager.getPagerCount()
        // One 0 flag is added per page, so a manager with 3 pages gives [0, 0, 0]; then index 0
        // becomes 1, which needs at least one page.
        for (i in 1..pagerCount) {
            list.add(0)
        }
        list[0] = 1
        val revLin = holder.getView<RecyclerView>(R.id.revLin)
        revLin.layoutManager = LinearLayoutManager(adapter.fragment.requireContext(), RecyclerView.HORIZONTAL, false)
        // The same list is passed as both the flag list and the adapter data, so the listener's
        // edits reach the adapter directly.
        val revLinAdapter = LineIndicatorAdapter(this, list, R.layout.item_home_line_img, list)
        revLin.setVisibility(true)
        revLin.adapter = revLinAdapter
        // The listener is set only after the adapter exists, because the listener's updates go to
        // that adapter.
        manager.setPagerChangedListener(LineIndicatorPagerListener(list, revLinAdapter))
    }
}
