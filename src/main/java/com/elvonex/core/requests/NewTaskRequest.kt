/*
 * Loads the task list from the v3 base URL, signed with the stored uid and timestamp.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Task
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.getTime
import com.elvonex.core.httpSign
import com.elvonex.core.toast

import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

suspend fun newTask(listener: (List<Task>) -> Unit) {
    // The wrapper turns errors into code 2, so they fall to the toast branch below with the
    // exception text.
    NewTaskOnErrorReturn(
        RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=xsrenwu")
            .add("uid", MMKVConsts.uid)
            .add("t", getTime())
            .add("member_id", MMKVConsts.sub)
            .add("sign", httpSign(MMKVConsts.uid))
            .add("language", MMKVConsts.language)
            .toClass<Codes<Task>>()
    ).await()
        .let {
            if (it.code == 1) {
                // Only the data list is passed on; the paging fields are not used here.
                listener(it.data)
            } else {
                toast(it.message)
            }
        }
}
