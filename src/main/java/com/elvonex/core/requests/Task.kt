/*
 * Fetches the gold-task data for the stored user with a signed GET and passes the result, whether
 * success or failure, to listener on the UI thread.
 */
package com.elvonex.core.requests

import android.content.Context
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.TaskTop
import com.elvonex.core.dao.MMKVConsts
import org.jetbrains.anko.runOnUiThread
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun task(context: Context, listener: (Code<TaskTop>) -> Unit) {
    // On failure, listener gets code 0, an empty TaskTop and the error text, so callers must check
    // code themselves.
    val code = RxHttp.get(Base.BASEURL + "?ct=newapp&ac=goldtask")
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Code<TaskTop>>()
        .onErrorReturn { Code(code = 0, data = TaskTop(), message = it.toString()) }
        .await()
    code.apply {
        context.runOnUiThread { listener(this@apply) }
    }
}
