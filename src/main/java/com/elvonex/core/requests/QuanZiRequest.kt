package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.DynamicBean
import com.elvonex.core.beans.DynamicGameBean
import com.elvonex.core.beans.QunInfo
import com.elvonex.core.beans.ZanBean
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import com.rxlife.coroutine.RxLifeScope
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

/**
 * Circle (圈子) requests. Listeners that take a nullable value get null after a failure, whose
 * message is toasted.
 */
object QuanZiRequest {

    /**
     * 圈子群: the circle's group chat (signed); the listener runs only on code 1 with data.
     */
    fun QuanZiQun(listener: (QunInfo) -> Unit) {
        RxLifeScope().launch {
            val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=quanzi_qun")
                .add("uid", MMKVConsts.uid)
                .add("t", time)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("member_id", MMKVConsts.sub)
                .add("language", MMKVConsts.language)
                .toClass<Code<QunInfo>>()
                .onErrorReturn { Code(0, null, it.toString()) }
                .await()
            if (code.code == 1) code.data?.let { listener(it) } else toast(code.message)
        }
    }

    /**
     * One page of posts (signed, so is_zan is the user's own like).
     */
    fun getDynamic(p: Int, listener: (Codes<DynamicBean>?) -> Unit) {
        RxLifeScope().launch {
            val codes = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=dynamic")
                .add("uid", MMKVConsts.uid)
                .add("t", time)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("p", p)
                .add("member_id", MMKVConsts.sub)
                .add("language", MMKVConsts.language)
                .toClass<Codes<DynamicBean>>()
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

    /**
     * The game cards mixed into the feed.
     */
    fun getDynamicGame(listener: (ArrayList<DynamicGameBean>?) -> Unit) {
        RxLifeScope().launch {
            val codes = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=dynamic_game")
                .add("member_id", MMKVConsts.sub)
                .add("language", MMKVConsts.language)
                .toClass<Codes<DynamicGameBean>>()
                .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
                .await()
            if (codes.code == 1) {
                listener(codes.data)
            } else {
                toast(codes.message)
                listener(null)
            }
        }
    }

    /** Likes post id; the listener gets the new like count. */
    fun zan(id: String, listener: (ZanBean?) -> Unit) = like("zan", id, listener)

    /** Takes the like back from post id; the listener gets the new like count. */
    fun unzan(id: String, listener: (ZanBean?) -> Unit) = like("unzan", id, listener)

    private fun like(action: String, id: String, listener: (ZanBean?) -> Unit) {
        RxLifeScope().launch {
            val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=" + action)
                .add("uid", MMKVConsts.uid)
                .add("t", time)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("id", id)
                .add("member_id", MMKVConsts.sub)
                .add("language", MMKVConsts.language)
                .toClass<Code<ZanBean>>()
                .onErrorReturn { Code(0, null, it.toString()) }
                .await()
            if (code.code != 1) toast(code.message)
            listener(if (code.code == 1) code.data else null)
        }
    }
}
