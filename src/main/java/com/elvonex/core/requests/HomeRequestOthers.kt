/*
 * Loads one page of a home-feed category. load sends a GET to HOMEV3 with the type, page p, stored
 * member id and language. It parses the reply into Code<HomeOthers> through
 * HomeRequestOthersAwait, which turns failures into a code instead of an exception.
 */
package com.elvonex.core.requests

import android.util.Log

import com.elvonex.core.beans.HomeOthers
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.toast

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal class HomeRequestOthers(
    private val type: Int,
    private val p: Int,
    private val listener: (HomeOthers) -> Unit
) {
    suspend fun load() {
        val request = RxHttp.get(GlobalConsts.HOMEV3)
            .add("type", type)
            .add("member_id", MMKVConsts.sub)
            .add("p", p)
            .add("language", MMKVConsts.language)
        val newAwait = request.toParser(HomeRequestOthersToClass())
        val code = HomeRequestOthersAwait(newAwait).await()
        // Only code 1 counts as success, and null data then calls nothing; any other code,
        // including 0 from a caught failure, is logged and toasted.
        if (code.code == 1) {
            code.data?.let { listener.invoke(it) }
        } else {
            Log.e("recom: ", code.message)
            toast(code.message)
        }
    }
}
