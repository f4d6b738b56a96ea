/*
 * Fetches page p of coupon games with a signed GET request and passes the page to listener.
 * Parsing into Codes<CouponGame> is wrapped by CouponsOnErrorReturn, so failures arrive as a Codes
 * value. Any code other than 1 passes message to toast.
 */
package com.elvonex.core.requests

import android.util.Log
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.CouponGame
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

class CouponsCoroutine(private val p:Int,private val listener: (p:Int,max_p:Int,list:List<CouponGame>) -> Unit) {
    suspend fun invokeSuspend() {
        val param = RxHttp.get(GlobalConsts.COUPONS)
            .add("uid", MMKVConsts.uid)
            .add("t", getTime())
            .add("sign", httpSign(MMKVConsts.uid))
            .add("p",p)
            .add("member_id",MMKVConsts.sub)
            .add("language",MMKVConsts.language)
        val await = param.toClass<Codes<CouponGame>>()
        CouponsOnErrorReturn(await).await()
            .apply {
                // Every response is logged at error level, whether it succeeded or not.
                Log.e("coupon: ",this.toString() )
                // Inside apply, this.p and this.max_p are the response's fields, not the
                // constructor's p.
                if (this.code==1)listener(this.p,this.max_p,this.data)
                else toast(message)
            }
    }
}
