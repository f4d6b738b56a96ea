/*
 * Passes through the wrapped Share request's result, and turns any Throwable into code 2 with a
 * default-constructed Share and the exception text as message.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Share
import rxhttp.IAwait

class ShareErrorReturn(private val newAwait: IAwait<Code<Share>>) : IAwait<Code<Share>> {
    override suspend fun await(): Code<Share> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            Code(2, Share(),e.toString())
        }
    }

}
