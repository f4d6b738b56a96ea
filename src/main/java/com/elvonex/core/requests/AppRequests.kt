/*
 * These are the app-level requests: config, update check, splash, about, member id, phone codes
 * and uploads. Each class keeps its arguments and callbacks from its constructor. When run, it
 * sends one GET or form POST to Base.BASEURLV3 with the action in ac, adds member_id and language
 * from MMKVConsts, and parses the reply into Code or Codes. onErrorReturn turns a thrown network
 * or parse error into a code-0 reply that carries the exception text, so such failures take the
 * same branch as a server error. Signed calls also send uid, t and sign, and sign depends only on
 * uid.
 */
package com.elvonex.core.requests

import android.app.Activity
import android.net.Uri
import com.elvonex.core.base.Base
import com.elvonex.core.beans.AboutInfo
import com.elvonex.core.beans.AppConfig
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.Codes
import com.elvonex.core.beans.Launch
import com.elvonex.core.beans.PhoneCodeBean
import com.elvonex.core.beans.UpdateAppBean
import com.elvonex.core.dao.MMKVConsts
import com.elvonex.core.httpSign
import com.elvonex.core.time
import com.elvonex.core.toast
import kotlinx.coroutines.CoroutineScope
import rxhttp.onErrorReturn
import rxhttp.toClass
import rxhttp.wrapper.param.RxHttp

// The blocks AppRequest launches: each class is a suspend (CoroutineScope) -> Unit, so
// RxLifeScope().launch takes an instance as its coroutine body.

internal class AppRequestAppConfig(private val listener: (AppConfig) -> Unit, private val error: () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    /**
     * config and config1 differ only in the ac value; both go through loadConfig, so listener and
     * error behave the same for either.
     */
    override suspend fun invoke(p1: CoroutineScope) = loadConfig("config", listener, error)
}

internal class AppRequestAppConfig1(private val listener: (AppConfig) -> Unit, private val error: () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = loadConfig("config1", listener, error)
}

/**
 * Any failure, a success without data included, calls error instead of listener.
 */
private suspend fun loadConfig(action: String, listener: (AppConfig) -> Unit, error: () -> Unit) {
    // onErrorReturn replaces any thrown error with Code(0, null, text), so await does not throw
    // here and a failed request ends in error() below.
    val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=" + action)
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .toClass<Code<AppConfig>>()
        .onErrorReturn { Code(0, null, it.toString()) }
        .await()
    val data = code.data
    // Code 1 with null data counts as a failure here and calls error. AppRequestLaunch and
    // AppRequestAbout instead skip such a reply silently. error gets no message either way.
    if (code.code == 1 && data != null) listener(data) else error()
}

/**
 * Sends the installed version code; the listener gets the newest version, and error the message
 * of a failure.
 */
internal class AppRequestUpdateApp(
    private val versionCode: Long,
    private val listener: (UpdateAppBean) -> Unit,
    private val error: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=update")
            .add("version_code", versionCode)
            .add("member_id", MMKVConsts.sub)
            .add("language", MMKVConsts.language)
            .toClass<Code<UpdateAppBean>>()
            .onErrorReturn { Code(0, null, it.toString()) }
            .await()
        val data = code.data
        // error receives whatever message the reply carried. That is the server's text for a non-1
        // code, the exception's toString after a transport failure, or possibly an empty string
        // when code is 1 but data is null.
        if (code.code == 1 && data != null) listener(data) else error(code.message)
    }
}

internal class AppRequestLaunch(private val listener: (Launch) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=launch")
            .add("member_id", MMKVConsts.sub)
            .add("language", MMKVConsts.language)
            .toClass<Code<Launch>>()
            .onErrorReturn { Code(0, null, it.toString()) }
            .await()
        // A code-1 reply without data does nothing: neither listener nor toast runs. A failure is
        // only toasted and never reported to the caller.
        if (code.code == 1) code.data?.let { listener(it) } else toast(code.message)
    }
}

internal class AppRequestAbout(private val listener: (AboutInfo) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=about")
            .add("member_id", MMKVConsts.sub)
            .add("language", MMKVConsts.language)
            .toClass<Code<AboutInfo>>()
            .onErrorReturn { Code(0, null, it.toString()) }
            .await()
        // Same branching as the splash request, so the caller cannot tell a failure from a slow
        // reply.
        if (code.code == 1) code.data?.let { listener(it) } else toast(code.message)
    }
}

/**
 * Fetches the member id of the current uid (signed) and stores it as MMKVConsts.sub, which every
 * other request sends as member_id.
 */
internal class AppRequestMemberId : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Signed, but it sends no member_id, because this call is the one that fills
        // MMKVConsts.sub.
        val code = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=member_id")
            .add("uid", MMKVConsts.uid)
            .add("t", time)
            .add("sign", httpSign(MMKVConsts.uid))
            .add("language", MMKVConsts.language)
            .toClass<Code<String>>()
            .onErrorReturn { Code(0, null, it.toString()) }
            .await()
        // On failure sub keeps its old value, possibly empty, and later requests keep sending that
        // as member_id.
        if (code.code == 1) code.data?.let { MMKVConsts.sub = it } else toast(code.message)
    }
}

internal class AppRequestPhoneCode(private val listener: (ArrayList<PhoneCodeBean>) -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val codes = RxHttp.get(Base.BASEURLV3 + "?ct=app&ac=phone_code")
            .add("member_id", MMKVConsts.sub)
            .add("language", MMKVConsts.language)
            .toClass<Codes<PhoneCodeBean>>()
            .onErrorReturn { Codes(0, ArrayList(), it.toString()) }
            .await()
        // The listener gets only the list, and p and max_p are dropped. After a failure the
        // listener is never called.
        if (codes.code == 1) listener(codes.data) else toast(codes.message)
    }
}

internal class AppRequestUploadImageOrVideo(
    private val context: Activity,
    private val uri: Uri,
    private val listener: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The two upload classes differ only in ac: "upload" here and "upload_img" below.
     */
    override suspend fun invoke(p1: CoroutineScope) = upload("upload", context, uri, listener)
}

internal class AppRequestUploadImage(
    private val context: Activity,
    private val uri: Uri,
    private val listener: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = upload("upload_img", context, uri, listener)
}

/**
 * Posts the file at uri as the form part "file" (signed); the listener gets the URL the server
 * answers as data.
 */
private suspend fun upload(action: String, context: Activity, uri: Uri, listener: (String) -> Unit) {
    // The form carries the signing fields, member_id, language and the file part. The Activity
    // passed in is used only by addPart.
    val code = RxHttp.postForm(Base.BASEURLV3 + "?ct=app&ac=" + action)
        .add("uid", MMKVConsts.uid)
        .add("t", time)
        .add("sign", httpSign(MMKVConsts.uid))
        .add("member_id", MMKVConsts.sub)
        .add("language", MMKVConsts.language)
        .addPart(context, "file", uri)
        .toClass<Code<String>>()
        .onErrorReturn { Code(0, null, it.toString()) }
        .await()
    // The server's string is passed on unchanged. A code-1 reply with null data skips the listener
    // without a toast.
    if (code.code == 1) code.data?.let { listener(it) } else toast(code.message)
}
