/*
 * Catches any Throwable raised while awaiting the removal request and returns a substitute Code in
 * its place.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import rxhttp.IAwait

/**
 * 错误处理
 */
class CollectCancelOnErrorReturn(private val newAwait: IAwait<Code<String>>) :
    IAwait<Code<String>> {
    override suspend fun await(): Code<String> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            // This Code is built from 2, an empty string and the exception's text.
            return Code(
                2,
                "",
                e.toString()
            )
        }
    }

}
