/*
 * Shows the recommended games. onViewCreated loads them with HomeRequest.recom and hands the
 * single HomeV3 reply to Adapter as a one-item list. That row holds a nested grid laid out by
 * PagerGridLayoutManager as 2 rows by 4 columns. Its TuijianAdapter shows each game's name and
 * attaches a click listener. When there are games, a runnable holding the adapter, the manager and
 * the holder is posted to the grid.
 */
package com.tellerel.core.fragments.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.beans.TuijianGame
import com.elvonex.core.beans.HomeV3
import com.elvonex.core.requests.HomeRequest
import com.tellerel.core.R
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.uis.pagergridlayoutmanager.PagerGridLayoutManager

/** The recommended tab: the recommended games in a paged grid with a line indicator under it. */
class HomeRecomFragment : BaseFragment() {

    val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home_recom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rev = view.findViewById<RecyclerView>(R.id.rev)
        rev.layoutManager = LinearLayoutManager(requireContext())
        rev.adapter = adapter
        // Wrapping the reply in listOf gives the outer list exactly one row, so the whole paged
        // grid sits inside that single item.
        HomeRequest.recom { adapter.setList(listOf(it)) }
    }

    inner class Adapter : BaseQuickAdapter<HomeV3, BaseViewHolder>(R.layout.item_home_recom) {
        val fragment get() = this@HomeRecomFragment

        override fun convert(holder: BaseViewHolder, item: HomeV3) {
            val grid = holder.getView<RecyclerView>(R.id.revGrid)
            // Each bind makes a new manager with 8 cells a page, so 19 games give 3 pages.
            val manager = PagerGridLayoutManager(2, 4)
            grid.layoutManager = manager
            grid.adapter = TuijianAdapter(item.tuijian)
            // The indicator needs at least one page; without games it stays hidden.
            if (item.tuijian.isNotEmpty()) grid.post(RecomPagerRunnable(this, manager, holder))
        }
    }

    inner class TuijianAdapter(games: MutableList<TuijianGame>) :
        BaseQuickAdapter<TuijianGame, BaseViewHolder>(R.layout.item_tuijian, games) {
        val fragment get() = this@HomeRecomFragment

        override fun convert(holder: BaseViewHolder, item: TuijianGame) {
            holder.setText(R.id.tvName, item.name)
            holder.itemView.setOnClickListener(TuijianClickListener(this, item))
        }
    }
}
