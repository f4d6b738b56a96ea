/*
 * Loads the comment list for the video with the given id, using the same signed uid, timestamp,
 * member and language parameters. On code 1 the possibly null list goes to listener. Otherwise the
 * server's message is toasted.
 */
package com.elvonex.core.requests

import android.util.Log
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.VideoDiscuss
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun videoDiscuss(id: String, listener: (MutableList<VideoDiscuss>?) -> Unit) {
    val codes = RxHttp.get(GlobalConsts.VIDEO_DISCUSS)
        .add("uid", MMKVConsts.uid)
        .add("t", getTime())
        .add("sign", httpSign(MMKVConsts.uid))
        .add("id", id)
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Codes<VideoDiscuss>>()
        .onErrorReturn {
            // The default Codes() replaces any request error, which means this function does not
            // throw for network failures.
            Log.e("videoDiscuss: ", it.toString())
            Codes()
        }
        .await()

    // listener is not called on failure, so the caller keeps whatever it last displayed.
    if (codes.code == 1) {
        listener(codes.data)
    } else {
        toast(codes.message)
    }
}
