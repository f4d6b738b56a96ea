/*
 * Wraps an await of Code<DealList>, so any Throwable it raises is caught and returned as a Code
 * built from 2, a new DealList and the exception's text.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.DealList
import rxhttp.IAwait

/**
 * 错误处理
 */
class DealListOnErrorReturn(private val newAwait: IAwait<Code<DealList>>) :
    IAwait<Code<DealList>> {
    override suspend fun await(): Code<DealList> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            return Code(
                2,
                DealList(),
                e.toString()
            )
        }
    }

}
