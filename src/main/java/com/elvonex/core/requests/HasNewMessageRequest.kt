/*
 * Asks the server, with a signature built from the uid and a timestamp, whether new messages
 * exist, and reports true only for response code 1.
 */
package com.elvonex.core.requests

import android.util.Log
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun hasNewMessageRequest(listener: (Boolean) -> Unit) {
    // Network or parse errors map to code 0, so the listener gets false rather than an exception.
    val result = RxHttp.get(GlobalConsts.ISHASNEWMESSAGE).add("uid", MMKVConsts.uid).add("t", time)
        .add("sign", httpSign(MMKVConsts.uid)).add("Version", "3.0").add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language).toClass<Code<String>>()
        .onErrorReturn { Code(0, "", it.toString()) }
        .await()
    Log.e("hasNewMessage: ", result.toString())
    listener(result.code == 1)
}
