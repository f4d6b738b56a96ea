/*
 * Passes through the wrapped request's list of ShareHistory records. Any Throwable becomes a Codes
 * with code 2, an empty ArrayList as data and the exception text as message.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.ShareHistory
import rxhttp.IAwait

class ShareHistoryErrorReturn(private val newAwait: IAwait<Codes<ShareHistory>>) : IAwait<Codes<ShareHistory>> {
    override suspend fun await(): Codes<ShareHistory> {
        return try {
           newAwait.await()
        } catch (e: Throwable) {
            Codes(2,ArrayList(),e.toString())
        }
    }

}
