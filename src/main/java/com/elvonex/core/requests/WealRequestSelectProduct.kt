/*
 * Queries a mall item by id and reports only the response's numeric code to the listener, never
 * its data.
 */
package com.elvonex.core.requests

import com.elvonex.core.base.Base
import com.elvonex.core.beans.Code
import com.elvonex.core.dao.MMKVConsts
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal class WealRequestSelectProduct(private val id: String, private val listener: (Int) -> Unit) {
    suspend operator fun invoke() {
        val code = SelectProductErrorReturn(
            RxHttp.get(Base.BASEURLV3+"/?ct=app&ac=mall_query")
                .add("uid", MMKVConsts.uid)
                .add("id", id)
                .add("member_id", MMKVConsts.sub)
                .add("language", MMKVConsts.language)
                .toClass<Code<String>>()
        ).await()
        // The listener runs on every path, including code 2 when the request throws and
        // SelectProductErrorReturn substitutes its value.
        listener.invoke(code.code)
    }
}
