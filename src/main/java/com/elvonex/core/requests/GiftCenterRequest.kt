/*
 * Fetches one page of gift-center games for a type and keyword; on code 1 the listener gets the
 * page, max page and games, otherwise the server message is toasted.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Game
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun giftCenterRequest(type: Int, key: String, p: Int,listener:(Int,Int,List<Game>)->Unit) {
    // Failures become code 0 with the error text as message, so they land in the toast branch.
    val result = RxHttp.get(GlobalConsts.GIFTCENTER).add("type", type).add("keyword", key)
        .add("member_id", MMKVConsts.sub).add("p", p).add("language", MMKVConsts.language)
        .toClass<Codes<Game>>()
        .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
        .await()
    if (result.code == 1) {
        listener(result.p,result.max_p,result.data)
    } else {
        toast(result.message)
    }
}
