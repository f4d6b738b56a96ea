/*
 * Application startup: publishes the context for toasts, initialises MMKV before any MMKVConsts
 * access, then chains the base-URL lookup ahead of the config and member-id requests.
 */
package com.tellerel.core

import android.app.Application
import com.elvonex.core.base.Base
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.requests.AppRequest
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Base.context = this
        MMKV.initialize(this)
        // appConfig and getMemberId wait for this callback because the URLs they build need the
        // base URL that getBaseUrl sets.
        AppRequest.getBaseUrl(packageName) {
            // On failure the stored IM switch stays as it was.
            AppRequest.appConfig({ MMKVConsts.imOpen = it.im_open == 1 }, { })
            AppRequest.getMemberId()
        }
    }
}
