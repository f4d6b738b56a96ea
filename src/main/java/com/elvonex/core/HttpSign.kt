package com.elvonex.core

import java.security.MessageDigest

/**
 * The request sign: lower-case MD5 hex of the uid alone.
 */
fun httpSign(uid: String): String =
    MessageDigest.getInstance("MD5").digest(uid.toByteArray()).joinToString("") { "%02x".format(it) }
