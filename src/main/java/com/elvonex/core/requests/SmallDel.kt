/*
 * Sends a signed GET that removes the small account smallId for the stored uid and member, then
 * runs listener on success or toasts the server message.
 */
package com.elvonex.core.requests

import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun smallDel(smallId: String, listener: () -> Unit) {
    // Failures become code 0 with the error text, so they reach the toast rather than being
    // thrown.
    val code = RxHttp.get(GlobalConsts.SMALL_DEL).add("uid", MMKVConsts.uid).add("t", time)
        .add("sign", httpSign(MMKVConsts.uid)).add("member_id", MMKVConsts.sub)
        .add("small_uid", smallId).add("language", MMKVConsts.language)
        .toClass<Code<String>>()
        .onErrorReturn { Code(data = "", code = 0, message = it.toString()) }
        .await()
    if (code.code == 1) {
        listener()
    } else {
        toast(code.message)
    }
}
