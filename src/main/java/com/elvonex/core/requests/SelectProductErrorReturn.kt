/*
 * Passes through the wrapped Code<String> request's result, and turns any Throwable into code 2
 * with empty data and the exception text.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import rxhttp.IAwait

class SelectProductErrorReturn(private val newAwait: IAwait<Code<String>>) : IAwait<Code<String>> {
    override suspend fun await(): Code<String> {
        return try {
           newAwait.await()
        } catch (e: Throwable) {
            // The exception text becomes the message, so callers that toast the message show it.
            Code(2,"",e.toString())
        }
    }

}
