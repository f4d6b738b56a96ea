/*
 * Loads the user-center profile with a signed GET for the stored uid and member, then routes the
 * response by its code.
 */
package com.elvonex.core.requests

import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.UserCenter
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal suspend fun userCenter(listener: (UserCenter?) -> Unit) {
    val userCenter =
        RxHttp.get(GlobalConsts.USER_CENTER_INFO).add("uid", MMKVConsts.uid).add("t", time)
            .add("sign", httpSign(MMKVConsts.uid)).add("member_id", MMKVConsts.sub)
            .add("language", MMKVConsts.language).toClass<Code<UserCenter>>()
            .onErrorReturn {
                Code(code = 0, data = UserCenter(), message = it.toString())
            }
            .await()
    // Code 1 passes the data to listener, which is skipped if data is null; code 100 passes null;
    // any other code, including 0 from a failed request, only toasts the message.
    if (userCenter.code == 1) userCenter.data?.let { listener.invoke(it) }
    else if (userCenter.code == 100) listener.invoke(null)
    else toast(userCenter.message)
}
