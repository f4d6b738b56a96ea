package com.elvonex.core.beans

/**
 * Reply with one object: code 1 is success, data may be absent, message explains a failure.
 */
data class Code<T>(val code: Int = 0, val data: T? = null, val message: String = "")

/**
 * Paged list reply: data is one page, p the page given and max_p the last page. The default code
 * is 0, so an empty Codes() never counts as success.
 */
data class Codes<T>(
    val code: Int = 0,
    val data: ArrayList<T> = ArrayList(),
    val message: String = "",
    val p: Int = 0,
    val max_p: Int = 0
)
