/*
 * Requests the task list with a signed GET request and passes the tasks to listener when code is
 * 1. Otherwise message goes to toast. TodayTaskOnErrorReturn wraps the parse, so failures come
 * back as a Codes value.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Task
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

class TodayTaskCoroutine(private val listener: (ArrayList<Task>) -> Unit) {
    suspend fun invokeSuspend() {
        // The query is appended straight after Base.BASEURLV3 with no leading slash, unlike the
        // removal request's path.
        val param = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=dayrenwu")
            .add("uid", MMKVConsts.uid)
            .add("t", getTime())
            .add("member_id", MMKVConsts.sub)
            .add("sign", httpSign(MMKVConsts.uid))
            .add("language", MMKVConsts.language)
        val await = param.toClass<Codes<Task>>()
        TodayTaskOnErrorReturn(await).await()
            .apply {
                if (this.code == 1) listener(this.data)
                else toast(message)
            }
    }
}
