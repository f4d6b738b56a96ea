package com.elvonex.core

/**
 * Receiver form of toast(msg); kept in its own file because both compile to a static toast(String).
 */
fun String?.toast() {
    toast(this)
}
