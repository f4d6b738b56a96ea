/*
 * Sends a signed GET carrying the given type string. On code 1 it runs the argument-less listener;
 * any other code shows the server or error message through toast.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

suspend fun getTaskPoint(type:String,listener:()->Unit){
    val result = RxHttp.get(Base.BASEURLV3+"?ct=app&ac=take_jiangli")
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("type",type)
        .add("member_id",MMKVConsts.sub)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("language",MMKVConsts.language)
        .toClass<Code<String>>()
        .onErrorReturn { Code(2, "", it.toString()) }
        .await()
    if (result.code==1){
        listener.invoke()
    }else{
        toast(result.message)
    }
}
