/*
 * Sends a signed GET for one notice id to the read endpoint, with the same account, time and
 * language parameters as the delete call, and runs the callback only when the server answers code
 * 1.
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

suspend fun noticeRead(id: Int,listener:() -> Unit){

    val request = RxHttp
        .get(GlobalConsts.NOTICEREAD)
        .add("uid",MMKVConsts.uid)
        .add("t", time)
        .add("id",id)
        .add("sign",httpSign(MMKVConsts.uid))
        .add("Version","3.0")
        .add("member_id",MMKVConsts.sub)
        .add("language",MMKVConsts.language)

    // On request failure, fall back to an error result carrying the exception text
    val code = request.toClass<Code<String>>()
        .onErrorReturn { Code(0, "", it.toString()) }
        .await()

    // The fallback's code 0 sends a failed request to the toast branch.
    if(code.code == 1){
        listener()
    }else{
        toast(code.message)
    }
}
