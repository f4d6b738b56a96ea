/*
 * Turns any Throwable from the wrapped task request into a code-2 result carrying an empty list
 * and the error text.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Task

import rxhttp.IAwait

class NewTaskOnErrorReturn(private val newAwait: IAwait<Codes<Task>>) : IAwait<Codes<Task>> {
    override suspend fun await(): Codes<Task> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            Codes(2, ArrayList(), e.toString())
        }
    }
}
