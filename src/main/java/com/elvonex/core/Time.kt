package com.elvonex.core

/**
 * The request timestamp `t`: the current Unix time in seconds, read anew on every access.
 */
val time: String
    get() = (System.currentTimeMillis() / 1000).toString()
