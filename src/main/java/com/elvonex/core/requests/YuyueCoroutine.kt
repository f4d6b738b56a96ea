/*
 * Two signed suspend calls on the user's reservations: yuyueCoroutine reads the list and
 * yuyueAddCoroutine adds game gid. Both send uid, t, sign, member_id and language. Both map thrown
 * errors to code 0 through onErrorReturn. For any non-1 reply they toast the message instead of
 * calling back.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.YuYue
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

/**
 * The user's pre-registered games (signed).
 */
internal suspend fun yuyueCoroutine(response: (ArrayList<YuYue>) -> Unit) {
    val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=yuyue")
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Codes<YuYue>>()
        .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
        .await()
    if (code.code == 1) {
        // The list goes to response as parsed, even when it is empty.
        response(code.data)
    } else {
        code.message.toast()
    }
}

/**
 * Pre-registers the user for game gid (signed); the response runs only on code 1.
 */
internal suspend fun yuyueAddCoroutine(gid: String, response: () -> Unit) {
    val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=yuyue_add")
        .add("gid", gid)
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Code<String>>()
        .onErrorReturn { Code(0, "", it.toString()) }
        .await()
    // Only the code is checked; the String data is never read, so a code-1 reply with null or
    // empty data still calls response.
    if (code.code == 1) {
        response()
    } else {
        code.message.toast()
    }
}
