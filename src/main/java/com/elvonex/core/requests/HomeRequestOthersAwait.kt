/*
 * Turns any throwable from the wrapped await into Code(0, null, error text), so callers get a code
 * and no exception.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.HomeOthers

import rxhttp.IAwait

internal class HomeRequestOthersAwait(private val newAwait: IAwait<Code<HomeOthers>>) :
    IAwait<Code<HomeOthers>> {
    override suspend fun await(): Code<HomeOthers> {
        return try {
            newAwait.await()
        } catch (error: Throwable) {
            Code(0, null,error.toString())
        }
    }
}
