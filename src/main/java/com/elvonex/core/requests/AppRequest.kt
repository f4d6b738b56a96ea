/*
 * Gives the app one entry point for its app-level network calls. Each function starts a new
 * RxLifeScope and launches the matching request object in it, handing over the caller's callbacks
 * so that results and errors arrive later. getBaseUrl is the exception: it runs synchronously,
 * sets Base's URL fields and then calls its listener.
 */
package com.elvonex.core.requests

import android.app.Activity
import android.net.Uri

import com.elvonex.core.base.Base
import com.elvonex.core.beans.AboutInfo
import com.elvonex.core.beans.AppConfig
import com.elvonex.core.beans.Launch
import com.elvonex.core.beans.PhoneCodeBean
import com.elvonex.core.beans.UpdateAppBean
import com.rxlife.coroutine.RxLifeScope

import java.util.ArrayList

object AppRequest {
    /**
     * A fresh RxLifeScope is created per call, so no scope is shared between requests and nothing
     * here keeps one to cancel later.
     */
    fun appConfig(listener: (AppConfig) -> Unit, error: () -> Unit) {
        RxLifeScope().launch(AppRequestAppConfig(listener, error))
    }

    fun appConfig1(listener: (AppConfig) -> Unit, error: () -> Unit) {
        RxLifeScope().launch(AppRequestAppConfig1(listener, error))
    }

    fun uploadImageOrVideo(context: Activity, uri: Uri, listener: (String) -> Unit) {
        RxLifeScope().launch(AppRequestUploadImageOrVideo(context, uri, listener))
    }

    fun updateApp(versionCode: Long, listener: (UpdateAppBean) -> Unit, error: (String) -> Unit) {
        RxLifeScope().launch(AppRequestUpdateApp(versionCode, listener, error))
    }

    fun launch(listener: (Launch) -> Unit) {
        RxLifeScope().launch(AppRequestLaunch(listener))
    }

    fun about(listener: (AboutInfo) -> Unit) {
        RxLifeScope().launch(AppRequestAbout(listener))
    }

    fun getMemberId() {
        RxLifeScope().launch(AppRequestMemberId())
    }

    fun uploadImage(context: Activity, uri: Uri, listener: (String) -> Unit) {
        RxLifeScope().launch(AppRequestUploadImage(context, uri, listener))
    }

    fun getBaseUrl(key: String, listener: () -> Unit) {
        // The "baseurl" system property wins; when it is unset, the fixed sample host is used.
        val baseurl = System.getProperty("baseurl") ?: "http://www.sample-host.example/"

        Base.apply {
            BASEURL = baseurl
            BASEURLV3 = "$baseurl/api/app/v3/"
            // The listener runs right away, on the caller's thread, after both fields are set, so
            // it can use them at once.
            listener.invoke()
        }

    }

    fun getPhoneCode(listener: (ArrayList<PhoneCodeBean>) -> Unit) {
        RxLifeScope().launch(AppRequestPhoneCode(listener))
    }

}
