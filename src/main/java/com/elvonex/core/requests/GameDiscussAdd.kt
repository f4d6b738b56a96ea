/*
 * Posts a comment on the stored game through a GET request whose query carries the user id, a
 * timestamp, a signature, the game id, the text, member id and language. The reply's message is
 * toasted, and listener runs only when the server answers with code 1.
 */
package com.elvonex.core.requests

import android.util.Log
import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun gameDiscussAdd(content: String, listener: () -> Unit) {
    // This is a GET request, so the comment text travels in the query string. The signature is
    // built from the uid alone.
    val code = RxHttp.get("${Base.BASEURLV3}/?ct=app&ac=add_pinglun")
        .add("uid", MMKVConsts.uid)
        .add("t", getTime())
        .add("sign", httpSign(MMKVConsts.uid))
        .add("id", MMKVConsts.gid)
        .add("content", content)
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Code<String>>()
        .onErrorReturn {
            // A failed request becomes a Code with 200, which is not 1, so the listener is skipped
            // while the toast below still runs.
            Log.e("videoDiscuss: ", it.toString())
            Code(200, "", it.toString())
        }
        .await()
    // The toast runs on every outcome, success included.
    toast(code.message)
    if (code.code == 1) {
        listener()
    }
}
