/*
 * Loads one page of discussions for the stored uid, signed with the uid and a timestamp; code 1
 * passes the page, max page and list to the listener, otherwise the message is toasted.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Discuss
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun myDiscussRequest(p: Int, listener: (Int, Int, List<Discuss>) -> Unit) {
    // Errors map to code 0 with the error text, so failures reach the toast instead of throwing.
    val result = RxHttp.get(GlobalConsts.MYDISCUSS).add("uid", MMKVConsts.uid).add("t", time)
        .add("sign", httpSign(MMKVConsts.uid)).add("p", p).add("member_id", MMKVConsts.sub).add("language", MMKVConsts.language)
        .toClass<Codes<Discuss>>()
        .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
        .await()
    if (result.code == 1) {
        listener(result.p, result.max_p, result.data)
    } else {
        toast(result.message)
    }
}
