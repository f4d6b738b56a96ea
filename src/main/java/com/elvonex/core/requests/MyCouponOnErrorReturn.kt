package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.MyCoupon

import rxhttp.IAwait
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps a request so any thrown error but a cancellation becomes a code-0 result carrying the error
 * text, instead of escaping the coroutine.
 */
class MyCouponOnErrorReturn(private val newAwait: IAwait<Codes<MyCoupon>>) :
    IAwait<Codes<MyCoupon>> {
    override suspend fun await(): Codes<MyCoupon> {
        return try {
            newAwait.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Codes(0, ArrayList(), e.toString())
        }
    }
}
