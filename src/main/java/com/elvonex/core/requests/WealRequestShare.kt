/*
 * Fetches Share data for the stored uid and member, signed with a timestamp and an httpSign of the
 * uid, and passes the data to the listener.
 */
package com.elvonex.core.requests

import android.util.Log
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Share
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal class WealRequestShare(private val listener: (Share) -> Unit) {
    suspend operator fun invoke() {
        val code = ShareErrorReturn(
            RxHttp.get(GlobalConsts.SHARE)
                .add("uid", MMKVConsts.uid)
                .add("t", time)
                .add("member_id", MMKVConsts.sub)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("language", MMKVConsts.language)
                .toClass<Code<Share>>()
        ).await()
        // Logs the whole response, including the value ShareErrorReturn builds after a thrown
        // error.
        Log.e("share: ",code.toString())
        // Code 1 with non-null data reaches the listener; other codes toast the message, so a
        // thrown error shows its exception text.
        if (code.code==1){
            code.data?.let { listener.invoke(it) }
        }else{
            toast(code.message)
        }
    }
}
