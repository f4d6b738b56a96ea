package com.elvonex.core.requests

import com.elvonex.core.beans.HomeOthers
import com.elvonex.core.beans.HomeV3
import com.rxlife.coroutine.RxLifeScope

/**
 * Home page requests; listeners run on the main thread, only on code 1.
 */
object HomeRequest {
    fun recom(listener: (HomeV3) -> Unit) {
        RxLifeScope().launch { HomeRequestRecom(listener).load() }
    }

    fun recomNew(listener: (HomeV3) -> Unit) {
        RxLifeScope().launch { HomeRequestRecomNew(listener).load() }
    }

    /**
     * One page of the games of tab type. Note the order: HomeRequestOthers takes type first.
     */
    fun others(p: Int, type: Int, listener: (HomeOthers) -> Unit) {
        RxLifeScope().launch { HomeRequestOthers(type, p, listener).load() }
    }
}
