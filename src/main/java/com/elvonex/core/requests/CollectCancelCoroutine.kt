/*
 * Sends a signed GET request that removes the entry given by id and type. The response is parsed
 * into Code<String> and wrapped in CollectCancelOnErrorReturn, so a failed request comes back as a
 * value rather than an exception. listener runs only when code is 1; any other code passes message
 * to toast.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

class CollectCancelCoroutine(private val id:String,private val type:Int,private val listener: () -> Unit) {
    suspend fun invokeSuspend() {
        val param = RxHttp.get(Base.BASEURLV3 + "/?ct=app&ac=shoucang_del")
            .add("uid", MMKVConsts.uid)
            .add("t", getTime())
            .add("sign", httpSign(MMKVConsts.uid))
            .add("id",id)
            .add("type",type)
            .add("member_id",MMKVConsts.sub)
            .add("language",MMKVConsts.language)
        val await = param.toClass<Code<String>>()
        // The wrapper catches every Throwable, so this await returns even when the network or
        // parsing fails.
        CollectCancelOnErrorReturn(await).await()
            .apply {
                if (this.code==1)listener()
                else toast(message)
            }
    }
}
