package com.elvonex.core

/**
 * Function form of [time]; kept in its own file because both compile to a static getTime().
 */
fun getTime(): String = time
