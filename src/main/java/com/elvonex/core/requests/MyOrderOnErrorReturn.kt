/*
 * Converts any Throwable from the wrapped order request into a code-0 result with an empty list
 * and the error text.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.MyOrder

import rxhttp.IAwait

class MyOrderOnErrorReturn(private val newAwait: IAwait<Codes<MyOrder>>) :
    IAwait<Codes<MyOrder>> {
    override suspend fun await(): Codes<MyOrder> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            Codes(0, ArrayList(), e.toString())
        }
    }
}
