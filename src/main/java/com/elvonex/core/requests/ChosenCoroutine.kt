/*
 * Fetches one page of the jingxuan list as a suspend call, so the caller provides the coroutine
 * and thread.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Chosen
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

/**
 * Loads one page of the chosen games; the response runs only on code 1 with data.
 */
internal suspend fun chosenCoroutine(page: Int, response: (Chosen) -> Unit) {
    val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=jingxuan")
        .add("p", page)
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Code<Chosen>>()
        .onErrorReturn { Code(0, null, it.toString()) }
        .await()
    // Any non-1 code, including the 0 that onErrorReturn substitutes for a transport error, is
    // toasted. A code-1 reply with null data does nothing.
    if (code.code == 1) {
        code.data?.let { response(it) }
    } else {
        code.message.toast()
    }
}
