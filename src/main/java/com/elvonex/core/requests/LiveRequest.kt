package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.LiveRoomBean
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.toast
import com.rxlife.coroutine.RxLifeScope
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

object LiveRequest {
    /**
     * One page of live rooms. On failure the message is toasted and the listener gets null, so the
     * caller can still end its refresh or paging.
     */
    fun getLiveList(p: Int, listener: (Codes<LiveRoomBean>?) -> Unit) {
        RxLifeScope().launch {
            val codes = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=live_list")
                .add("p", p)
                .add("member_id", MMKVConsts.sub)
                .add("language", MMKVConsts.language)
                .toClass<Codes<LiveRoomBean>>()
                .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
                .await()
            if (codes.code == 1) {
                listener(codes)
            } else {
                toast(codes.message)
                listener(null)
            }
        }
    }
}
