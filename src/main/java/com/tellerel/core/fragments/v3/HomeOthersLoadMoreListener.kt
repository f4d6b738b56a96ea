package com.tellerel.core.fragments.v3

import com.elvonex.core.requests.HomeRequest
import com.tellerel.core.R
import com.tellerel.core.adapters.v3.GameListBorderAdapter
import com.tellerel.core.utils.toast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Loads the next page of the "others" game list when the refresh layout asks for more, appending
 * results to gameAdapter.
 */
class HomeOthersLoadMoreListener(
    private val adapter: HomeOthersFragment.Adapter,
    private val gameAdapter: GameListBorderAdapter
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The fragment's next page lies past the last page, so no request is made and the
        // loading footer is closed at once.
        if (adapter.fragment.max < adapter.fragment.p) {
            toast(adapter.fragment.getString(R.string.noHaveMore))
            adapter.fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srlRoot)
                .finishLoadMore()
        } else {
            // A missing data type falls back to type 2; the page after the one received becomes
            // the next page to load, and the response's max_p the page limit.
            HomeRequest.others(adapter.fragment.p, adapter.fragment.data?.type ?: 2) {
                adapter.fragment.p = it.p + 1
                adapter.fragment.max = it.max_p
                gameAdapter.addData(it.list)
                adapter.fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srlRoot)
                    .finishLoadMore()
            }
        }
    }
}
