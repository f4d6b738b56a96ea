/*
 * Submits a comment with a numeric rating for the video with the given id as a signed GET request.
 * On code 1 the listener runs, and on any other result the message is toasted. Unlike the game
 * comment, it stays silent when the post succeeds.
 */
package com.elvonex.core.requests

import android.util.Log
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun videoDiscussAdd(
    id: String,
    content: String,
    point: Float,
    listener: () -> Unit,
) {
    val code = RxHttp.get(GlobalConsts.VIDEO_DISCUSS_ADD)
        .add("uid", MMKVConsts.uid)
        .add("t", getTime())
        .add("sign", httpSign(MMKVConsts.uid))
        .add("id", id)
        .add("content", content)
        .add("point", point.toString())
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Code<String>>()
        .onErrorReturn {
            Log.e("videoDiscuss: ", it.toString())
            // The fallback's code 200 is not 1, so a failed request falls through to the toast
            // branch.
            Code(200, "", it.toString())
        }
        .await()

    if (code.code == 1) {
        listener()
    } else {
        toast(code.message)
    }
}
