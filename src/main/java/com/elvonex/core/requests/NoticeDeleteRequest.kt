/*
 * Sends a signed GET to the notice-delete endpoint for one notice id and awaits the parsed result,
 * which a failure replaces instead of throwing. It logs the result, then runs the caller's
 * callback on success or shows the result message as a toast.
 */
package com.elvonex.core.requests

import android.util.Log
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

suspend fun noticeDelete(id:Int,
                         listener:() -> Unit){
   val request = RxHttp
        .get(GlobalConsts.NOTICEDELETE)
        .add("uid",MMKVConsts.uid)
        .add("t", time)
        .add("id",id)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("Version","3.0")
        .add("member_id",MMKVConsts.sub)
        .add("language",MMKVConsts.language)

    // On request failure, fall back to an error result carrying the exception text
    val code = request.toClass<Code<String>>()
        .onErrorReturn { Code(0, "", it.toString()) }
        .await()
    // Logs every result at error level, including the fallback result built when the request
    // fails.
    Log.e("noticeDelete: ",code.toString(), )

    if(code.code == 1){
        listener()
    }else{
        toast(code.message)
    }
}
