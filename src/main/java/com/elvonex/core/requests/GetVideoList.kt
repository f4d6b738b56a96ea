/*
 * Fetches one page of recommended videos of a given type for the signed-in user. The caller's
 * listener gets the video list, the current page and the last page when the server returns code 1.
 * Any other result shows the server's message as a toast.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Video
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun getVideoList(
    type: Int, p: Int,
    listener: (MutableList<Video>?, currentP: Int, maxPage: Int) -> Unit,
) {
    // type and p are forwarded unchanged. p is the page number the caller wants.
    RxHttp.get(GlobalConsts.VIDEO_RECOMMEND)
        .add("uid", MMKVConsts.uid)
        .add("t", getTime())
        .add("sign", httpSign(MMKVConsts.uid))
        .add("type", type)
        .add("p", p)
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Codes<Video>>()
        .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
        .awaitResult {
            if (it.code == 1) {
                // The data may be null. The server's p and max_p let the caller decide whether
                // another page exists.
                listener(it.data, it.p, it.max_p)
            } else {
                toast(it.message)
            }
        }
}
