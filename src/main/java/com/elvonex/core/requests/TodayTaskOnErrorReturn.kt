/*
 * Catches any Throwable from the wrapped task request and returns a Codes built from 2, an empty
 * java.util.ArrayList and the exception's text.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Task
import java.util.ArrayList
import rxhttp.IAwait

/**
 * 错误处理
 */
class TodayTaskOnErrorReturn(private val newAwait: IAwait<Codes<Task>>) :
    IAwait<Codes<Task>> {
    override suspend fun await(): Codes<Task> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            return Codes(
                2,
                ArrayList(),
                e.toString()
            )
        }
    }

}
