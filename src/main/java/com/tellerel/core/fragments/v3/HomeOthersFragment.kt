/*
 * Shows a game list for one type read from the arguments. newInstance stores the type and onCreate
 * turns it into Data. onViewCreated wires a vertical RecyclerView to GameListBorderAdapter and
 * loads page 1 through HomeRequest.others. The reply records the next page in p and the last page
 * in max. The load-more listener gets the Adapter handle and the game adapter, and pull-to-refresh
 * is switched off.
 */
package com.tellerel.core.fragments.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.requests.HomeRequest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellerel.core.R
import com.tellerel.core.adapters.v3.GameListBorderAdapter
import com.tellerel.core.fragments.BaseFragment

/** The others tab: a paged game list of one type (2 unless the arguments name another). */
class HomeOthersFragment : BaseFragment() {
    companion object {
        private const val TYPE = "type"

        fun newInstance(type: Int): HomeOthersFragment {
            val fragment = HomeOthersFragment()
            fragment.arguments = Bundle().apply { putInt(TYPE, type) }
            return fragment
        }
    }

    class Data(val type: Int)

    /** What HomeOthersLoadMoreListener reaches the fragment through. */
    inner class Adapter {
        val fragment: HomeOthersFragment get() = this@HomeOthersFragment
    }

    /** The next page to load. */
    var p = 1
    /**
     * Last page number from the latest reply; it stays 1 until the first reply arrives.
     */
    var max = 1
    var data: Data? = null
    private val adapter = Adapter()
    private val gameAdapter = GameListBorderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data stays null when there are no arguments or no type key, which makes the first
        // request fall back to type 2.
        data = arguments?.takeIf { it.containsKey(TYPE) }?.let { Data(it.getInt(TYPE)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home_others, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rev = view.findViewById<RecyclerView>(R.id.rev)
        rev.layoutManager = LinearLayoutManager(requireContext())
        rev.adapter = gameAdapter
        val srlRoot = view.findViewById<SmartRefreshLayout>(R.id.srlRoot)
        srlRoot.setEnableRefresh(false)
        srlRoot.setOnLoadMoreListener(HomeOthersLoadMoreListener(adapter, gameAdapter))
        // Always asks for page 1 here; e.g. a reply with p = 1 and max_p = 3 leaves p = 2 and max
        // = 3, and replaces the adapter's whole list.
        HomeRequest.others(1, data?.type ?: 2) {
            p = it.p + 1
            max = it.max_p
            gameAdapter.setList(it.list)
        }
    }
}
