/*
 * Draws one indicator line per pager page from a list of 0 and 1 flags, sizing and colouring each
 * line by its flag.
 */
package com.tellerel.core.fragments.v3

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.atools.util.setWidth
import com.tellerel.core.R
import org.jetbrains.anko.dip

internal class LineIndicatorAdapter(private val runnable: RecomPagerRunnable, private val list: ArrayList<Int>, layoutResId: Int, data: MutableList<Int>?) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Int) {
        val iv = helper.getView<ImageView>(R.id.iv)
        // A 0 flag gives a 10 dp unselected line, and any other value gives a 22 dp selected line,
        // so the current page stands out.
        if (item == 0) {
            iv.setWidth(runnable.adapter.fragment.requireActivity().dip(10))
            iv.setImageResource(R.drawable.bg_line_noselect)
        } else {
            iv.setWidth(runnable.adapter.fragment.requireActivity().dip(22))
            iv.setImageResource(R.drawable.bg_line_select)
        }
    }
}
