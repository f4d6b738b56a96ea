package com.elvonex.core.dao

/**
 * Intent extra keys.
 */
object GlobalKeys {
    /** URL the browser screen loads. */
    const val LINK = "link"

    /** Title the browser screen shows. */
    const val TITLE = "title"
}
