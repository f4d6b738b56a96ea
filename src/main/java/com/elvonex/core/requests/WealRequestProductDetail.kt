/*
 * Fetches one product's detail by id and passes it to the listener. The query carries the stored
 * uid, member and language, a timestamp, and an httpSign of the uid. It is parsed as
 * Code<ProductDetail> and awaited through ProductDetailOnErrorReturn.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.ProductDetail
import com.elvonex.core.dao.GlobalConsts
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

internal class WealRequestProductDetail(private val id: String, private val listener: (ProductDetail) -> Unit) {
    suspend operator fun invoke() {
        val code = ProductDetailOnErrorReturn(
            RxHttp.get(GlobalConsts.PRODUCTDETAIL)
                .add("uid", MMKVConsts.uid)
                .add("t", time)
                .add("sign", httpSign(MMKVConsts.uid))
                .add("id", id)
                .add("member_id", MMKVConsts.sub)
                .add("language", MMKVConsts.language)
                .toClass<Code<ProductDetail>>()
        ).await()
        // Code 1 with non-null data calls the listener; code 1 with null data does nothing; any
        // other code shows its message as a toast.
        if (code.code == 1) {
            code.data?.let { listener.invoke(it) }
        } else {
            toast(code.message)
        }
    }
}
