// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the group-info lookup the live list
// calls. Answers on the main thread: one result (code 0) per id, or an error for a null/blank id.
package com.tencent.imsdk.v2

import android.os.Handler
import android.os.Looper

object V2TIMManager {
    private val groupManager = V2TIMGroupManager()

    @JvmStatic
    fun getGroupManager(): V2TIMGroupManager = groupManager
}

class V2TIMGroupManager internal constructor() {
    fun getGroupsInfo(groupIDList: List<String?>, callback: V2TIMValueCallback<List<V2TIMGroupInfoResult>>) {
        val main = Handler(Looper.getMainLooper())
        if (groupIDList.any { it.isNullOrBlank() }) {
            main.post { callback.onError(ERR_INVALID_PARAMETERS, "invalid groupID") }
        } else {
            val results = groupIDList.map { V2TIMGroupInfoResult(0) }
            main.post { callback.onSuccess(results) }
        }
    }

    private companion object {
        const val ERR_INVALID_PARAMETERS = 6017
    }
}

interface V2TIMValueCallback<T> {
    fun onSuccess(t: T?)
    fun onError(code: Int, desc: String?)
}

class V2TIMGroupInfoResult(val resultCode: Int)
