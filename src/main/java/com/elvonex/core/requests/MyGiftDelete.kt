/*
 * Deletes one gift record by id with the same signed GET parameters as the other request helpers:
 * uid, timestamp, a sign built from the uid, member id and language.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun myGiftDelete(
    id: String,
    listener: () -> Unit
) {
    val result = RxHttp.get(GlobalConsts.MYGIFTDELETE)
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("id", id)
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Code<String>>()
        .onErrorReturn { Code(0, "", it.toString()) }
        .await()
    // Only code 1 runs the callback; failures caught by onErrorReturn become code 0 and are
    // toasted.
    if (result.code == 1) {
        listener()
    } else {
        result.message.toast()
    }
}
