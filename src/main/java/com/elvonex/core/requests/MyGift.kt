/*
 * Fetches one page of the user's gifts of a given type through a signed GET request and passes it
 * to a callback; codes other than 1, including failures mapped to 0, are toasted.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Gift
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun myGift(
    p: Int,
    type: Int,
    listener: (Int, Int, MutableList<Gift>?) -> Unit
) {
    val result = RxHttp.get(GlobalConsts.MYGIFT)
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("p", p)
        .add("type", type)
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Codes<Gift>>()
        .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
        .await()
    if (result.code == 1) {
        // Passes the server's p and max_p page values along with the gift list, which the callback
        // must accept as null.
        listener(result.p, result.max_p, result.data)
    } else {
        result.message.toast()
    }
}
