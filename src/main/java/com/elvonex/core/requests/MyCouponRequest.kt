/*
 * Requests one page of the user's coupons of a given type, signed with the stored uid and
 * timestamp, and hands the page, max page and list to the listener on code 1.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.MyCoupon
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast

import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

/**
 * get 我的优惠券
 * */
suspend fun myCoupon(p: Int, type: Int, listener: (Int, Int, List<MyCoupon>) -> Unit) {
    MyCouponOnErrorReturn(
        RxHttp.get(GlobalConsts.MYCOUPON)
            .add("uid", MMKVConsts.uid)
            .add("t", getTime())
            .add("sign", httpSign(MMKVConsts.uid))
            .add("p", p)
            .add("type", type)
            .add("member_id", MMKVConsts.sub)
            .add("language", MMKVConsts.language)
            .toClass<Codes<MyCoupon>>()
    ).await()
        .let {
            // Only code 1 counts as success; failures caught by the wrapper arrive as code 0, so
            // their error text is what gets toasted.
            if (it.code == 1) {
                listener(it.p, it.max_p, it.data)
            } else {
                toast(it.message)
            }
        }
}
