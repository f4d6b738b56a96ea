package com.elvonex.core.base

import android.content.Context

/**
 * Base URLs of the backend (set by AppRequest.getBaseUrl) and the application context (set by the
 * Application before any request or toast).
 */
object Base {
    var BASEURL: String = ""
    var BASEURLV3: String? = null
    lateinit var context: Context
}
