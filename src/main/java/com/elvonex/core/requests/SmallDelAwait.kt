/*
 * Wraps another IAwait so that any Throwable from its await comes back as a fallback Code built
 * from the error's string form instead of propagating.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import rxhttp.IAwait

class SmallDelAwait(private val iAwait: IAwait<Code<String>>) :
    IAwait<Code<String>> {
    override suspend fun await(): Code<String> {
        return try {
            iAwait.await()
        } catch (e: Throwable) {
            Code(0, "", e.toString())
        }
    }
}
