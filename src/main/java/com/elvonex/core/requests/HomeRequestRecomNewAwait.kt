/*
 * Wraps another IAwait so that a failed await returns Code(0, null, error text) instead of
 * throwing, letting load branch on code alone.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.HomeV3

import rxhttp.IAwait

internal class HomeRequestRecomNewAwait(private val newAwait: IAwait<Code<HomeV3>>) :
    IAwait<Code<HomeV3>> {

    override suspend fun await(): Code<HomeV3> {
        return try {
            newAwait.await()
        } catch (error: Throwable) {
            Code(0, null, error.toString())
        }
    }

}
