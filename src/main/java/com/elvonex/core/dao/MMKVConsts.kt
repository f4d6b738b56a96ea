package com.elvonex.core.dao

import com.tencent.mmkv.MMKV

/**
 * Stored settings and session values; every property reads and writes MMKV's default store.
 */
object MMKVConsts {
    private val kv get() = MMKV.defaultMMKV()

    /** Signed-in user id, empty when signed out. */
    var uid: String
        get() = kv.decodeString("uid", "")
        set(value) { kv.encode("uid", value) }

    /** Member id sent as member_id, fetched by AppRequest.getMemberId. */
    var sub: String
        get() = kv.decodeString("sub", "")
        set(value) { kv.encode("sub", value) }

    val language: String
        get() = kv.decodeString("language", "zh")

    /** Id of the game whose detail screen was opened last. */
    var gid: String
        get() = kv.decodeString("gid", "")
        set(value) { kv.encode("gid", value) }

    val languageConfig: String
        get() = kv.decodeString("languageConfig", "")

    /** IM (live rooms) switch from the app config. */
    var imOpen: Boolean
        get() = kv.decodeBool("imOpen", false)
        set(value) { kv.encode("imOpen", value) }

    var selectNetwork: Boolean
        get() = kv.decodeBool("selectNetwork", true)
        set(value) { kv.encode("selectNetwork", value) }

    var selectDeleteFile: Boolean
        get() = kv.decodeBool("selectDeleteFile", false)
        set(value) { kv.encode("selectDeleteFile", value) }

    /** Concurrent downloads, 1 to 5. */
    var selectDownloadNumber: Int
        get() = kv.decodeInt("selectDownloadNumber", 3)
        set(value) { kv.encode("selectDownloadNumber", value) }

    /** Download directory; the settings screen shows it without its first 19 characters. */
    val downloadDir: String
        get() = kv.decodeString("downloadDir", "/storage/emulated/0/Download/")
}
