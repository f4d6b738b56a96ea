/*
 * Fetches one page of notices with a signed GET, where p selects the page and defaults to 1. On
 * success it hands the page numbers and the list to the callback, and otherwise it toasts the
 * message.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Notice
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

suspend fun notice(p: Int = 1,
                   listener:(currentPage: Int, maxPage: Int, data:ArrayList<Notice>) -> Unit){
    val request = RxHttp
        .get(GlobalConsts.NOTICE)
        .add("uid",MMKVConsts.uid)
        .add("t", time)
        .add("sign",httpSign(MMKVConsts.uid))
        .add("p",p)
        .add("Version","3.0")
        .add("member_id",MMKVConsts.sub)
        .add("language",MMKVConsts.language)

    // On request failure, fall back to an error result carrying the exception text
    val codes = request.toClass<Codes<Notice>>()
        .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
        .await()

    if(codes.code == 1){
        // Passes the server's p, max_p and data unchanged; the fallback's empty list never reaches
        // here because its code is 0.
        listener(codes.p,codes.max_p,codes.data)
    }else{
        toast(codes.message)
    }

}
