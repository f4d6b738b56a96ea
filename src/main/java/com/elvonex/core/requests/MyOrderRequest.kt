/*
 * Requests one page of the user's orders, signed with the stored uid and timestamp, with failures
 * returned as code 0 by the wrapper. Every response is logged; code 1 passes the page, max page
 * and list to the listener, and any other code toasts the message.
 */
package com.elvonex.core.requests

import android.util.Log

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.MyOrder
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast

import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

/**
 * get 我的订单
 * */
suspend fun myOrder(p: Int, listener: (Int, Int, List<MyOrder>) -> Unit) {
    MyOrderOnErrorReturn(
        RxHttp.get(GlobalConsts.MYORDER)
            .add("uid", MMKVConsts.uid)
            .add("t", getTime())
            .add("sign", httpSign(MMKVConsts.uid))
            .add("p", p)
            .add("member_id", MMKVConsts.sub)
            .add("language", MMKVConsts.language)
            .toClass<Codes<MyOrder>>()
    ).await()
        .let {
            Log.e("myOrder: ", it.toString())
            if (it.code == 1) {
                listener(it.p, it.max_p, it.data)
            } else {
                toast(it.message)
            }
        }
}
