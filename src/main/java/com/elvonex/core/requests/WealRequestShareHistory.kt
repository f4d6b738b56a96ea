/*
 * Loads one page, p, of invite records filtered by type, with the same uid, timestamp and
 * signature parameters as the other signed requests. Results arrive as Codes<ShareHistory>,
 * wrapped in ShareHistoryErrorReturn.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.ShareHistory
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal class WealRequestShareHistory(private val type: Int, private val p: Int, private val listener: (Int,Int,List<ShareHistory>) -> Unit) {
    suspend operator fun invoke() {
        val code = ShareHistoryErrorReturn(
            RxHttp.get(Base.BASEURLV3+"?ct=app&ac=invite_record")
                .add("uid", MMKVConsts.uid)
                .add("t", time)
                .add("type", type)
                .add("member_id", MMKVConsts.sub)
                .add("p", p)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("language", MMKVConsts.language)
                .toClass<Codes<ShareHistory>>()
        ).await()
        // On code 1 the listener gets the response's p, max_p and data list in that order.
        // Otherwise the message is toasted, and after a thrown error that message is the exception
        // text.
        if (code.code==1){
            listener.invoke(code.p,code.max_p,code.data)
        }else{
            toast(code.message)
        }
    }
}
