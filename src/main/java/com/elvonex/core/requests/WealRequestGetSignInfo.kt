/*
 * Loads sign-in info for MMKVConsts.uid through a signed GET. It passes the parsed SignV3 to
 * listener when code is 1 and toasts the message otherwise.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.SignV3
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

suspend fun getSignInfo(listener: (SignV3) -> Unit){
    val result = RxHttp.get(Base.BASEURLV3+"?ct=app&ac=my_sign")
        .add("uid",MMKVConsts.uid)
        .add("t",time)
        .add("member_id",MMKVConsts.sub)
        .add("sign",httpSign(MMKVConsts.uid))
        .add("language",MMKVConsts.language)
        .toClass<Code<SignV3>>()
        .onErrorReturn { Code(2, SignV3(), it.toString()) }
        .await()
    if (result.code==1){
        result.data?.let { listener.invoke(it) }
    }else{
        toast(result.message)
    }
}
