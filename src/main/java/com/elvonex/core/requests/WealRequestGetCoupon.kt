/*
 * Sends a signed GET to the coupon endpoint with the given id and calls listener only when the
 * server answers code 1. The returned string data is never read.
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

suspend fun getCoupon(id:Int,listener:()->Unit){
    val result = RxHttp.get(GlobalConsts.GETCOUPONS)
        .add("uid",MMKVConsts.uid)
        .add("t",time)
        .add("sign",httpSign(MMKVConsts.uid))
        .add("id",id)
        .add("member_id",MMKVConsts.sub)
        .add("language",MMKVConsts.language)
        .toClass<Code<String>>()
        .onErrorReturn { Code(0, "", it.toString()) }
        .await()
    result.run {
        if (code==1){
            listener.invoke()
        }else{
            toast(message)
        }
    }
}
