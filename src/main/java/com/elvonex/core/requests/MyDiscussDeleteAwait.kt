/*
 * Wraps another await so that any thrown Throwable becomes a Code with code 0, empty data and the
 * error text.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import rxhttp.IAwait

private class MyDiscussDeleteAwait(private val newAwait: IAwait<Code<String>>) : IAwait<Code<String>> {
    override suspend fun await(): Code<String> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            Code(0, "", e.toString())
        }
    }
}
