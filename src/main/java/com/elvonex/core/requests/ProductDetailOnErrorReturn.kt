/*
 * Turns any Throwable from the wrapped product detail request into a code-2 Code holding an empty
 * ProductDetail and the error text.
 */
package com.elvonex.core.requests

import com.elvonex.core.beans.Code
import com.elvonex.core.beans.ProductDetail

import rxhttp.IAwait

class ProductDetailOnErrorReturn(
    private val newAwait: IAwait<Code<ProductDetail>>
) : IAwait<Code<ProductDetail>> {
    override suspend fun await(): Code<ProductDetail> {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            Code(2, ProductDetail(), e.toString())
        }
    }
}
