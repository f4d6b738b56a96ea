/*
 * Loads user center info through a signed GET request and reports it through a callback that
 * accepts null; codes other than 1 and 100, including failures mapped to 0, are toasted.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.UserCenter
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun newUserCenter(
    listener: (UserCenter?) -> Unit
) {
    val result = RxHttp.get(GlobalConsts.new_USER_CENTER_INFO)
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Code<UserCenter>>()
        .onErrorReturn { Code(0, UserCenter(), it.toString()) }
        .await()
    if (result.code == 1) {
        // With code 1 but null data the callback is skipped, so only code 100 delivers null to it.
        result.data?.let { listener(it) }
    } else if (result.code == 100) {
        // code 100: no user center data available
        listener(null)
    } else {
        result.message.toast()
    }
}
