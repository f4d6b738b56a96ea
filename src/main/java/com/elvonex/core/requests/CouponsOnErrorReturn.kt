/*
 * Catches any Throwable from the wrapped coupon request and returns a substitute Codes built from
 * 0, an empty list and the exception's text.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.CouponGame
import java.util.ArrayList
import rxhttp.IAwait

/**
 * 错误处理
 */
class CouponsOnErrorReturn(private val newAwait: IAwait<Codes<CouponGame>>) :
    IAwait<Codes<CouponGame>> {
    override suspend fun await(): Codes<CouponGame> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            // The caller treats every code other than 1 as a failure.
            return Codes(
                0,
                ArrayList(),
                e.toString()
            )
        }
    }

}
