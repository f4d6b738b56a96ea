/*
 * Fetches one page of trade listings as a signed GET, filtered by sort, keyword, page p and
 * system. On success it hands the parsed DealList to listener; on failure it passes the message to
 * toast.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.DealList
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

suspend fun dealList(
    sort: Int,
    keyword: String,
    p: Int,
    system: Int,
    listener: (DealList) -> Unit
) {
    val result = RxHttp.get(Base.BASEURLV3+"/?ct=app&ac=trade")
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("sort",sort)
        .add("keyword", keyword)
        .add("p", p)
        .add("system", system)
        .add("member_id",MMKVConsts.sub)
        .add("language",MMKVConsts.language)
        .toClass<Code<DealList>>()
        .onErrorReturn { Code(2, null, it.toString()) }
        .await()
    if (result.code == 1) {
        result.data?.let { listener.invoke(it) }
    } else {
        toast(result.message)
    }
}
