/*
 * Loads the new recommend tab of the home page. load builds a signed GET to
 * GlobalConsts.HOMEV3_NEW with type 1 and parses it with HomeRequestRecomNewToClass. It awaits the
 * reply through HomeRequestRecomNewAwait, which turns a thrown error into a code-0 reply.
 */
package com.elvonex.core.requests

import android.util.Log

import com.elvonex.core.beans.HomeV3
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

internal class HomeRequestRecomNew(private val listener: (HomeV3) -> Unit) {
    suspend fun load() {
        val request = RxHttp.get(GlobalConsts.HOMEV3_NEW)
            .add("uid", MMKVConsts.uid)
            .add("t", getTime())
            .add("sign", httpSign(MMKVConsts.uid))
            .add("type", 1)
            .add("member_id", MMKVConsts.sub)
            .add("language", MMKVConsts.language)
        val newAwait = request.toParser(HomeRequestRecomNewToClass())
        val code = HomeRequestRecomNewAwait(newAwait).await()
        if (code.code == 1) {
            code.data?.let { listener.invoke(it) }
        } else {
            // A failure is both logged under the tag "recom: " and toasted. Code 1 without data
            // calls nothing.
            Log.e("recom: ", code.message)
            toast(code.message)
        }
    }
}
